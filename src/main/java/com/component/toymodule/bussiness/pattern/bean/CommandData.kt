/*
 * Immutable pair of a Long t and an Int v, both defaulting to zero.
 */
package com.component.toymodule.bussiness.pattern.bean

data class CommandData(
    val t: Long = 0,
    val v: Int = 0
)
