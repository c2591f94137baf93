/*
 * Server update response; every field is nullable with a default, and helpers interpret the update
 * flags and mode.
 */
package com.component.dxtoy.update.bean

import androidx.annotation.Keep
import com.component.UpdateMode

/**
 * 更新请求返回的bean类
 */
@Keep
open class ToyUpdateResBean(
    // 升级包自带的固件版本号
    var version: Int? = 0,
    // 是否有更新
    var hasUpdate: Boolean? = false,
    // 是否更新，"0"表示没有更新
    var hasUpdateType: String?=null,
    // 升级模式
    var upgradeMode: Int? = 0,
    var isSpeedMode: Boolean? = false,
    var url: String? = null,
    var md5: String? = null,
    // 是否忽略发布百分比
    var publishPercentMark: Boolean? = false,
    var toyDfuName: String?=null,
    var toyDfuUrl: String?=null,
    var enable3dx: Boolean?=false,
    // 升级包对应的mac地址
    var macId:String?=null,
) {

    /**
     * True if hasUpdate is true, or if hasUpdateType is set to anything but "0"; a null hasUpdate
     * counts as false.
     */
    fun isHasUpdate()=hasUpdate==true || (hasUpdateType != null && hasUpdateType != "0")

    /**
     * Silent only when upgradeMode equals UpdateMode.SILENT's value; null gives false.
     */
    fun isSupportSilentUpdateByNet(): Boolean {
        return upgradeMode != null && upgradeMode == UpdateMode.SILENT.value()
    }
}
