/*
 * Request payload holding only a version string v.
 */
package com.component.dxtoy.update.bean

data class ToyUpdateReqBean(val v: String)
