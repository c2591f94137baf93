/*
 * Adapts one class to many callback, loader, encoder and measurement interfaces, with an integer
 * kind and an untyped value picked by the constructor. Each method casts value to the one type it
 * needs, such as a File for cached settings, an ArrayPool for stream encoding or a MeasurementCore
 * for saved events. A method therefore works only on an instance built with the matching payload,
 * and otherwise throws ClassCastException. Only build and recordEvent branch on kind themselves.
 * registerBreadcrumbHandler replaces value, so onEvent records nothing until a logger has been
 * registered.
 */
package app.crashlytics.bridge

import analytics.AnalyticsEventReceiver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.EditText
import androidx.core.util.Preconditions
import androidx.lifecycle.P_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.W_2
import body.ResponseBody
import breadcrumbs.BreadcrumbSource
import callbacks.ReportCallback
import channel.LogGroupListener
import com.google.android.gms.internal.measurement.Z_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.n0_2
import com.microsoft.appcenter.crashes.Crashes
import common.SharedCallback
import common.SharedProcessor
import components.ComponentStore
import crashlytics.BreadcrumbLogger
import crashlytics.CoreTask
import crashlytics.CrashHandlingTask
import crashlytics.CrashlyticsController
import crashlytics.IoUtils
import encoding.Encoder
import encoding.EncoderOptions
import factories.TypedFactory
import helpers.EditTextHelper
import helpers.MeasurementEventListener
import http.Call
import http.CallAdapter
import http.CallFuture
import http.Converter
import ingestion.LogEntry
import inject.InstanceFactory
import inject.Provider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import loading.CachedLoader
import loading.DefaultLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.ModelCache
import loading.ResourceLoader
import measurement.ComponentBundle
import measurement.ConsentParser
import measurement.ConsentStatus
import measurement.ContextComponent
import measurement.EventRecorder
import measurement.EventTask
import measurement.MeasurementCore
import measurement.MeasurementFlags
import measurement.MeasurementLogComponent
import measurement.MeasurementService
import org.json.JSONException
import org.json.JSONObject
import persistence.FileStore
import pool.ArrayPool
import service.ServiceBase
import service.ServiceTask
import settings.Settings
import taskutil.TaskHelpers
import tasks.SuccessContinuation
import tasks.Task
import viewmodel.ExtrasBundle
import viewmodel.InitializerEntry
import wrappers.WrappedLoader

/**
 * kind is read only by build and recordEvent; value is the payload every method casts, and it is a
 * var so registerBreadcrumbHandler can swap in a logger.
 */
@Suppress("UNCHECKED_CAST")
class ServiceBridge(@JvmField val kind: Int, @JvmField var value: Any?) :
    AnalyticsEventReceiver,
    BreadcrumbSource,
    SuccessContinuation,
    ReportCallback,
    LogGroupListener,
    CallAdapter,
    Converter,
    Provider,
    LoaderFactory,
    Encoder,
    W_2 {

    companion object {
        /**
         * Volatile, so a write from one thread is visible to readers on other threads without
         * extra locking.
         */
        @JvmField
        @Volatile
        var instance: ServiceBridge? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            // Produces {"name": name, "parameters": {...}} with one entry per bundle key; for
            // example name "purchase" and a bundle holding value=3 gives
            // {"name":"purchase","parameters":{"value":3}}, and JSONObject.put throws
            // JSONException for a NaN or infinite number.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun fromConsentString(text: String?): ServiceBridge {
            // Only a single-character value is parsed; anything else stays uninitialized.
            val status = if (!TextUtils.isEmpty(text) && text!!.length <= 1) {
                // For example "1" reaches statusFromChar as the character '1', while null, "" and
                // "10" all fall to UNINITIALIZED.
                ConsentParser.statusFromChar(text[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            // The result carries kind 2 with the parsed status as its value.
            return ServiceBridge(2, status)
        }
    }

    /**
     * flag is not read; the bridge starts with a null value, which onEvent treats as no logger
     * registered yet.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(context: Context) : this(21, ContextComponent(context, 1))

    /**
     * The payload follows the kind: 8 gets a counter at zero, 23 a ModelCache that build wraps, 24
     * an empty map, 27 the SharedCallback that build's fallback branch needs, and any other kind
     * an empty HashSet.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            8 -> AtomicInteger(0)
            23 -> ModelCache(7)
            24 -> HashMap<Any?, Any?>()
            27 -> SharedCallback(21)
            else -> HashSet<Any?>()
        }
    )

    /**
     * Kind 18 points at the settings cache file inside the store's files directory, which
     * readCachedSettings reads.
     */
    constructor(fileStore: FileStore) : this(
        18,
        File(fileStore.filesDir as File, "com.crashlytics.settings.json")
    )

    constructor(
        isFatal: Boolean
    ) : this(12, AtomicBoolean(isFatal))

    constructor(
        initializers: Array<InitializerEntry>
    ) : this(28, initializers)

    /**
     * A null editText fails here with the given message, before any helper is built.
     */
    constructor(editText: EditText?) : this(
        17,
        EditTextHelper(Preconditions.checkNotNull(editText, "editText cannot be null"))
    )

    /**
     * The String only tells this overload apart; then later reads the controller from this task.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(task: CrashHandlingTask, ignored: String) : this(11, task)

    /**
     * Scans every initializer and throws IllegalArgumentException naming the class when none has a
     * modelClass equal to c1; equality is on the exact class, so a subclass does not match.
     */
    override fun t(c1: Class<*>, c: ExtrasBundle): ViewModel {
        var viewModel: P_2? = null
        for (initializer in value as Array<InitializerEntry>) {
            if (initializer.modelClass == c1) {
                viewModel = P_2()
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class ".plus(c1.name))
        }

        return viewModel
    }

    /**
     * value must be an InstanceFactory holding a Context; a new ComponentBundle is built on every
     * call.
     */
    override fun get(): Any {
        val context = (value as InstanceFactory).instance as Context
        return ComponentBundle(context, TypedFactory(6), ComponentStore(), 19)
    }

    override fun responseType(): Type {
        return value as Type
    }

    /**
     * The call is enqueued rather than run inline, so adapt returns the future at once and the
     * SharedCallback completes it later.
     */
    override fun adapt(call: Call): Any {
        val future = CallFuture(call)
        call.enqueue(SharedCallback(17, future))
        return future
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty() rather than null.
     */
    override fun convert(o: Any?): Any? {
        val n = o as ResponseBody?
        return Optional.ofNullable((value as Converter).convert(n))
    }

    /**
     * All three sending callbacks post a ServiceTask with code 12 while holding the Crashes
     * service's monitor, so their posts are serialized against each other and any other code
     * locking that service; they differ only in the processor, which here is a kind-13 bridge
     * wrapping this one.
     */
    override fun onSendingSucceeded(log: LogEntry) {
        val processor = ServiceBridge(13, this)
        val service: ServiceBase = value as Crashes
        val task = ServiceTask(this, log, processor, 12)
        synchronized(service) {
            service.post(task, null, null)
        }
    }

    /**
     * The processor carries the exception, so the posted task has the failure cause.
     */
    override fun onSendingFailed(log: LogEntry, e: Exception) {
        val processor = SharedCallback(this, e, 12)
        val service: ServiceBase = value as Crashes
        val task = ServiceTask(this, log, processor, 12)
        synchronized(service) {
            service.post(task, null, null)
        }
    }

    /**
     * Same posting pattern as the other two callbacks, using a SharedProcessor with code 12.
     */
    override fun onBeforeSending(log: LogEntry) {
        val processor = SharedProcessor(12, this)
        val service: ServiceBase = value as Crashes
        val task = ServiceTask(this, log, processor, 12)
        synchronized(service) {
            service.post(task, null, null)
        }
    }

    /**
     * Expects value to be a bridge whose own value is Crashes, which is the shape
     * onSendingSucceeded builds with ServiceBridge(13, this).
     */
    override fun onCallback() {
        val configProperty = ((value as ServiceBridge).value as Crashes).k
        configProperty.javaClass
    }

    /**
     * Null settings log a warning and return an already completed task with a null result, so no
     * reports are sent; otherwise the returned task combines logging app exception events with
     * sending reports on the background worker's executor.
     */
    override fun then(o: Any?): Task {
        val appSettings = o as Settings?
        val controller = (value as CrashHandlingTask).controller

        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            return TaskHelpers.forResult(null)
        }
        return TaskHelpers.whenAll(
            Arrays.asList(
                CrashlyticsController.logAppExceptionEvents(controller),
                controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
            )
        )
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the pool; an
     * IOException is logged at debug level when that level is enabled and yields false, and true
     * means the stream was read to its end and the file closed.
     */
    override fun encode(data: Any?, os: File, o: EncoderOptions): Boolean {
        val `is` = data as InputStream
        val b = value as ArrayPool
        val buffer = b.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(os)
            var bytesRead: Int
            // read returns -1 only at end of stream, and each pass writes just bytesRead bytes, so
            // a 100000-byte stream is written as 65536 then 34464.
            while (`is`.read(buffer).also { bytesRead = it } != -1) {
                fos.write(buffer, 0, bytesRead)
            }
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // closing failures are ignored
                }
            }
            // Runs on every path, failures included, so the pooled buffer goes back each time.
            b.put(buffer)
        }
        return success
    }

    /**
     * Kind 23 wraps the ModelCache from the kind-only constructor and 25 needs Resources as value;
     * every other kind must carry a SharedCallback, as kind 27 does.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            23 -> CachedLoader(1, value as ModelCache)
            25 -> ResourceLoader(value as Resources, DefaultLoader.instance)
            else -> WrappedLoader(value as SharedCallback)
        }
    }

    /**
     * Returns the parsed cache file, or null when the file is missing or any read or parse step
     * throws; errors are logged, not rethrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var cacheInput: FileInputStream? = null
        var settingsJson: JSONObject? = null
        try {
            val settingsCacheFile = value as File

            if (settingsCacheFile.exists()) {
                cacheInput = FileInputStream(settingsCacheFile)
                val settingsRawJson = IoUtils.streamToString(cacheInput)
                settingsJson = JSONObject(settingsRawJson)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Reached on every path, including the one where the file was absent and cacheInput is
            // still null.
            IoUtils.closeOrLog(cacheInput, "Error while closing settings cache file.")
        }

        return settingsJson
    }

    /**
     * Replaces whatever value held; onEvent reads it afterwards, so events arriving earlier are
     * dropped.
     */
    override fun registerBreadcrumbHandler(b: BreadcrumbLogger) {
        value = b

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun onEvent(bundle: Bundle, name: String) {
        val logger = value as BreadcrumbLogger?
        if (logger != null) {
            try {
                // The breadcrumb text is $A$: plus the event JSON; for example name "login" with
                // an empty bundle gives $A$:{"name":"login","parameters":{}}.
                val crashlyticsOrigin =
                    "\$A\$:" + toEventJson(bundle, name)

                val core = logger.core
                // The offset is milliseconds since the core's start time, and the write is
                // submitted to the common worker instead of running on the calling thread.
                val timeSinceBeginMs = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(
                    CoreTask(
                        core,
                        timeSinceBeginMs,
                        crashlyticsOrigin,
                        0
                    )
                )
            } catch (e: JSONException) {
                // A serialization failure drops only this one event; later events are still
                // recorded.
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    /**
     * Records the listener and its wrapper, then tries to register the wrapper directly; when
     * sdk.f is null or that call throws one of the listed exception types, control reaches the
     * last line instead, while any other exception propagates to the caller.
     */
    fun registerEventListener(listener: MeasurementEventListener) {
        val sdk = value as n0_2
        val listeners = sdk.c
        // The duplicate check and the add share one lock, so two concurrent calls with the same
        // listener cannot both add it; duplicates are found by equals on each pair's first
        // element.
        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = k0_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only the listed runtime failures are absorbed; anything else is rethrown
                // unchanged.
                if (e !is RemoteException &&
                    e !is BadParcelableException &&
                    e !is IllegalArgumentException &&
                    e !is IllegalStateException &&
                    e !is NetworkOnMainThreadException &&
                    e !is NullPointerException &&
                    e !is SecurityException &&
                    e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        sdk.a(Z_2(sdk, wrapper, 4))
    }

    /**
     * Channels are chosen by level minus one: level 1 is debug, 2 error, 4 verbose, 5 warning, and
     * any other level, including 3, is info. For levels 2 and 5 the service flag wins over
     * monitored; for example level 2 with service false and monitored false picks
     * unmonitoredError.
     */
    fun logAtLevel(level: Int, message: String, args: List<*>, service: Boolean, monitored: Boolean) {
        val component = value as MeasurementLogComponent
        val logger = (component.owner as MeasurementCore).logger
        MeasurementCore.checkInitialized(logger)
        // Picks the logger channel for the level and the service / monitoring flags.
        val channel = when (level - 1) {
            0 -> logger.debug
            1 -> if (service) logger.serviceError else if (!monitored) logger.unmonitoredError else logger.error
            3 -> logger.verbose
            4 -> if (service) logger.serviceWarning else if (!monitored) logger.unmonitoredWarning else logger.warning
            else -> logger.info
        }
        // No arguments, or more than three, log only the message; a single argument is passed
        // before the message, unlike the two- and three-argument forms.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(message, args[0], args[1])
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.logMessage(message)
        }
    }

    /**
     * Kind 4 rejects a non-empty appId and always logs an _err event with origin auto, without
     * using name. Other kinds need a MeasurementService: a null or empty appId logs an error with
     * the name, only when a core exists, and drops the event; otherwise an EventTask is posted to
     * the scheduler.
     */
    fun recordEvent(appId: String?, name: String?, params: Bundle?) {
        when (kind) {
            4 -> {
                val recorder = value as EventRecorder
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                recorder.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
            }
            else -> {
                val service = value as MeasurementService
                if (TextUtils.isEmpty(appId)) {
                    val core = service.core
                    if (core != null) {
                        val logger = core.logger
                        MeasurementCore.checkInitialized(logger)
                        logger.error.logWithArg(name, "AppId not known when logging event")
                    }
                } else {
                    service.scheduler().post(EventTask(this, appId, name, params, 8))
                }
            }
        }
    }

    /**
     * Calls checkOnWorkerThread before doing anything and makes no change when the core is
     * restricted. For example origin "" with params {a="1"} stores "auto?a=1"; an empty bundle
     * yields a null URI, so the earlier saved URI and time stay as they were.
     */
    fun storeEventUri(params: Bundle, origin: String) {
        val core = value as MeasurementCore
        val scheduler = core.scheduler
        val preferences = core.preferences
        MeasurementCore.checkInitialized(scheduler)
        scheduler.checkOnWorkerThread()
        if (!core.isRestricted()) {
            // The origin becomes the path and every parameter a query entry.
            val uri: String?
            if (params.isEmpty) {
                uri = null
            } else {
                val path = if (origin.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                uri = builder.build().toString()
            }
            // The URI and its save time are written together; hasSavedEvent and
            // isSavedEventExpired read that time.
            if (!TextUtils.isEmpty(uri)) {
                MeasurementCore.checkPresent(preferences)
                preferences.savedEventUri.store(uri)
                val savedTime = preferences.savedEventTime
                savedTime.write(System.currentTimeMillis())
            }
        }
    }

    /**
     * Expired means a saved event exists and more than the savedEventTtl flag has passed since it
     * was stored; for example stored at 1000, now 5000 and TTL 3000 gives 4000 > 3000, so true,
     * while an age exactly equal to the TTL is not expired.
     */
    fun isSavedEventExpired(): Boolean {
        if (hasSavedEvent()) {
            val core = value as MeasurementCore
            val currentTimeMillis = System.currentTimeMillis()
            val preferences = core.preferences
            MeasurementCore.checkPresent(preferences)
            if (currentTimeMillis - preferences.savedEventTime.read() > core.config.getLong(null, MeasurementFlags.savedEventTtl)) {
                return true
            }
        }
        return false
    }

    /**
     * True only when the stored save time is positive, so a zero or negative time counts as no
     * saved event.
     */
    fun hasSavedEvent(): Boolean {
        val preferences = (value as MeasurementCore).preferences
        MeasurementCore.checkPresent(preferences)
        return preferences.savedEventTime.read() > 0L
    }
}
