/*
 * Sends Bluetooth broadcasts to a fixed array of handlers and keeps lists of NamedReceiver grouped
 * by name, which the handlers query through helper. The lazy fields build each other on first
 * access: init registers with intentFilter, which builds handlers, which build helper; receiverMap
 * is created when helper or register first reads it.
 */
package com.component.dxbluetooth.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.component.ActionRouter
import com.component.Logger3
import com.component.NamedReceiver
import com.component.ReceiverRegistry

import java.util.LinkedList

object BleReceiver : BroadcastReceiver() {

    internal val receiverMap by lazy(ReceiverMapFactory)
    internal val helper by lazy(ReceiverHelperFactory)
    internal val handlers: Array<ActionRouter> by lazy(HandlerArrayFactory)
    private val intentFilter by lazy(IntentFilterFactory)

    init {
        ReceiverRegistry.register(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        intent.action?.let { action ->
            if (action.isNotEmpty()) {
                Logger3.log("BluetoothReceiver onReceive: $action")
                // the first handler that supports the action and consumes it stops dispatching
                handlers.forEach { handler ->
                    if (handler.isActionSupported(action) && handler.handle(context, intent)) return
                }
            }
        }
    }

    @Synchronized
    fun register(receiver: NamedReceiver?) {
        // A name seen for the first time gets a new list. Registering the same receiver twice
        // stores it twice.
        receiver?.let {
            (receiverMap[it.name] ?: LinkedList<NamedReceiver>().also { list ->
                receiverMap[it.name] = list
            }).add(it)
        }
    }
}
