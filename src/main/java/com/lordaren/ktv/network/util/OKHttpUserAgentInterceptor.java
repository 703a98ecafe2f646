/*
 * Rewrites the User-Agent header of each request passing through this OkHttp interceptor to
 * "Okhttp TV/SDK <value>", using the value given to the constructor, and then passes the request
 * down the chain. An IOException from the rest of the chain is logged and rethrown. Any other
 * exception is logged and turned into a synthetic response with code 1101 and an empty body, so
 * the caller gets a failed response instead of an exception.
 */
package com.lordaren.ktv.network.util;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lordaren.ktv.log.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

/**
 * OKHttp 类型请求的 UA 拦截器
 */
@Keep
public class OKHttpUserAgentInterceptor implements Interceptor {

    /**
     * Status code for synthetic responses from getEmptyResponse; it lies outside the 100–599 range
     * of real HTTP status codes.
     */
    public static final int NETWORK_LIB_ERROR = 1101;

    private static final String DEFAULT_USER_AGENT = "Default";

    private String userAgent;

    /**
     * 构造器
     *
     * @param userAgent UA 内容，为空时使用默认值
     */
    public OKHttpUserAgentInterceptor(String userAgent) {
        // A null or empty argument falls back to DEFAULT_USER_AGENT, so the field is never empty
        // after construction and the check in intercept does not fire for instances built here.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = DEFAULT_USER_AGENT;
        }
        this.userAgent = userAgent;
    }

    /**
     * 处理异常情况
     */
    public static Response getEmptyResponse(Request request, Throwable throwable) {
        // Builds a response with no network exchange. The throwable's text goes into the message,
        // the sent and received times are -1, and the body is OkHttp's shared empty body.
        return new Response.Builder()
                .request(request)
                .code(NETWORK_LIB_ERROR)
                .message("proceed fail: " + throwable)
                .body(Util.EMPTY_RESPONSE)
                .protocol(Protocol.HTTP_1_1)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(-1L)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (TextUtils.isEmpty(userAgent)) {
            throw new IllegalArgumentException("EasyTcDownloader: User-Agent is must parameter");
        }
        Request request = chain.request();
        // Calling removeHeader before addHeader leaves exactly one User-Agent value, because
        // addHeader alone would append alongside an existing one. With the default value the
        // header becomes "Okhttp TV/SDK Default".
        request = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", String.format("Okhttp TV/SDK %s", userAgent))
                .build();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException io) {
            KLog.error(OKHttpUserAgentInterceptor.class.getSimpleName(), "intercept io error, ignore: " + io);
            throw io;
        } catch (Exception e) {
            KLog.error(OKHttpUserAgentInterceptor.class.getSimpleName(), "intercept error: " + e);
            response = getEmptyResponse(request, e);
        }
        return response;
    }
}
