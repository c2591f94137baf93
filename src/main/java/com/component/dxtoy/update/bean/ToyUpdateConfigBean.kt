/*
 * Update settings; by default, V2 remote is off and disconnect after silent update is on.
 */
package com.component.dxtoy.update.bean

import androidx.annotation.Keep

@Keep
data class ToyUpdateConfigBean(
    // 是否v2远程
    var isV2Remote: Boolean=false,
    // 静默升级成功后是否断开连接
    var isSilentUpdateSuccessDisconnect:Boolean=true
)
