/*
 * One indexed RGB colour, packed into four bytes.
 */
package com.component.dxtoy.business.longc.aalightrgb.bean

data class AALightRGBColorItemBean(
    val index: Int,
    var r: Byte,
    val g: Byte,
    var b: Byte,
) {

    fun toElement(): ByteArray {
        // Only the low byte of index is kept, so 300 becomes 44.
        return byteArrayOf(index.toByte(), r, g, b)
    }


    override fun toString(): String {
        return "AALightRGBColorItemBean(index=$index, r=$r, g=$g, b=$b)"
    }
}
