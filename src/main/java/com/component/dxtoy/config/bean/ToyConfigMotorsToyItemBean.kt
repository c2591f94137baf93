/*
 * Motor entry already resolved for one fversion, with no overrides left.
 */
package com.component.dxtoy.config.bean

data class ToyConfigMotorsToyItemBean(
    val symbol: List<String>,
    val type: String,
    val motorKeys: List<List<String>>,
    val motorValues: List<Map<String, List<List<String>>>>,
)
