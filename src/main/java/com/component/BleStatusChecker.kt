/*
 * Reports whether Bluetooth LE can be used right now as a pair of a success flag and the matching
 * CommandCode.
 */
package com.component

class BleStatusChecker {
    companion object {
        fun checkBleStatus(): Pair<Boolean, CommandCode> {
            var commandCode = CommandCode.REQUEST_SUCCESS
            var success = true
            val receiver = ReceiverRegistry
            // Checks run in order and only the first failing one sets the code: no LE support,
            // then Bluetooth off, then no adapter. If all pass, the result is (true,
            // REQUEST_SUCCESS).
            when {
                !receiver.isBleSupported() -> {
                    commandCode = CommandCode.BLE_NOT_SUPPORT
                    success = false
                }

                !receiver.isBluetoothEnabled() -> {
                    commandCode = CommandCode.BLE_NOT_OPEN
                    success = false
                }

                receiver.getBluetoothAdapter() == null -> {
                    commandCode = CommandCode.BLE_NOT_ADAPTER
                    success = false
                }
            }
            return Pair(success, commandCode)
        }

    }
}
