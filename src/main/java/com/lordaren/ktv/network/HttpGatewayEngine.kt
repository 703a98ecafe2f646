/*
 * Builds authenticated OkHttp calls for gateway requests and keeps the shared main and report
 * clients in HttpExecutor in step with the configured timeouts. Every use of client or
 * reportClient first checks that the stored client exists and matches the current read and connect
 * timeouts; if not, the client is rebuilt under a lock. onExecute adds app, timestamp, language,
 * token and per-call headers, then chooses a JSON or multipart body. It returns an unexecuted
 * call: from the report client for the common-report path, and from the main client otherwise.
 * resetClient forces both clients to be rebuilt.
 */
package com.lordaren.ktv.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lordaren.ktv.common.util.GlobalConfig
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.api.bean.UploadRequestInfo
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.util.DigestInterceptor
import com.lordaren.ktv.network.util.HttpExecutor
import com.lordaren.ktv.network.util.NetworkReportInterceptor
import java.io.File
import java.security.SecureRandom
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

open class HttpGatewayEngine(
    private val tokenEngine: TokenEngine?,
) : GatewayEngine() {

    private val TAG = "HttpGatewayEngine"

    /**
     * Guards the rebuild of both the main and the report client; each engine instance has its own
     * lock.
     */
    private val mLock = Any()

    /**
     * Trace ids equal to this value are redrawn by generateTraceId.
     */
    private var INVALID_ID: Long = 0

    private val random: SecureRandom = SecureRandom()

    private fun ensureHttpClient() {
        val httpReadTimeout: Int =
            GlobalConfig.getLocalHttpReadTimeout()
                .toInt()
        val httpConnectTimeout: Int =
            GlobalConfig.getLocalHttpConnectTimeout()
                .toInt()
        val httpClient: OkHttpClient? = HttpExecutor.get().httpClient
        // This is a double check. The unlocked test skips locking in the common case, and the
        // repeat under mLock keeps two threads from both building a client. If either timeout in
        // GlobalConfig changes, for example read timeout from 10000 to 15000 ms, the stored client
        // no longer matches and is replaced.
        if (httpClient == null || httpClient.readTimeoutMillis() != httpReadTimeout || httpClient.connectTimeoutMillis() != httpConnectTimeout) {
            synchronized(mLock) {
                val httpClient2: OkHttpClient? = HttpExecutor.get().httpClient
                if (httpClient2 == null || httpClient2.readTimeoutMillis() != httpReadTimeout || httpClient2.connectTimeoutMillis() != httpConnectTimeout) {
                    HttpExecutor.get().httpClient = (ensureHttpClientInternal())
                }
            }
        }
    }

    /**
     * Builds a new client with the digest interceptor on the application chain and the report
     * interceptor on the network chain. Any exception is logged and null is returned, and callers
     * store that null as is.
     */
    private fun ensureHttpClientInternal(): OkHttpClient? {
        return try {
            val httpClient: OkHttpClient
            val httpReadTimeout: Int =
                GlobalConfig.getLocalHttpReadTimeout()
                    .toInt()
            val httpConnectTimeout: Int =
                GlobalConfig.getLocalHttpConnectTimeout()
                    .toInt()
            // These limits are read here only for the log line; onExecute copies the same values
            // onto each call.
            val tokenExpiredMaxRetryTime: Int = GlobalConfig.getMainLevel()
            val socketTimeoutMaxRetryTime: Int = GlobalConfig.getBackupLevel()
            KLog.info(
                TAG,
                "ensureHttpClientInternal tokenExpiredMaxRetryTime: $tokenExpiredMaxRetryTime socketTimeoutMaxRetryTime: $socketTimeoutMaxRetryTime"
            )
            // Locks on the class, so client builders from all engine instances are created one at
            // a time.
            synchronized(HttpGatewayEngine::class.java) {
                val trustAll: Boolean = GlobalConfig.isTrustAll()
                val builder: OkHttpClient.Builder = HttpExecutor.get()
                    .createClientBuilder(trustAll, httpConnectTimeout, httpReadTimeout)
                builder.addInterceptor(DigestInterceptor())
                builder.addNetworkInterceptor(NetworkReportInterceptor())
                httpClient = builder.build()
            }
            httpClient
        } catch (e: Exception) {
            KLog.error(TAG, "ensureHttpClient error: $e")
            null
        }
    }

    private fun ensureReportHttpClient() {
        val httpReadTimeout: Int =
            GlobalConfig.getLocalHttpReadTimeout()
                .toInt()
        val httpConnectTimeout: Int =
            GlobalConfig.getLocalHttpConnectTimeout()
                .toInt()
        val reportHttpClient: OkHttpClient? = HttpExecutor.get().reportHttpClient
        // Same double-checked rebuild as ensureHttpClient, applied to the report client.
        if (reportHttpClient == null || reportHttpClient.readTimeoutMillis() != httpReadTimeout || reportHttpClient.connectTimeoutMillis() != httpConnectTimeout) {
            synchronized(mLock) {
                val reportHttpClient2: OkHttpClient? =
                    HttpExecutor.get().reportHttpClient
                if (reportHttpClient2 == null || reportHttpClient2.readTimeoutMillis() != httpReadTimeout || reportHttpClient2.connectTimeoutMillis() != httpConnectTimeout) {
                    HttpExecutor.get()
                        .setReportHttpClient(ensureHttpClientInternal())
                }
            }
        }
    }

    private val client: OkHttpClient
        private get() {
            // Every read re-checks the timeouts, so a config change takes effect on the next
            // request.
            ensureHttpClient()
            return HttpExecutor.get().httpClient
        }

    private val reportClient: OkHttpClient
        private get() {
            ensureReportHttpClient()
            return HttpExecutor.get().reportHttpClient
        }

    fun generateTraceId(): Long {
        var id: Long
        do {
            // Redraws until the absolute value differs from INVALID_ID, so zero is never returned.
            id = Math.abs(random.nextLong())
        } while (id == INVALID_ID)
        return id
    }

    override fun onExecute(builder: Request.Builder, caller: TmeCall<*>): Any {
        if (caller !is KtvRetrofitAPIImpl.HttpTmeCall<*>) {
            // Calls of any other type get a bare request with none of the headers or body set
            // below.
            return client.newCall(builder.build())
        }

        val call = (caller as KtvRetrofitAPIImpl.HttpTmeCall<*>)
        // Retry limits come from the backup and main levels in GlobalConfig on every execution.
        call.socketTimeoutMaxRetryTime = GlobalConfig.getBackupLevel()
        call.tokenExpiredMaxRetryTime = GlobalConfig.getMainLevel()

        val bodyString = call.bodyString ?: ""
        val gatewayAPI = gatewayAPI!!

        builder.addHeader("X-Open-App-ID", KtvSdkManager.getInstance().getAppId())
        // Seconds since the epoch, truncated: 5_999 ms is sent as 5.
        builder.addHeader("X-Open-Ts", (System.currentTimeMillis() / 1000).toString())

        //wesing header
        if (KtvSdkManager.getInstance().isWeSingMode) {
            val weSingLanguage = KtvSdkManager.getInstance().getWeSingLanguage()
            if (weSingLanguage != null) {
                builder.addHeader("X-Language", weSingLanguage)
            }
        }

        // Token headers are added only when the API needs a token and a token engine was given. A
        // null token is sent as an empty value.
        if (gatewayAPI.needToken && tokenEngine != null) {
            val token: String? = tokenEngine.getToken()
            builder.addHeader("X-Open-Access-Token", token ?: "")
                .addHeader("Device-ID", KtvSdkManager.getInstance().getImei())

            // A null caller makes this comparison false, so X-Open-ID is left out in that case
            // too.
            if (call.caller?.skipOpenId == false) {//需要OpenId的时候，需要OpenId
                builder.addHeader("X-Open-ID", tokenEngine.getOpenId())
            }
        }

        // Per-call headers go last and are appended, so a name already set above is sent twice.
        if (call.headerMap != null) {
            val ite = call.headerMap.entries.iterator()
            while (ite.hasNext()) {
                val (key, value) = ite.next()
                builder.addHeader(key, value)
            }
        }

        // An empty body leaves the builder on its default GET method.
        if (!TextUtils.isEmpty(bodyString)) {
            // Upload APIs are recognised by the prefix of their production service URI, whichever
            // base URL was actually chosen.
            if (gatewayAPI.serviceUri.startsWith("https://upload.karaoke.example")) {
                // 上传请求：bodyString 为 UploadRequestInfo 的 json，ugc_file 是本地文件路径
                val type = object : TypeToken<UploadRequestInfo?>() {}.type
                val requestInfo: UploadRequestInfo =
                    Gson().fromJson(bodyString, type)
                // The file part is read from ugc_file when the call runs, so the path must still
                // point at a readable file at that time.
                val mutableFile = File(requestInfo.ugc_file)
                val data = requestInfo.data
                val formBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("data", data)
                    .addFormDataPart(
                        "ugc_file", mutableFile.name,
                        RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            mutableFile
                        )
                    )
                    .build()
                builder.post(formBody)
            } else {
                builder.post(
                    RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        bodyString
                    )
                )
                // Only a JSON-bodied request to the common-report path uses the report client;
                // everything else falls through to the main client.
                if (TextUtils.equals(
                        "/karaoke/report/v2/common_report",
                        call.path
                    )
                ) {
                    KLog.debug(TAG, "use report client")
                    return reportClient.newCall(builder.build())
                }
            }
        }
        // The call is returned unexecuted, and the caller decides how to run it.
        return client.newCall(builder.build())
    }

    fun resetClient() {
        KLog.info(TAG, "resetClient")
        // Clearing each client first forces a rebuild even when the timeouts have not changed. The
        // download client is reset through HttpExecutor.
        HttpExecutor.get().setHttpClient(null)
        ensureHttpClient()
        HttpExecutor.get().setReportHttpClient(null)
        ensureReportHttpClient()
        HttpExecutor.get().resetDownloadHttpClient()
    }

}
