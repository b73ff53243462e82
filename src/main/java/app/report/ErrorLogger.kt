package app.report

import android.util.Log

/**
 * Keeps a log of the app's events (requests, reports, shares, errors) for the current session and
 * writes each one to the Android log. reset/clear/initialize start a new session log.
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    val instance: ErrorLogger
        get() = this

    /** The events of the current session, oldest first. */
    val events: MutableList<String> = ArrayList()

    var apiRequests = 0
        private set

    private fun record(event: String, vararg values: Any?) {
        val line = if (values.isEmpty()) event else event + " " + values.joinToString(" ")
        synchronized(events) { events.add(line) }
        Log.i(TAG, line)
    }

    fun initialize() = reset()

    fun clear() = reset()

    fun reset() {
        synchronized(events) { events.clear() }
        apiRequests = 0
    }

    fun onApiRequest() {
        synchronized(events) { apiRequests++ }
        record("api_request")
    }

    fun onRequestSuccess() = record("request_success")

    fun log(vararg values: Any?) = record("event", *values)

    fun logError(message: String?) = record("error", message)

    fun logShare(time: Any?, deviceNo: String?) = record("share", time, deviceNo)

    fun logRouteRequest(dateRange: String?, vehicleNo: String?) = record("route_request", dateRange, vehicleNo)

    fun logReportRequested(fileName: String?, vehicleNo: String?) = record("report_requested", fileName, vehicleNo)

    fun logReportExported() = record("report_exported")

    fun logout() = record("logout")
}
