/*
 * A companion facade keeps one process-wide AppEngine reference, forwards connection calls to
 * BleManager and forwards command calls to ToyCommandManager. init should run first: it stores the
 * engine, touches EngineInitializer and BleManager so those objects load, and reports INIT through
 * the engine callback when one is set.
 */
package com.component

import com.component.dxbluetooth.lib.bean.BleResultBean
import com.component.dxtoy.core.commandcore.bean.ToyCommandBean

/**
 * AppEngine 静态持有者：对外提供 [AppEngineFacade]
 */
class AppEngineHolder {

    /**
     * AppEngine API 的外观实现
     */
    companion object AppEngineFacade : AppEngineApi {

        /**
         * This is null until init or setAppEngine runs, and it is shared by every caller of the
         * facade.
         */
        private var appEngine: AppEngine? = null

        private val connectionManager = BleManager

        private val toyManager = ToyManager

        fun getAppEngine(): AppEngine? {
            return appEngine
        }

        fun setAppEngine(appEngine: AppEngine?) {
            this.appEngine = appEngine
        }

        override fun disconnect(mac: String) {
            connectionManager.disconnect(mac)
        }

        fun init(appEngine: AppEngine) {
            setAppEngine(appEngine)
            // 仅引用对象以触发其初始化
            EngineInitializer
            // The event is sent after the engine is stored, so getAppEngine already returns it
            // inside the callback; nothing is sent when callback is null.
            appEngine.callback?.onEvent(EngineEventType.INIT)
            BleManager
        }

        /**
         * This call goes through ToyCommandManager, while disconnect goes through BleManager.
         */
        fun connect(mac: String) {
            ToyCommandManager.connect(mac)
        }

        override fun onScanResult(
            mac: String,
            result: DeviceFoundCallback?,
            device: BluetoothScanner?
        ) {
            connectionManager.onScanResult(mac, result, device)
        }

        override fun onConnectStateChanged(
            mac: String,
            connectState: ConnectState,
            bean: BleResultBean?
        ) {
            connectionManager.onConnectStateChanged(mac, connectState, bean)
        }

        fun dispatchEvent(tag: String?, event: EventData?) {
            EventCenter.dispatchEvent(tag, event)
        }

        /**
         * By default no callback is given and sendDirect is true; both pass unchanged to
         * ToyCommandManager.
         */
        fun sendValue(
            mac: String,
            value: String,
            extra: ToyCommandCallback? = null,
            sendDirect: Boolean = true
        ) {
            ToyCommandManager.sendValue(mac, value, extra, sendDirect)
        }

        override fun setScanEnabled(enabled: Boolean) {
            connectionManager.setScanEnabled(enabled)
        }

        fun sendCommand(commandBean: ToyCommandBean) {
            ToyCommandManager.sendCommand(commandBean)
        }

        fun release() {
            ToyCommandManager.release()
        }
    }
}
