/*
 * Config request parameters, with defaults used when a caller omits them.
 */
package com.component.dxtoy.config.bean

data class ToyConfigReqBean(
    val appType: String? = "unknown",
    val platform: String? = "android",
    val appVersion: String? = null,
    val dataVersion: String? = "1",
)
