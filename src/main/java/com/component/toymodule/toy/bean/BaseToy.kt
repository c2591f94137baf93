/*
 * Holds one toy's identity, version, battery, status and signal fields, with a toyVersion whose
 * setter rewrites raw values and whose getter falls back to stored toy info. Connection state is
 * never stored here; connectState and isConnected ask ToyManager on each read, keyed by toyId.
 */
package com.component.toymodule.toy.bean

import com.component.ToyManager
import com.component.ToyUtils

open class BaseToy() {
    var uuid: String? = null
    var version: Int = 0
    var toyId: String? = null
    var macAddress: String? = null
    var type: String? = null
    var name: String? = null
    /**
     * Battery and status start at -1; toBaseToy sets status to 1 when ToyManager reports the toy
     * connected and -1 otherwise.
     */
    var battery: Int = -1
    var status: Int = -1
    var rssi: Int = 50

    var toyVersion: String = ""
        set(value) {
            // For A or B values only the second character is kept: "A3".split("") gives ["", "A",
            // "3", ""], the trailing blank is dropped and v[2] is "3". The result is "3" if name
            // already contains mini (pro for B), else "mini 3"; a bare "A" gives "1" or "mini ".
            field = if (value.startsWith("A")) {
                var v = value.split("").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (name?.lowercase()?.contains("mini") == true) {
                    if (2 >= v.size) "1" else v[2]
                } else {
                    "mini " + if (2 >= v.size) "" else v[2]
                }

            } else if (value.startsWith("B")) {
                var v = value.split("").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (name?.lowercase()?.contains("pro") == true) {
                    if (2 >= v.size) "1" else v[2]
                } else {
                    "pro " + if (2 >= v.size) "" else v[2]
                }

            } else {
                value
            }
        }
        get() {
            // Writing field here skips the setter. With no toyId or no stored info, field stays
            // empty, the lookup repeats on the next read, and "1" is returned.
            if (field.isEmpty()) {
                // Fall back to the version reported by the stored toy info; an empty version counts as "1"
                toyId?.let { field = ToyManager.getToyInfo(it)?.let { info -> ToyUtils.getVersionName(info)?.ifEmpty { "1" } } ?: "" }
            }
            return field.ifEmpty { "1" }
        }


    var deviceName: String? = null
    var deviceType: String? = null
    var fullName: String? = null

     val connectState:String
        get() {
            val state = ToyManager.findToyInfo(toyId ?: "")?.let {
                it.connectState?.name
            } ?: "NOT_CONNECT"
            return state
        }
    val isConnected:Boolean
        get() {
            return ToyManager.isToyConnected(toyId ?: "")
        }
    constructor(
        toyId: String,
        version: Int,
        type: String?,
        macAddress: String?
    ) : this() {
        this.toyId = toyId
        this.version = version
        this.type = type
        this.macAddress = macAddress
    }
}
