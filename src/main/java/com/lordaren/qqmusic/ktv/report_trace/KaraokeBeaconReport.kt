/*
 * Records one traced operation as timed events and, on finish, sends each event to BeaconSdk as a
 * flat parameter map. start() registers the reporter under its key and copies the common params.
 * Events and params then collect until finish() adds a closing event, lays each event's attributes
 * over the shared params and queues one report per event. The event list, params and end time are
 * guarded by lock.
 */
package com.lordaren.qqmusic.ktv.report_trace

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The key names the trace in the KtvReporter registry and is also passed with every
 * BeaconSdk.report call.
 */
open class KaraokeBeaconReport(private val key: String) : ReportApi2 {
    private val lock = Any()
    private var startTime = 0L
    private var endTime = 0L
    private val eventDataList = ArrayList<KaraokeEventData>()
    private val params = HashMap<String, String>()
    private var spanId: String = ""
    private val started = AtomicBoolean(false)
    private val recording = AtomicBoolean(false)
    private var logTag: String = ""
    private var eventMode = EventMode.UNKNOWN

    companion object {
        /**
         * While false, start() unregisters an older reporter under the same key without finishing
         * it, so that reporter's events are never sent.
         */
        private var autoReportEnabled = false
        private var appKey = ""
        private var commonParams = ConcurrentHashMap<String, String>()

        /**
         * A single worker thread sends reports in the order finish queued them, off the caller's
         * thread.
         */
        private val executor = Executors.newSingleThreadExecutor {
            Thread(it, "KtvReportThread")
        }

        /**
         * Reads KtvReporter's config at call time, so KtvReporter.init must run first or BeaconSdk
         * gets the default null channel and version; the stored appKey goes with every later
         * report.
         */
        fun init(context: Context, appKey: String) {
            this.appKey = appKey
            val config = KtvReporter.getConfig()
            BeaconSdk.init(appKey, config.getChannel(), config.getAppVersion())
        }

        /**
         * Replaces rather than merges: a null map installs an empty map, and otherwise old entries
         * are cleared first. Reporters already started keep the copy they took at start.
         */
        fun replaceCommonParams(map: Map<String, String>?) {
            if (map == null) {
                commonParams = ConcurrentHashMap(0)
                return
            }
            commonParams.clear()

            map.forEach {
                if (it.value != null) {
                    commonParams[it.key] = it.value ?: ""
                } else {
                    commonParams.remove(it.key)
                }
            }
        }
    }

    init {
        spanId = KtvReporter.getIdGenerator().generateSpanId()
        logTag = "${spanId}_${getKey()}"
    }

    override fun getKey(): String {
        return key
    }

    override fun start(): KaraokeBeaconReport {
        if (!started.getAndSet(true)) {
            // Takes over the key: the previous reporter is unregistered, and it is finished with
            // -999 only when auto reporting is on and it is still recording.
            val old = KtvReporter.removeReporter(getKey())
            if (old != null && old.isRecording() && autoReportEnabled) {
                old.finish(-999, "autoReport")
            }

            startTime = SystemClock.elapsedRealtime()
            applyCommonParams()
            recording.set(true)
            KtvReporter.registerReporter(this)
            log("start")
        }
        return this
    }

    /**
     * Overrides the time taken in start(), so call it after start(); the first event's and the end
     * event's cost_time are measured from it.
     */
    override fun setStartTime(startTime: Long): ReportApi2 {
        this.startTime = startTime
        return this
    }

    enum class EventMode {
        UNKNOWN,
        SYNC,
        ASYNC
    }

    /**
     * The first requested mode sticks. A later request for a different mode is logged and refused,
     * and the caller then drops its event; asking again for the current mode passes.
     */
    private fun changeEventMode(target: EventMode): Boolean {
        var flag = true
        if (eventMode != target) {
            when (eventMode) {
                EventMode.UNKNOWN -> eventMode = target
                else -> {
                    log("change event mode ($eventMode->$target) is not allowed!!!")
                    flag = false
                }
            }
        }
        return flag
    }

    //同步事件接口
    open fun addEvent(eventData: KaraokeEventData): ReportApi2 {
        // Unlocked fast exit. The check is repeated under lock because finish may stop recording
        // in between.
        if (checkRecording(eventData.getEventName())) {
            return this
        }

        synchronized(lock) {
            if (!checkRecording(eventData.getEventName()) && changeEventMode(EventMode.SYNC)) {
                val attributes = eventData.getAttributes()
                attributes["event_phase"] = eventData.getEventName()
                attributes["cost_time"] = getElapsedTime().toString()
                attributes["error_code"] = eventData.getErrorCode().toString()
                eventData.getErrorMsg()?.let {
                    attributes["error_msg"] = it
                }
                eventDataList.add(eventData)
                log("addEvent ${eventData.getAttributes()}")
            }
        }
        return this
    }

    override fun addEvent(eventName: String, errorCode: Int, errorMsg: String?): ReportApi2 {
        return addEvent(KaraokeEventData(eventName, errorCode, errorMsg))
    }

    private fun onBeforeFlush(list: List<KaraokeEventData>) {}
    private fun onAfterFlush(list: List<KaraokeEventData>) {}

    private fun checkRecording(eventName: String): Boolean {
        if (!recording.get()) {
            log("${getLogTag()} is not recording, event: $eventName")
            return true
        }
        return false
    }


    override fun putParam(paramKey: String?, paramValue: String?): ReportApi2 {
        if (TextUtils.isEmpty(paramKey)) {
            return this
        }
        paramKey ?: return this
        synchronized(lock) {
            when {
                paramValue != null -> params[paramKey] = paramValue
                else -> params.remove(paramKey)
            }
        }
        return this
    }

    override fun putParams(map: Map<String, String>?): ReportApi2 {
        if (map == null) {
            return this
        }

        synchronized(lock) {
            map.forEach {
                if (it.value != null) {
                    params[it.key] = it.value ?: ""
                } else {
                    params.remove(it.key)
                }
            }
        }
        return this
    }

    override fun isRecording(): Boolean {
        return recording.get()
    }


    internal open fun applyCommonParams() {
        // Runs once at start, so later common-param changes do not reach this reporter; span_id is
        // written last, so a common entry of that name is overwritten.
        params.putAll(commonParams)
        params["span_id"] = spanId
    }

    override fun finish(code: Int, msg: String?) {
        // Only the first finish after start flushes; a repeated finish, or one before start, just
        // logs. Turning recording off before taking the lock also stops addEvent from adding
        // events during the flush.
        if (!recording.getAndSet(false)) {
            log("is not recording, finish $code:$msg")
            return
        }

        synchronized(lock) {
            addEndEvent(KaraokeEventData("999", code,msg))
            log("finish $code:$msg")
            onAfterFlush(eventDataList)

            eventDataList.forEach {
                // Shared params go in first, then the event's attributes, so an attribute wins
                // over a param of the same name. Example: params {span_id=s1, a=1} and attributes
                // {a=2, event_phase=load} give {span_id=s1, a=2, event_phase=load}.
                val reportParams = HashMap<String, String>(params.size + it.getAttributes().size)
                reportParams.putAll(params)
                it.getAttributes().forEach { entry ->
                    if (entry.value != null) {
                        reportParams[entry.key] = entry.value ?: ""
                    } else {
                        reportParams.remove(entry.key)
                    }
                }

                reportToBeacon(reportParams)
            }
            onBeforeFlush(eventDataList)

            // Unregisters the key so that getReporter creates a fresh reporter next time, unless a
            // newer reporter has replaced this one under the key.
            KtvReporter.removeReporter(getKey(), this)
        }

    }

    private fun getElapsedTime(): Long {
        // Example: with start at 1000 ms, an event added at 1300 gets 300. If that event was
        // created at 1300, the next one added at 1800 gets 1800 - 1300 = 500.
        return if (eventDataList.size > 0) {
            eventDataList[eventDataList.size-1].getCreateTime()
                .let { SystemClock.elapsedRealtime() - it }
        } else {
            SystemClock.elapsedRealtime() - startTime
        }
    }

    internal open fun log(s: String) {
        Logger.log("KaraokeBeaconReport", "${getLogTag()} $s")
    }

    internal open fun reportToBeacon(reportParams: HashMap<String, String>) {
        // Requires KtvReporter.init, not only the companion init; otherwise the event is logged
        // and dropped.
        if (!KtvReporter.isInitialized()) {
            log("reportToBeacon not init")
            return
        }

        executor.execute {
            log("reportToBeacon $reportParams")
            BeaconSdk.report(
                appKey,
                getKey(), true, -1L, -1L,
                reportParams,
                true, true
            )
        }
    }

    override fun setEndTime(endTime: Long): ReportApi2 {
        this.endTime = endTime
        if (endTime < startTime) {
            log("invalid totalEndTime!!! ${endTime} < ${startTime}")
        }
        return this
    }

    open fun addEndEvent(eventData: KaraokeEventData): ReportApi2 {
        val attributes = eventData.getAttributes()

        // Without a positive setEndTime value the end is now. Unlike addEvent, cost_time spans the
        // whole trace from startTime to endTime; finish calls this while holding lock.
        if (endTime <= 0) {
            endTime = SystemClock.elapsedRealtime()
        }
        attributes["event_phase"] = eventData.getEventName()
        attributes["cost_time"] = (endTime - startTime).toString()
        attributes["error_code"] = eventData.getErrorCode().toString()
        eventData.getErrorMsg()?.let {
            attributes["error_msg"] = it
        }
        eventDataList.add(eventData)
        log("addTotalEndEvent ${eventData.getAttributes()}")
        return this
    }

    open fun getLogTag(): String {
        return logTag
    }

}
