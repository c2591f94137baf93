/*
 * Tracks update state for one device MAC: atomic flags for request, retry and firmware-update
 * progress, plus the listener, mode, mark and server response. isUpdating reads only
 * isFirmwareUpdate.
 */
package com.component.dxtoy.update.bean

import com.component.ChipUpdateType
import com.component.ToySupportChecker
import com.component.UpdateListener
import com.component.UpdateMode

import java.util.concurrent.atomic.AtomicBoolean

class ToyUpdateDataBean(val mac: String) {

    val isRequestUpdate = AtomicBoolean(false)

    /**
     * 表示 是否在重试中
     * true，重试中
     * false，重试结束
     */
    val isRequestRetry = AtomicBoolean(false)

    val isFirmwareUpdate = AtomicBoolean(false)

    var chipUpdateType:ChipUpdateType?=null

    var updateListener: UpdateListener?=null

    var updateType = UpdateMode.NORMAL

    // 升级标志
    var upgradeVersionMark: Int = 0

    var updateResBean: ToyUpdateResBean?=null

    fun isUpdating(): Boolean {
        return isFirmwareUpdate.get()
    }

    fun isSupportOTA() = ToySupportChecker.isSupportOta(mac)

    fun isSupportSilentUpdateByToy()= ToySupportChecker.isSupportSilentUpdate(mac)

    /**
     * A null response yields false, so silent update stays unsupported until a response is stored.
     */
    fun isSupportSilentUpdateByNet()= updateResBean?.isSupportSilentUpdateByNet()?:false

    /**
     * The device check runs first, and the net check runs only if it passes.
     */
    fun isSupportSilentUpdate() = isSupportSilentUpdateByToy() && isSupportSilentUpdateByNet()
}
