/*
 * Adds an X-Open-C-Sign header to outgoing requests unless their URL is on the exclusion list.
 * intercept joins the method, body content type, UTF-8 body, sorted X-Open-* headers and encoded
 * path with newlines, passes that string to NativeEncryption.a and attaches the result. If reading
 * the body or computing the value fails, the error is logged and the request is still sent, with
 * an empty body part or without the header.
 */
package com.lordaren.ktv.network.util

import com.lordaren.ktv.common.util.NativeEncryption
import com.lordaren.ktv.log.KLog
import java.io.EOFException
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class DigestInterceptor : Interceptor {

    companion object {
        // 这些请求不加签名
        private val NET_REQUEST_DIGEST_ENCODE_BLACK_LIST = listOf(
            "https://api.karaoke.example/oauth/v2/light_qr_stat",
            "https://api.karaoke.example/test/oauth/v2/light_qr_stat"
        )

        private const val TAG = "DigestInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalRequestUrl = originalRequest.url().toString()

        // 不加签名的请求直接放行
        if (NET_REQUEST_DIGEST_ENCODE_BLACK_LIST.contains(originalRequestUrl)) {
            // Excluded requests go out unchanged; exceptions are only logged and rethrown, so
            // callers see the same failure.
            try {
                return chain.proceed(originalRequest)
            } catch (e: IOException) {
                KLog.warn(TAG, "Network IOException occurred during proceed: $e")
                throw e
            } catch (e: Exception) {
                KLog.warn(TAG, "Unexpected exception occurred during proceed: $e")
                throw e
            }
        }

        val newRequestBuilder = originalRequest.newBuilder()
        val method = originalRequest.method()
        // With no body, this line is empty, so a GET contributes "GET" followed by an empty line
        // here and an empty body line below.
        val contentType = originalRequest.body()?.contentType()?.toString() ?: ""
        val methodAndContentType = "$method\n$contentType"
        var bodyContent = ""

        try {
            val requestBody = originalRequest.body()
            if (requestBody != null) {
                val buffer = Buffer()
                // Copies the body into a local buffer through writeTo; on any exception
                // bodyContent stays empty and signing still continues.
                requestBody.writeTo(buffer)
                bodyContent = buffer.readUtf8()
                buffer.close()
            }
        } catch (e: EOFException) {
            KLog.error(TAG, "EOFException occurred while reading request body: $e")
        } catch (e: IOException) {
            KLog.error(TAG, "IOException occurred while reading request body: $e")
        } catch (e: Exception) {
            KLog.error(TAG, "Unexpected exception occurred while reading request body: $e")
        }

        // Names are matched case-insensitively but sorted case-sensitively and then lowercased;
        // for example X-Open-B:2 and X-Open-A:1 become "x-open-a:1\nx-open-b:2".
        val filteredHeaderNames = originalRequest.headers().names()
            .filter { headerName -> headerName.startsWith("X-Open-", ignoreCase = true) }
        val sortedHeaders = filteredHeaderNames.sorted().joinToString("\n") { headerName ->
            val headerValue = originalRequest.header(headerName) ?: ""
            "${headerName.lowercase(Locale.getDefault())}:$headerValue"
        }
        // 签名串: method、content type、body、排序后的 X-Open-* 头、path
        val sortKey = "$methodAndContentType\n$bodyContent\n$sortedHeaders\n${originalRequest.url().encodedPath()}"

        try {
            // If this throws, the request is sent without X-Open-C-Sign rather than failing.
            val encryptedHeadersValue = NativeEncryption.a(sortKey)
            newRequestBuilder.addHeader("X-Open-C-Sign", encryptedHeadersValue)
        } catch (e: Exception) {
            KLog.error(TAG, "Encryption failed: $e")
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
