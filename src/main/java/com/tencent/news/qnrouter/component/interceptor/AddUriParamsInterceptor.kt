/*
 * Copies each URI query parameter into the request as a string extra. It then stores the same
 * pairs, with an underscore before each name, under the "passThroughParams" param. Only a
 * ComponentRequest is changed; other requests pass through untouched, and the chain always
 * proceeds with the incoming intent. Both builders skip parameters whose name or value is empty.
 * For a null URI they return an empty map; after a parse error, which is logged and not thrown,
 * they return whatever was collected before it.
 */
package com.tencent.news.qnrouter.component.interceptor

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.tencent.news.chain.Chain
import com.tencent.news.chain.Request
import com.tencent.news.qnrouter.base.BaseInterceptor
import com.tencent.news.qnrouter.component.request.ComponentRequest

/**
 * 处理URI中的参数
 */
class AddUriParamsInterceptor : BaseInterceptor<Intent>() {
    public override fun handle(request: Request<Intent?>, chain: Chain<Intent?>, intent: Intent?) {
        if (request is ComponentRequest) {
            val uri = request.uri
            val params = buildQueryParams(uri)
            // Each entry here has a non-empty name and a non-empty value, because empty ones were
            // dropped while building the map.
            for ((key, value) in params) {
                request.putExtraString(key, value)
            }

            /**
             * passThroughParams 参数保存 uri 中带过来的参数，参数名带有前缀下划线(_)。
             */
            val passThroughParams = buildPassThroughParams(uri)
            request.putParam("passThroughParams", passThroughParams)
        }
        // Runs whether or not the request was a ComponentRequest, so this interceptor never stops
        // the chain.
        chain.proceed(intent)
    }

    companion object {
        /**
         * 获取页面跳转携带过来的参数
         *
         * @param uri 页面跳转的 uri
         * @return 参数的键值对
         */
        private fun buildQueryParams(uri: Uri?): MutableMap<String?, String?> {
            val params = HashMap<String?, String?>()
            if (uri == null) {
                return params
            }
            try {
                val keySet = uri.queryParameterNames
                for (key in keySet) {
                    // For a name that repeats, getQueryParameter returns its first value, so
                    // "?a=1&a=2" stores a=1.
                    val value = uri.getQueryParameter(key)
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        params.put(key, value)
                    }
                }
            } catch (e: Exception) {
                // Android's Uri throws for query access on an opaque URI such as "mailto:x". The
                // error is only logged, and the map built so far is returned.
                Log.e("AddUriParamsInterceptor", "getUriAllParameters: $uri", e)
            }
            return params
        }

        /**
         * 在 uri 参数名前添加下划线(_)
         *
         * @param uri 页面跳转的 uri
         * @return 键为原始参数名并且带有前缀下划线(_)的参数的键值对
         */
        private fun buildPassThroughParams(uri: Uri?): HashMap<String?, String?> {
            val params = HashMap<String?, String?>()
            if (uri == null) {
                return params
            }
            try {
                val keySet = uri.queryParameterNames
                for (key in keySet) {
                    val value = uri.getQueryParameter(key)
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // Example: "?id=5&_x=1" gives "_id" to 5 and "__x" to 1.
                        params.put("_$key", value)
                    }
                }
            } catch (e: Exception) {
                Log.e("AddUriParamsInterceptor", "getPassThroughParameters: $uri", e)
            }
            return params
        }
    }
}
