package com.lordaren.fireeye.lib.base.report.upload

import com.lordaren.fireeye.lib.base.log.Logger
import java.net.HttpURLConnection
import java.net.URL

/**
 * A POST to url whose body the subclass writes.
 */
abstract class HttpTask(val url: String) {

    /** A connection ready for output with the given extra headers; null when it cannot be opened. */
    fun buildConnection(headers: Map<String, String>?): HttpURLConnection? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.doInput = true
            connection.useCaches = false
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            connection
        } catch (t: Throwable) {
            Logger.error("HttpTask", "[buildConnection] url: $url err=", t)
            null
        }
    }

    private companion object {
        const val TIMEOUT_MS = 30000
    }
}
