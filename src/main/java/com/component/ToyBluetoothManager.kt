/*
 * Connects discovered GATT services to a per-address device cache and sends writes and
 * notification requests through BleCommandExecutor. onServicesDiscovered must run first: it stores
 * the write characteristic that the send methods and enableAllNotifications later read from
 * ToyDeviceCache. Every public send method checks its arguments and reports ILLEGAL_ARGUMENT with
 * "参数错误" to the callback when they are bad. It does nothing, with no callback, when the address
 * has no cached entry.
 */
package com.component

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.component.dxbluetooth.lib.bean.BleDeviceBean
import com.component.dxtoy.base.bluetooth.bean.ToyBtDeviceBean
import java.util.UUID

object ToyBluetoothManager {

    /**
     * Does nothing if the address is not cached. Otherwise it offers every characteristic of every
     * cached service to enableNotify, which keeps only notify characteristics.
     */
    fun enableAllNotifications(mac: String) {
        val deviceBean = ToyDeviceCache.getDeviceMap()[mac] as ToyBtDeviceBean?
        deviceBean?.serviceList?.forEach { service ->
            service.characteristics.forEach { characteristic ->
                enableNotify(mac, characteristic, service)
            }
        }
    }

    /**
     * Each write characteristic replaces the cache entry for the address. When a device has
     * several, the last one in service and characteristic order is the one used for writes.
     */
    fun onServicesDiscovered(code: CommandCode, data: BleDeviceBean) {
        data.serviceList.forEach { service ->
            service.characteristics.forEach { characteristic ->
                if (ReceiverRegistry.isWriteCharacteristic(characteristic)) {
                    ToyDeviceCache.getDeviceMap()[data.mac] =
                        ToyBtDeviceBean(
                            data.mac,
                            data.serviceList,
                            characteristic,
                            service.uuid,
                            characteristic.uuid
                        )
                    Logger2.log(
                        "服务特征处理 - ${data.mac}",
                        "service: ${service.uuid}",
                        "character: ${characteristic.uuid}"
                    )
                }
            }
        }
        // Builds a second log message that lists every service and characteristic of the device,
        // not just the write ones.
        var loggerToy = ""
        data.serviceList.forEach {
            loggerToy += "\nservice: ${it.uuid}"
            it.characteristics.forEach { characteristic ->
                loggerToy += "\n   character: ${characteristic.uuid}"
            }
        }
        Logger2.log("服务特征处理 - ${data.mac}", loggerToy)
    }

    private fun findBean(mac: String): ToyBtDeviceBean? {
        return ToyDeviceCache.getDeviceMap()[mac] as ToyBtDeviceBean?
    }

    private fun enableNotify(
        mac: String,
        characteristic: BluetoothGattCharacteristic,
        service: BluetoothGattService
    ) {
        if (ReceiverRegistry.isNotifyCharacteristic(characteristic)) {
            BleCommandExecutor
                .enableNotify(mac, service.uuid, characteristic.uuid, NotifyListenerProvider.getListener(mac))
        }
    }

    fun handleMacCallback(mac: String?, callback: EventData?) {
        if (mac.isNullOrEmpty()) {
            callback?.onResult(CommandCode.ILLEGAL_ARGUMENT, "参数错误")
            return
        }
        BleCommandExecutor.handleMacCallback(mac, callback)
    }

    /**
     * The string is encoded with Kotlin's default UTF-8 before going through writeBytes, which
     * checks the cached UUIDs again.
     */
    fun sendStringCommand(mac: String?, s: String?, callback: ToyCommandCallback?, send: Boolean) {
        if (mac.isNullOrEmpty() || s.isNullOrEmpty()) {
            callback?.onResult(CommandCode.ILLEGAL_ARGUMENT, "参数错误")
            return
        }
        val deviceBean = findBean(mac)
        if (deviceBean != null) {
            writeBytes(
                mac,
                deviceBean.serviceUUID,
                deviceBean.characterUUID,
                s.toByteArray(),
                callback,
                send
            )
        }
    }

    /**
     * Same checks as sendStringCommand, but it goes to BleCommandExecutor.writeData and skips
     * writeBytes's UUID checks.
     */
    fun sendStringData(mac: String?, s: String?, callback: ToyCommandCallback?, send: Boolean) {
        if (mac.isNullOrEmpty() || s.isNullOrEmpty()) {
            callback?.onResult(CommandCode.ILLEGAL_ARGUMENT, "参数错误")
            return
        }
        val deviceBean = findBean(mac)
        if (deviceBean != null) {
            BleCommandExecutor
                .writeData(
                    mac,
                    deviceBean.serviceUUID,
                    deviceBean.characterUUID,
                    s.toByteArray(),
                    callback,
                    send
                )
        }
    }

    fun sendBytes(mac: String?, byteArray: ByteArray?, callback: ToyCommandCallback?, send: Boolean) {
        if (mac.isNullOrEmpty() || byteArray.isNullOrEmpty()) {
            callback?.onResult(CommandCode.ILLEGAL_ARGUMENT, "参数错误")
            return
        }
        val deviceBean = findBean(mac)
        if (deviceBean == null) return
        writeBytes(mac, deviceBean.serviceUUID, deviceBean.characterUUID, byteArray, callback, send)
    }

    fun writeBytes(
        mac: String?,
        serviceUUID: UUID?,
        characterUUID: UUID?,
        byteArray: ByteArray?,
        callback: ToyCommandCallback?,
        send: Boolean
    ) {
        // A missing address, an empty array or a missing UUID gives ILLEGAL_ARGUMENT before
        // anything reaches BleCommandExecutor.
        if (mac.isNullOrEmpty() || byteArray?.isEmpty() == true || serviceUUID == null || characterUUID == null) {
            callback?.onResult(CommandCode.ILLEGAL_ARGUMENT, "参数错误")
            return
        }
        BleCommandExecutor
            .writeBytes(mac, serviceUUID, characterUUID, byteArray, callback, send)
    }
}
