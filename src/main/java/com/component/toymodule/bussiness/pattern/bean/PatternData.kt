/*
 * Immutable pattern record; every text field is nullable and defaults to null, and status defaults
 * to false.
 */
package com.component.toymodule.bussiness.pattern.bean

data class PatternData(
    val id: String? = null,
    val created: String? = null,
    val updated: String? = null,
    val uid: String? = null,
    val videoId: String? = null,
    val pattern: String? = null,
    val pf: String? = null,
    val status: Boolean = false,
    val relativePattern: String? = null
)
