/*
 * This handler never returns a key: sendCommand may post a DeviceEvent, and isPcDevice looks for
 * "pc" in value.
 */
package com.component

import com.component.dxtoy.utils.EventUtils

object ToyEventReporter : CommandHandler<Models.ToyLightKey> {

    override fun sendCommand(mac: String, value: String, bytes: ByteArray, tag: String): Models.ToyLightKey? {
        // It posts only when checkParam returns non-null; state is 1 when value has content and -1
        // otherwise.
        if (checkParam(bytes, "bytes", tag, "sendCommand", mac) != null) {
            val state = if (StringUtils.hasValue(value)) {
                1
            } else {
                -1
            }
            EventUtils.post(DeviceEvent(mac, state))
        }
        return null
    }

    override fun isPcDevice(mac: String, value: String, bytes: ByteArray): Boolean =
        StringUtils.contains(value, "pc")
}
