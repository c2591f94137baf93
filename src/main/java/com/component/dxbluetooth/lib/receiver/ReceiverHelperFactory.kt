/*
 * Supplies the helper that lets handlers find the NamedReceivers that BleReceiver stores under a
 * class's simple name, or null when none are stored.
 */
package com.component.dxbluetooth.lib.receiver

import com.component.NamedReceiver
import com.component.ReceiverHelper

internal val ReceiverHelperFactory = { ReceiverHelperImpl() }

private class ReceiverHelperImpl : ReceiverHelper {
    override fun lookupReceivers(clz: Class<*>): List<NamedReceiver>? = findReceiversByClass(clz)

    private fun findReceiversByClass(clz: Class<*>): List<NamedReceiver>? {
        // Keys are simple names, so classes with the same simple name in different packages share
        // one group.
        return BleReceiver.receiverMap[clz.simpleName]
    }
}
