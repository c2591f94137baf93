/*
 * Packs an index, a list of LED numbers, a mode and a frequency into one byte array.
 */
package com.component.dxtoy.business.longc.aalightrgb.bean

data class AALightRGBLightLevelItemBean(
    val index: Int,
    var ledList: List<Int>,
    val mode: Int,
    var freq: Int
) {
    /**
     * The result is ledList.size + 3 bytes long, so four LEDs give seven bytes, and each value
     * keeps only its low byte.
     */
    fun toElement(): ByteArray {

        //index + 灯列表 + 1个模式 + 1个频率
        val lightBytesList = buildList {
            //ledList int -> byte
            add(index.toByte())
            ledList.forEach {
                add(it.toByte())
            }
            add(mode.toByte())
            add(freq.toByte())
        }

        return lightBytesList.toByteArray()
    }
}
