/*
 * Immutable value holding a time, vc, a from label and a nullable payload.
 */
package com.component.dxutils.lib.bean

data class DtxCheckBean(
    val time: Long,
    val vc: Int,
    val from: String,
    val data: Any?
)
