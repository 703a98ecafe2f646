/*
 * Passes each request down the OkHttp chain and inspects the reply for error codes 40002 and
 * 40004. Either code leads AccountManager to refresh the access token or, when no refresh token
 * and openid are stored, to open the login activity. The HTTP status message is tried first as a
 * BaseResponse. The body is read only when that yields null; it is gunzipped if needed, decoded as
 * text and parsed as JSON. The body is peeked in the source buffer rather than consumed. Whenever
 * proceed succeeds, that same response is returned.
 */
package zenvivik.compat;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.beans.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * 拦截 40002 / 40004 错误码：可刷新时刷新令牌，否则打开登录页
 */

public final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        try {
            // A failure of the call itself is logged and rethrown unchanged, so the caller still
            // receives the exception.
            response = chain.proceed(chain.request());
        } catch (Exception e) {
            Logger3.error("AuthInterceptor", "HTTP FAILED: " + e);
            throw e;
        }
        String message = response.message();
        // message() is the HTTP reason phrase; when it is null nothing is inspected.
        if (message != null) {
            Logger3.info("AuthInterceptor", "CODE:" + response.code() + ",message:" + (message.isEmpty() ? "" : (" " + message)) + ' ' + response.request().url());
            try {
                // The status message is read as a JSON BaseResponse. A parse failure is treated
                // as no JSON status, so the body is checked instead.
                BaseResponse errResp;
                try {
                    errResp = new Gson().fromJson(message, BaseResponse.class);
                } catch (JsonParseException e) {
                    errResp = null;
                }
                if (errResp != null){
                    Logger3.info("AuthInterceptor", "code:" + errResp.getCode() + ",error_code:" + errResp.getError_code());
                    int errCode = errResp.getError_code();
                    // On this status-message path only 40002 is acted on; 40004 here passes
                    // through without action.
                    if (errCode == 40002){
                        // A refresh needs the stored access token plus its refresh token and
                        // openid. If any is missing, the login screen is opened with the
                        // application from Utils.getApp().
                        if (AccountManager.getInstance().getAccessToken() != null && AccountManager.getInstance().getAccessToken().getRefresh_token() != null && AccountManager.getInstance().getAccessToken().getOpenid() != null){
                            Logger3.info("AuthInterceptor", "response 40002, refresh token");
                            AccountManager.getInstance().refreshAccessToken(AccountManager.getInstance().getAccessToken().getRefresh_token()
                                    , AccountManager.getInstance().getAccessToken().getOpenid());
                        }else {
                            Logger3.info("AuthInterceptor", "response 40002, start login activity");
                            AccountManager.getInstance().openLoginActivity(Utils.getApp());
                        }
                    }
                }else {
                    //response error
                    Headers headers = response.headers();
                    Logger3.info("AuthInterceptor", "response is null");
                    String url = response.request().url().toString();
                    ResponseBody responseBody = response.body();
                    BufferedSource source = responseBody.source();
                    long contentLength = responseBody.contentLength();
                    // Requesting Long.MAX_VALUE loads the whole body into the source's buffer
                    // without consuming it. Reading clones of that buffer therefore leaves the
                    // body intact for whoever reads the response next.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();

                    // 如果有压缩, 则解码压缩数据
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))){
                        buffer.size();
                        // A clone is decompressed, so the compressed bytes stay in the source;
                        // buffer is then replaced by a fresh buffer holding the inflated data.
                        try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())){
                            buffer = new Buffer();
                            buffer.writeAll(gzippedResponseBody);
                        }
                    }
                    // UTF-8 is the default, and a charset declared in Content-Type overrides it.
                    Charset UTF8 = IOUtils.UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        UTF8 = contentType.charset(UTF8);
                    }
                    // A body that NetLogInterceptor.isPlainText rejects is only logged and the
                    // response returned untouched.
                    if (!NetLogInterceptor.isPlainText(buffer)) {
                        Logger3.info("AuthInterceptor", "END HTTP (binary " + buffer.size() + "-byte body omitted),url:" + url);
                        return response;
                    }
                    // contentLength is -1 when the length is unknown, so only a declared length of
                    // zero skips parsing.
                    if (contentLength != 0) {
                        String responseString = buffer.clone().readString(UTF8);
                        Logger3.info("AuthInterceptor", "END HTTP content:" + responseString + ",url:" + url);
                        if (responseString == null) {
                            return response;
                        }
                        // Text that is not valid JSON throws here and ends in the catch at the
                        // bottom.
                        JSONObject error = JSON.parseObject(responseString);
                        if (error == null) {
                            return response;
                        }
                        // getIntValue gives 0 when the key is absent, so bodies without error_code
                        // fall through.
                        int error_code = error.getIntValue("error_code");
                        if (error_code == 40002 || error_code == 40004){
                            // A request sent with a token that a refresh has since replaced needs no
                            // new refresh: that would replace the token again under the requests
                            // that use it, and each of them would refresh once more.
                            if (AccountManager.getInstance().getAccessToken() != null && !String.valueOf(response.request().header("X-Open-Access-Token")).equals(AccountManager.getInstance().getAccessToken().getAccess_token())) {
                                return response;
                            }
                            if (AccountManager.getInstance().getAccessToken() != null && AccountManager.getInstance().getAccessToken().getRefresh_token() != null && AccountManager.getInstance().getAccessToken().getOpenid() != null){
                                Logger3.info("AuthInterceptor", "response error has 40002, refresh token");
                                AccountManager.getInstance().refreshAccessToken(AccountManager.getInstance().getAccessToken().getRefresh_token()
                                        , AccountManager.getInstance().getAccessToken().getOpenid());
                            }else {
                                Logger3.info("AuthInterceptor", "response error has 40002, start login activity");
                                AccountManager.getInstance().openLoginActivity(Utils.getApp());
                            }
                        }
                    }
                }
            }catch (Throwable throwable){
                throwable.printStackTrace();
                Logger3.info("AuthInterceptor", "handle error:" + throwable.getMessage());
            }
        }
        return response;
    }
}
