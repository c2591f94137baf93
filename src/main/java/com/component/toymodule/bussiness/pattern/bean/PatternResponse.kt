/*
 * Wraps a result flag, code and message around an optional PatternData payload.
 */
package com.component.toymodule.bussiness.pattern.bean

data class PatternResponse(
    val isResult: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val data: PatternData? = null
)
