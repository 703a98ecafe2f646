/*
 * Resolves a gateway API's base URL from the SDK environment and builds request URLs from it.
 * execute prepares an OkHttp request builder with that URL and hands it to onExecute, which
 * subclasses override to produce the result. setGateway must run before execute so the base URL is
 * set.
 */
package com.lordaren.ktv.network

import android.text.TextUtils
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.network.core.TmeCall
import okhttp3.HttpUrl
import okhttp3.Request

open class GatewayEngine {

    companion object {
        private const val TAG = "GatewayEngine"
    }

    var gatewayAPI: GatewayAPI? = null
    private var baseUrl: String? = null

    fun setGateway(api: GatewayAPI): GatewayEngine {
        gatewayAPI = api
        // The product environment uses the production URIs and every other environment uses the
        // test ones. In WeSing mode the WeSing URI is used only when it is non-empty.
        baseUrl =
            if (KtvSdkManager.getInstance().isProductEnv) {
                if (KtvSdkManager.getInstance().isWeSingMode && !TextUtils.isEmpty(api.weSingServiceUri)
                ) api.weSingServiceUri else api.serviceUri

            } else {
                if (KtvSdkManager.getInstance().isWeSingMode && !TextUtils.isEmpty(api.weSingTestServiceUri)
                ) api.weSingTestServiceUri else api.testServiceUri
            }
        // The system property karaoke.server.uri, where set, replaces the host (README: the API server stand-in).
        System.getProperty("karaoke.server.uri")?.let {
            // The host part comes from the property while the configured path is kept: a property
            // value P/ and a base URL whose path is /api/ give P/api. HttpUrl.get throws on a
            // malformed base URL.
            baseUrl = it.trimEnd('/') + HttpUrl.get(baseUrl!!).encodedPath().trimEnd('/')
        }
        return this
    }

    fun onBuildUrl(path: String): String {
        // Plain concatenation, with no separator added between base and path.
        return baseUrl + path
    }

    fun execute(caller: TmeCall<*>): Any {
        val builder = Request.Builder()
        val requestUrl: String = onBuildUrl(caller.path)
        KLog.info(TAG, "requestUrl: $requestUrl")
        builder.url(requestUrl)
        return onExecute(builder, caller)
    }

    open fun onExecute(builder: Request.Builder, tmeCall: TmeCall<*>): Any {
        // The base behaviour returns an empty string; HttpGatewayEngine overrides this to return
        // an OkHttp call.
        return ""
    }
}
