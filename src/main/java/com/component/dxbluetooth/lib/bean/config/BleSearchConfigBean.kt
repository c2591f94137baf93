/*
 * Carries an optional search timeout through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must read and write the fields in the same order.
 */
package com.component.dxbluetooth.lib.bean.config

import android.os.Parcel
import android.os.Parcelable

data class BleSearchConfigBean(
    var timeout: Long? = null
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A presence flag comes before the value so that null survives the round trip: null
            // writes only 0, and 5000 writes 1 and then 5000L.
            timeout?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BleSearchConfigBean> {
        override fun createFromParcel(parcel: Parcel): BleSearchConfigBean =
            BleSearchConfigBean(if (parcel.readInt() == 0) null else parcel.readLong())
        override fun newArray(size: Int): Array<BleSearchConfigBean?> = arrayOfNulls(size)
    }
}
