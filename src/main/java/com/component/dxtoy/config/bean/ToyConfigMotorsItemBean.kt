/*
 * Holds one motor config entry with base motor keys and values plus optional overrides tied to
 * fversion ranges. It resolves them into a flat ToyConfigMotorsToyItemBean for a given version
 * number.
 */
package com.component.dxtoy.config.bean

data class ToyConfigMotorsItemBean(
    val symbol: List<String>,
    val type: String,
    val motorKeys: List<List<String>>,
    val motorValues: List<Map<String, List<List<String>>>>,
    val fversionDiff: List<FversionDiffDiffItemBean>? = null,
) {

    data class FversionDiffDiffItemBean(
        val fversion: List<RangeBean>,
        val motorKeys: List<List<String>>,
        val motorValues: List<Map<String, List<List<String>>>>,
    )

    fun toToyConfigMotorsToyItemBeanByFversion(fversionInt: Int): ToyConfigMotorsToyItemBean {
        /**
         * Only the first diff whose ranges contain fversionInt is used, and later matches are
         * ignored.
         */
        val diffItemBean =
            fversionDiff?.firstOrNull { diffItem -> diffItem.fversion.any { it.isInRange(fversionInt) } }
        val motorKeys: List<List<String>>
        val motorValues: List<Map<String, List<List<String>>>>
        if (diffItemBean != null) {
            // Each field falls back separately when the override list is empty, so a diff may
            // replace only the keys or only the values.
            motorKeys = diffItemBean.motorKeys.ifEmpty { this.motorKeys }
            motorValues = diffItemBean.motorValues.ifEmpty { this.motorValues }
        } else {
            motorKeys = this.motorKeys
            motorValues = this.motorValues
        }
        return ToyConfigMotorsToyItemBean(
            symbol = this.symbol,
            type = this.type,
            motorKeys = motorKeys,
            motorValues = motorValues
        )
    }
}
