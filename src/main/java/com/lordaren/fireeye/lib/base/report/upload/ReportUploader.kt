/*
 * Runs one HTTP upload as a Runnable and hands the outcome to the subclass's onResponse. request()
 * builds the connection through HttpTask and writes the body after passing it through
 * Utils.zipData. It then reads the headers and the body (through Utils.unzipData) and passes them
 * on with the response code. A connection that can't be built, or any error on the way, reaches
 * onResponse as the Throwable, with headers, body and status null. The connection is disconnected
 * in every case.
 */
package com.lordaren.fireeye.lib.base.report.upload

import com.lordaren.fireeye.lib.base.log.Logger
import com.lordaren.fireeye.lib.base.util.Utils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection

/**
 * @Desc 上报实际的use case
 */
abstract class ReportUploader(url: String, private val requestBody: ByteArray?) : HttpTask(url), Runnable {
    companion object {
        private const val TAG = "ReporterUpload"
        private const val DEFAULT_CAPACITY = 1024
    }

    private fun writeRequest(connection: HttpURLConnection?) {
        if (connection == null) {
            return
        }
        var body = requestBody
        if (body == null) {
            // With no body, a single zero byte is sent; if zipData returns null, nothing is
            // written.
            connection.outputStream.write(0)
        } else {
            body = Utils.zipData(requestBody, 2)
            if (body != null) {
                connection.outputStream.write(body)
            }
        }
        //回调
        val headers = readHeaders(connection)
        val response = readResponse(connection)
        Logger.info(TAG, "[upload] $response")
        onResponse(headers, response, connection.responseCode, null)
    }

    /**
     * Reads in 1024-byte chunks until read returns -1. Any error is logged and gives null,
     * including the IOException that HttpURLConnection throws from inputStream on an error status.
     * In that case onResponse still gets the response code, with a null body.
     */
    private fun readResponse(connection: HttpURLConnection?): ByteArray? {
        if (connection == null) {
            return null
        }
        var ins: BufferedInputStream? = null
        try {
            ins = BufferedInputStream(connection.inputStream)
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(DEFAULT_CAPACITY)
            var count: Int
            while (ins.read(buffer).also { count = it } > 0) {
                out.write(buffer, 0, count)
            }
            out.flush()
            return Utils.unzipData(out.toByteArray(), 2)
        } catch (t: Throwable) {
            Logger.error(TAG, "[readResponse] err=", t)
        } finally {
            if (ins != null) {
                try {
                    ins.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        return null
    }

    abstract fun onResponse(
        headers: Map<String, String>?,
        body: ByteArray?,
        status: Int?,
        e: Throwable?
    )

    /**
     * HttpURLConnection lists the status line under a null key, which is skipped here. A header
     * with several values keeps only its first. A response with no header fields gives null rather
     * than an empty map.
     */
    private fun readHeaders(connection: HttpURLConnection): Map<String, String>? {
        val map = HashMap<String, String>()
        val maps = connection.headerFields
        if (maps == null || maps.isEmpty()) {
            return null
        }
        for (key in maps.keys) {
            if (key == null) {
                continue
            }
            val list = maps[key]
            if (list != null && list.isNotEmpty()) {
                map[key] = list[0]
            }
        }
        return map
    }

    open fun request() {
        Logger.info(TAG, "[request] url: $url")
        val connection = buildConnection(null)
        if (connection == null) {
            onResponse(null, null, null, Exception("build connection failed"))
            return
        }
        try {
            writeRequest(connection)
        } catch (t: Throwable) {
            onResponse(null, null, null, t)
        } finally {
            try {
                connection.disconnect()
            } catch (t: Throwable) {
                Logger.error(TAG, "[request] err=", t)
            }
        }
    }

    override fun run() {
        request()
    }
}
