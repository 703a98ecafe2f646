/*
 * Requests a shortened form of a long URL through a Retrofit service obtained from
 * KtvRetrofitService and returns the result through a plain Kotlin callback. ShortUrlCallback
 * turns the network layer's success and failure hooks into calls to that callback. Every outcome
 * is posted through one shared main-looper Handler, so callers get the result on the UI thread.
 */
package com.lordaren.ktv.qrcode.shorturl

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import zenvivik.compat.ShortUrlResponse
import zenvivik.compat.ShortUrlService

object ShortUrlUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns at once; the callback later gets the short URL, an empty string when the response
     * carries none, or null on failure.
     */
    fun shortenUrl(longUrl: String, callback: (String?) -> Unit) {
        KtvRetrofitService.get()
            .getService(ShortUrlService::class.java)
            .getShortUrl(longUrl, 270)
            .enqueue(ShortUrlCallback(callback))
    }

    class ShortUrlCallback(
        private val onResultCallback: (String?) -> Unit
    ) : TmeCallback<ShortUrlResponse?>() {

        override fun onSuccess(call: TmeCall<*>?, rsp: ShortUrlResponse?) {
            handleResponse(call, rsp)
        }

        override fun onFail(call: TmeCall<*>?, throwable: Throwable) {
            logFailure(throwable.message)
            mainHandler.post { onResultCallback(null) }
        }

        fun handleResponse(
            call: TmeCall<*>?,
            resp: ShortUrlResponse?
        ) {
            try {
                val shortUrl = resp?.shortUrl ?: ""
                Log.d(TAG, "short_url: $shortUrl")
                mainHandler.post { onResultCallback(shortUrl) }
            } catch (e: Exception) {
                Log.d(TAG, "resp short_url ex: ${e.message}")
                mainHandler.post { onResultCallback(null) }
            }
        }

    }

    private fun logFailure(message: String?) {
        Log.i(TAG, "加载失败: $message")
    }

    private const val TAG = "ShortUrlUtil"
}
