/*
 * Routes toy events to listeners that are stored per device MAC address. Two kinds of input
 * arrive: EventBus events, which are handled on the main thread by the onEvent overloads, and
 * command-response callbacks, which come through ResponseHandler and the static dispatch functions
 * in the companion object. Creating an instance registers it with EventUtils and binds each
 * response type to an IndexedForwarder that holds this manager, so events start arriving before
 * any listener is added. registerListener and the two public maps fill the listener tables, and
 * every handler looks up the listener for the event's address. clearListeners empties the tables
 * and unregisters from the bus.
 */
package com.component

import com.component.dxtoy.core.commandcore.bean.ToyCommandBean
import com.component.dxtoy.utils.EventUtils
import com.component.toymodule.command.control.bean.LushLightColorType
import com.component.toymodule.toy.bean.BaseError
import com.component.toymodule.toy.bean.BaseToy
import com.component.toymodule.toy.bean.toBaseToy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class ToyEventManager<T : BaseToy, E : BaseError> {

    /**
     * Holds the symbol from the first ToyInfoUpdateEvent seen for each MAC while reporting is
     * enabled; an empty stored symbol lets the report run again on the next event.
     */
    private val deviceSymbols = HashMap<String, String>()

    /**
     * Holds a single listener, not one per address, that receives scan results, BLE availability
     * errors and the end of a search.
     */
    private var searchListener: SearchListener<T, E>? = null

    /**
     * Public so callers can fill it directly, because registerListener returns early for
     * CommandErrorListener instances; ResponseHandler is the only reader.
     */
    val commandErrorListeners = HashMap<String, CommandErrorListener<E>>()
    private val aidLightListeners = HashMap<String, AidLightListener>()
    private val lightListeners = HashMap<String, LightStatusListener>()
    private val batteryListeners = HashMap<String, BatteryListener>()
    private val batteryDetailListeners = HashMap<String, BatteryDetailListener>()
    private val deviceTypeListeners = HashMap<String, DeviceTypeListener<T>>()
    private val waggleListeners = HashMap<String, WaggleListener>()

    private val commandFailListeners = HashMap<String, CommandFailListener>()
    private val commandSuccessListeners = HashMap<String, CommandSuccessListener>()
    private val deviceInfoListeners = HashMap<String, DeviceInfoListener>()
    private val touchListeners = HashMap<String, TouchListener>()
    private val siteListeners = HashMap<String, SiteListener>()
    private val switchListeners = HashMap<String, SwitchListener>()
    private val lushColorListeners = HashMap<String, LushColorListener>()

    private val responseHandler = ResponseHandler()

    /**
     * Public so callers can fill it directly; only the ConnectStateEvent handler reads it.
     */
    val connectListeners = HashMap<String, ConnectListener<E>>()

    /**
     * Drops every listener, including the search listener, and then unregisters from EventUtils;
     * the response registrations made in bindEventDispatch are left as they are.
     */
    fun clearListeners() {
        searchListener = null
        connectListeners.clear()
        commandErrorListeners.clear()

        aidLightListeners.clear()
        lightListeners.clear()
        batteryListeners.clear()
        batteryDetailListeners.clear()
        deviceTypeListeners.clear()
        waggleListeners.clear()

        commandFailListeners.clear()
        commandSuccessListeners.clear()
        deviceInfoListeners.clear()
        touchListeners.clear()
        siteListeners.clear()
        switchListeners.clear()
        lushColorListeners.clear()
        EventUtils.unregister(this)
    }

    /**
     * Runs in the constructor, so bus events reach the manager at once; an event for an address
     * with no listener is dropped by the null-safe map lookups.
     */
    init {
        EventUtils.register(this)
        bindEventDispatch()
    }

    /**
     * Gives each response type a forwarder that carries this manager and a fixed index, and hands
     * responseHandler to ToyCommandBean as the callback for all commands.
     */
    private fun bindEventDispatch() {
        WaggleLevelResponse.register(IndexedForwarder(this, 0))
        DeviceVersionResponse.register(IndexedForwarder(this, 3))
        TouchLevelResponse.register(IndexedForwarder(this, 4))
        WaggleSpeedResponse.register(IndexedForwarder(this, 5))
        AidLightResponse.register(IndexedForwarder(this, 6))
        SiteResponse.register(IndexedForwarder(this, 7))
        LushColorResponse.register(IndexedForwarder(this, 8))
        LightStatusResponse.register(IndexedForwarder(this, 9))
        ToyCommandBean.setResponseAll(responseHandler)

        TouchValueResponse.register(IndexedForwarder(this, 10))
        SwitchStatusResponse.register(IndexedForwarder(this, 1))
        TouchModeResponse.register(IndexedForwarder(this, 2))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BatteryEvent) {
        // Passes true as the third argument, while the BatteryLevelEvent handler passes false for
        // the same listener type.
        batteryDetailListeners[event.mac]?.battery(event.mac, event.battery, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScanEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommandResponseEvent) {
        // Responses to capability queries never reach the success or fail listeners.
        if (isGetCapCommand(event)) {
            return
        }
        // A status that is neither OK, unknown nor error notifies no one.
        if (ResponseStatus.isOk(event.response)) {
            commandSuccessListeners[event.mac]?.commandSuccess("OK")
        } else if (ResponseStatus.isUnknown(event.response) || ResponseStatus.isError(event.response)) {
            commandFailListeners[event.mac]?.commandError("command unknown or error")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToyStatusEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToyNotifyEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToySearchEvent) {
        // Only toys that ToyManager already holds as scanned are reported; the cast to T is
        // unchecked because of erasure, so a wrong type fails later, where the listener uses it.
        ToyManager.getScannedToy(event.mac)?.let {
            searchListener?.onSearchToy(it.toBaseToy() as T)
            // When the toy has no device info yet, a request is sent so that a later response can
            // supply it.
            if (ToyUtils.getDeviceInfo(it).isEmpty()) {
                DeviceInfoRequest(it.getMac()).send()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToyInfoUpdateEvent) {
        ToyManager.getToy(event.mac)?.let {
            deviceTypeListeners[event.mac]?.deviceType(event.mac, it.toBaseToy() as T)

            // Example: the first event for a MAC with symbol "X" stores "X" and reports; later
            // events for that MAC find "X" and skip the report.
            if (ToyManager.errorFactory.isReportEnabled()) {
                val savedSymbol = deviceSymbols[event.mac]
                if (savedSymbol.isNullOrEmpty()) {
                    deviceSymbols[event.mac] = event.symbol

                    // Lowercases with Locale.ROOT so the reported address does not depend on the
                    // device locale; the last value falls back from symbol to type to an empty
                    // string.
                    ToyLogger.report(it.getMac().lowercase(Locale.ROOT), "${it.getVersion()}", it.getSymbol() ?: (it.getType() ?: ""))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToyResultEvent) {
        // Only the two BLE availability codes and the two search-end codes are handled; any other
        // code is ignored.
        when (event.code) {
            CommandCode.BLE_NOT_SUPPORT -> {
                val error = ToyManager.errorFactory.createError(5) as E
                searchListener?.onError(error)
            }

            CommandCode.BLE_NOT_ADAPTER -> {
                val error = ToyManager.errorFactory.createError(6) as E
                searchListener?.onError(error)
            }

            CommandCode.SEARCH_CANCEL, CommandCode.SEARCH_STOP -> searchListener?.finishSearch()

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeedbackEvent) {
        Logger2.log("ToyAAEvent = $event")
        // Needs a successful feedback-type event with at least one byte, which keeps the data[0]
        // reads below in range.
        if (event.isSuccess && event.eventType == EventType.FEED_BACK_EVT.value && event.data.isNotEmpty()) {
            // The first byte selects the target: 1 = site, 2 = touch
            if (event.data[0].toInt().toByte().toInt() == 1) {
                FeedbackDispatcher.dispatch(event.data, siteListeners[event.mac])
            } else if (event.data[0].toInt().toByte().toInt() == 2) {
                FeedbackDispatcher.dispatch(event.data, touchListeners[event.mac])
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConnectStateEvent) {
        // NOT_CONNECT and CONNECT_FAIL both report "STATE_FAILED", so a listener cannot tell them
        // apart; any state not listed is ignored.
        when (event.state) {
            ConnectState.CONNECT_SUC -> {
                val connectListener = connectListeners[event.mac] ?: return
                connectListener.onConnect(event.mac, "STATE_CONNECTED")
            }

            ConnectState.NOT_CONNECT -> {
                val connectListener = connectListeners[event.mac] ?: return
                connectListener.onConnect(event.mac, "STATE_FAILED")
            }

            ConnectState.CONNECTING -> {
                val connectListener = connectListeners[event.mac] ?: return
                connectListener.onConnect(event.mac, "STATE_CONNECTING")
            }

            ConnectState.CONNECT_FAIL -> {
                val connectListener = connectListeners[event.mac] ?: return
                connectListener.onConnect(event.mac, "STATE_FAILED")
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BatteryLevelEvent) {
        // The simple and detail listeners for the address are each notified on their own, and
        // either may be absent.
        val listener = batteryListeners[event.mac]
        listener?.battery(event.mac, event.battery)

        val listener2 = batteryDetailListeners[event.mac]
        listener2?.battery(event.mac, event.battery, false)
    }

    /**
     * Each map is keyed by address, so a second listener of the same kind for the same address
     * replaces the first. The order of the when branches matters: a listener that implements
     * several interfaces goes only into the first map that matches. Unknown types are ignored.
     */
    fun registerListener(address: String, listener: OnCallBack) {
        if (listener is CommandErrorListener<*>) {
            return
        }
        when (listener) {
            is DeviceTypeListener<*> -> deviceTypeListeners[address] = listener as DeviceTypeListener<T>
            is DeviceInfoListener -> deviceInfoListeners[address] = listener
            is BatteryListener -> batteryListeners[address] = listener
            is BatteryDetailListener -> batteryDetailListeners[address] = listener
            is LightStatusListener -> lightListeners[address] = listener
            is AidLightListener -> aidLightListeners[address] = listener
            is WaggleListener -> waggleListeners[address] = listener
            is CommandSuccessListener -> commandSuccessListeners[address] = listener
            is CommandFailListener -> commandFailListeners[address] = listener
            is TouchListener -> touchListeners[address] = listener
            is SiteListener -> siteListeners[address] = listener
            is SwitchListener -> switchListeners[address] = listener
            is LushColorListener -> lushColorListeners[address] = listener
            else -> {}
        }
    }

    fun getSearchListener(): SearchListener<T, E>? {
        return searchListener
    }

    fun setSearchListener(searchListener: SearchListener<T, E>?) {
        this.searchListener = searchListener
    }

    private inner class ResponseHandler : ResponseCallback {

        override fun onResponse(mac: String, cmd: String, code: CommandCode, data: String?) {
            // When data is null, string concatenation gives "description : null".
            var str = code.description + " : " + data
            if (data != null) {
                if (data.contains("Toy not support") && data.contains(" command")) {
                    str = code.description + " : Toy not support command"
                }
                // Removes every occurrence of the command text. Example: with description "Fail",
                // data "GetBattery timeout" and cmd "GetBattery", the message goes from "Fail :
                // GetBattery timeout" to "Fail :  timeout".
                str = str.replace(cmd, "")
            }

            Logger2.log(str)

            // The error uses the code's own errorCode together with the cleaned message and goes
            // only to the error listener for that address.
            val error = ToyManager.errorFactory.createError(code.errorCode, str) as E
            commandErrorListeners[mac]?.sendCommandError(mac, error)
        }

        override fun onResponse(mac: String, cmd: String, code: CommandCode, data: Int?) {
        }
    }

    // Handlers reached through IndexedForwarder for the registered command responses
    companion object {

        /**
         * Each function takes the manager as a parameter because the companion has no instance;
         * being inside the class lets it read the private listener maps.
         */
        @JvmStatic
        fun dispatchWaggleLevel(manager: ToyEventManager<*, *>, data: String?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            // The level is parsed from deviceName, not from data, and is passed on as a string.
            val speed = ValueParser.parseLevel(deviceName)
            manager.waggleListeners[macAddress]?.moveWaggle(speed.toString())
        }

        @JvmStatic
        fun dispatchSwitchStatus(manager: ToyEventManager<*, *>, data: List<*>?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            // Forwards only lists of exactly two elements; reading them as Number accepts any
            // numeric boxed type.
            if (data != null && data.size == 2) {
                manager.switchListeners[macAddress]?.switchStatus(macAddress, (data[0] as Number).toInt(), (data[1] as Number).toInt())
            }
        }

        @JvmStatic
        fun dispatchTouchMode(manager: ToyEventManager<*, *>, data: Int?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            // A null value is reported as -1.
            manager.touchListeners[macAddress]?.getTouchMode(data ?: -1)
        }

        @JvmStatic
        fun dispatchDeviceVersion(manager: ToyEventManager<*, *>, data: List<*>?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            if (!data.isNullOrEmpty()) {
                // Reads the third element as the version; with fewer elements getOrNull yields
                // null and nothing is sent, while a non-String element throws ClassCastException.
                val deviceVersion = data.getOrNull(2) as String?
                if (deviceVersion != null) {
                    ToyManager.getToy(macAddress)?.let {
                        val baseToy = it.toBaseToy()
                        baseToy.setToyVersion(deviceVersion)
                        val listener = manager.deviceInfoListeners[macAddress]
                        if (listener != null) {
                            // The listener receives the version read back from baseToy after it
                            // was set.
                            listener.deviceInfo(macAddress, baseToy.getToyVersion())
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun dispatchTouchLevel(manager: ToyEventManager<*, *>, data: Int?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            manager.touchListeners[macAddress]?.getTouchLevel(data ?: -1)
        }

        @JvmStatic
        fun dispatchWaggleSpeed(manager: ToyEventManager<*, *>, data: String?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            val speed = ValueParser.parseSpeed(deviceName)
            manager.waggleListeners[macAddress]?.moveWaggle(speed.toString())
        }

        @JvmStatic
        fun dispatchAidLight(manager: ToyEventManager<*, *>, data: Unit?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            ToyManager.getToy(macAddress)?.let {
                // The status comes from the stored toy's LED flag, 1 when open and 0 otherwise,
                // not from the response data.
                manager.aidLightListeners[macAddress]?.aidLightStatus(macAddress, if (it.isLedOpen()) 1 else 0)
            }
        }

        @JvmStatic
        fun dispatchSite(manager: ToyEventManager<*, *>, data: List<*>?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            // A null list gives -1 for both positions.
            val i0 = if (data != null) (data[0] as Number).toInt() else -1
            val i1 = if (data != null) (data[1] as Number).toInt() else -1
            Logger2.log("getsite = $data value = $deviceName")
            manager.siteListeners[macAddress]?.getSite(i0, i1)
        }

        @JvmStatic
        fun dispatchLushColor(manager: ToyEventManager<*, *>, rgb: List<*>?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            val data = rgb ?: emptyList<Int>()
            // Indices 1 to 3 hold red, green and blue, and index 0 is not read. Example: [0, 255,
            // 0, 0] matches any config entry with red 255, green 0 and blue 0.
            if (data.size >= 4) {
                val toyInfo = ToyManager.toys[macAddress]
                if (toyInfo != null) {
                    // Every matching entry triggers its own callback, so entries that share an RGB
                    // value produce several calls; nothing is sent unless the toy is in
                    // ToyManager.toys.
                    for (colorConfig in LightColorConfig.entries) {
                        val red = (data[1] as Number).toInt()
                        val green = (data[2] as Number).toInt()
                        val blue = (data[3] as Number).toInt()
                        if (colorConfig.red == red && colorConfig.green == green && colorConfig.blue == blue) {
                            manager.lushColorListeners[macAddress]?.getLushLightColor(
                                macAddress,
                                LushLightColorType.fromColorName(colorConfig.colorName)
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun dispatchLightStatus(manager: ToyEventManager<*, *>, data: Boolean?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            // Both null and false report 0.
            manager.lightListeners[macAddress]?.lightStatus(macAddress, if (data == true) 1 else 0)
        }

        @JvmStatic
        fun dispatchTouchValue(manager: ToyEventManager<*, *>, list: List<*>?, macAddress: String, deviceName: String, nopeData: ByteArray, deviceVersion: String) {
            // A missing element becomes -1, and a non-Int element throws. Example: [10, 20] gives
            // r=10, g=20 and b=-1.
            val r = list?.getOrNull(0) as Int? ?: -1
            val g = list?.getOrNull(1) as Int? ?: -1
            val b = list?.getOrNull(2) as Int? ?: -1
            manager.touchListeners[macAddress]?.getTouchValue(r, g, b)
        }
    }

    private fun isGetCapCommand(event: CommandResponseEvent): Boolean {
        // The match is a case-sensitive substring test on the command text.
        return event.command.contains("GetCap")
    }
}
