/*
 * Builds the receiver's intent filter from every action that any handler supports.
 */
package com.component.dxbluetooth.lib.receiver

import android.content.IntentFilter

internal val IntentFilterFactory = {
    IntentFilter().apply {
        BleReceiver.handlers.forEach {
            it.supportedActions.forEach { addAction(it) }
        }
    }
}
