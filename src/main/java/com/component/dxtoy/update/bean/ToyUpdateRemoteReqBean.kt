/*
 * Request payload pairing a device type with an optional gtoken.
 */
package com.component.dxtoy.update.bean

import androidx.annotation.Keep

@Keep
data class ToyUpdateRemoteReqBean(val deviceType: String, val gtoken: String?)
