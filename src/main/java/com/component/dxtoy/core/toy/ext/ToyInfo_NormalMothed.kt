/*
 * Pulls the part before the first ';' from the third ':'-separated field of an address.
 */
package com.component.dxtoy.core.toy.ext

import com.component.dxtoy.base.data.bean.ToyInfo

/**
 * 获取设备类型地址
 */
fun ToyInfo.getDeviceTypeMac(address: String?, lowerCaseMac: Boolean = false): String?{
    address ?: return null
    val addressArr = address.split(":")
    // Needs exactly three fields: "a:b:CD;e" yields "CD", while "a:b" yields null.
    return if (addressArr.size == 3) {
        val part = addressArr[2]
        val macArr=if (lowerCaseMac) {
            part.lowercase().split(";")
        } else {
            part.split(";")
        }
        macArr[0]
    } else null
}
