/*
 * Converts a stored ToyInfo into a BaseToy made by ToyManager's factory by copying its fields. The
 * mac is kept as toyId with its colons but stored in macAddress without them, and status is 1 when
 * the toy is connected, else -1.
 */
@file:JvmName("BaseToyKt")

package com.component.toymodule.toy.bean

import com.component.ToyManager
import com.component.dxtoy.base.data.bean.ToyInfo
import com.component.getFullName

fun ToyInfo.toBaseToy(): BaseToy {
    val baseToy = ToyManager.getToyFactory().createToy()
    baseToy.toyId = this.mac
    baseToy.version = this.version
    baseToy.type = this.type
    baseToy.name = this.showName
    baseToy.status = if (ToyManager.isToyConnected(this.mac))1 else -1
    baseToy.battery = this.battery
    baseToy.rssi = this.rssi
    baseToy.deviceName = this.deviceName
    baseToy.uuid = this.uuid
    baseToy.deviceType = this.deviceType
    baseToy.macAddress = this.mac.replace(":","")
    baseToy.fullName = getFullName(this)
    return baseToy
}
