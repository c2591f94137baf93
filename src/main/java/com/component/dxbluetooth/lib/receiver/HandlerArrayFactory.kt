/*
 * Supplies the lazy initializer for BleReceiver.handlers, creating four routers that share one
 * helper. The array order sets the dispatch priority, because onReceive stops at the first handler
 * that consumes an action.
 */
package com.component.dxbluetooth.lib.receiver

import com.component.ActionRouter
import com.component.AdapterStateHandler
import com.component.BondHandler
import com.component.ConnectionHandler
import com.component.ScanHandler

internal val HandlerArrayFactory = {
    arrayOf<ActionRouter>(
        ScanHandler.factory.create(BleReceiver.helper),
        ConnectionHandler.factory.create(BleReceiver.helper),
        AdapterStateHandler.factory.create(BleReceiver.helper),
        BondHandler.factory.create(BleReceiver.helper)
    )
}
