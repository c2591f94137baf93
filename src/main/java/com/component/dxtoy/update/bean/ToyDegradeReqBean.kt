/*
 * Immutable request holding a version string v and a degradeVer string.
 */
package com.component.dxtoy.update.bean

data class ToyDegradeReqBean(val v:String,val degradeVer:String)
