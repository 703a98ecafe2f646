/*
 * Reports the outcome of requests whose URL ends with a listed path through a KtvReporter
 * reporter. intercept starts the reporter before proceeding and records the status in errorCode
 * and errMsg. A finally block then passes these values, along with the URL's last path segment, to
 * reportResult. I/O errors are rethrown after reporting, and other exceptions are turned into an
 * empty response.
 */
package com.lordaren.ktv.network.util

import com.lordaren.ktv.log.KLog
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter
import com.lordaren.qqmusic.ktv.report_trace.ReportApi2
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkReportInterceptor : Interceptor {
    private val TAG = "NetworkReportInterceptor"
    /**
     * Matched as suffixes of the full URL string, so a query string prevents a match and no report
     * is made.
     */
    private val NET_REQUEST_REPORT_WHITE_LIST = listOf(
        "/oauth/v2/light_qr_code",
        "/oauth/v2/access_token",
        "/oauth/v2/refresh_token",
        "/get_song_url",
        "/get_mv_url",
        "/get_work_info",
        "/get_recom_work",
        "/get_user_work"
    )
    private val KEY_REQUEST_NET = "kiot_network_request"

    /**
     * Returns the text after the last slash, so ".../oauth/v2/access_token" gives "access_token";
     * a string with no slash is returned whole, and null gives an empty string.
     */
    private fun getShortUrl(url: String?): String {
        try {
            url?.split("/")?.run {
                if (size > 1) return this[lastIndex]
            }
        } catch (e: Exception) {
            KLog.error(TAG, "getShortUrl: $e")
            return ""
        }
        return url ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalRequestUrl = originalRequest.url().toString()
        
        // Get reporter for KtvReporter
        val reporter = NET_REQUEST_REPORT_WHITE_LIST
            .firstOrNull { originalRequestUrl.endsWith(it) }
            ?.let { KtvReporter.getReporter(KEY_REQUEST_NET).start() }

        // Stays -1 when proceed throws, so reports for failed calls carry -1 and a null message.
        var errorCode = -1
        var errMsg: String? = null
        try {
            // Try to proceed with the request
            val response = chain.proceed(originalRequest)
            
            // Collect status for the report
            errorCode = if (response.isSuccessful) 0 else response.code()
            errMsg = response.message()
            
            return response
        } catch (e: IOException) {
            KLog.error(TAG, "intercept io error, ignore: $e")
            throw e
        } catch (e: Exception) {
            KLog.error(TAG, "intercept error: $e")
            return OKHttpUserAgentInterceptor.getEmptyResponse(originalRequest, e)
        } finally {
            reportResult(originalRequestUrl, reporter, errorCode, errMsg)
        }
    }

    private fun reportResult(url: String, reporter: ReportApi2?, errorCode: Int, errMsg: String?) {
        if (NET_REQUEST_REPORT_WHITE_LIST.any { url.endsWith(it) }) {
            val extraMap = HashMap<String, String>()
            val shortUrl = getShortUrl(url)
            extraMap["request_url"] = shortUrl
            // Report using KtvReporter
            try {
                reporter?.extras(extraMap)?.report(errorCode, errMsg)
            } catch (e: Exception) {
                KLog.error(TAG, "Error reporting with KtvReporter: ${e.message}")
            }
        }
    }
}
