/*
 * An inclusive check: minv 1 and maxv 5 accept versions 1 to 5, and a minv above maxv accepts
 * none.
 */
package com.component.dxtoy.config.bean

open class RangeBean {
    var minv = 0
    var maxv = 0

    fun isInRange(version: Int) = version in minv..maxv
}
