/*
 * A BaseToyCommand bound to one device address with the session command type.
 */
package com.component

class BtDeviceSession(mac: String) : BaseToyCommand(ToyCommandType.session(), mac)
