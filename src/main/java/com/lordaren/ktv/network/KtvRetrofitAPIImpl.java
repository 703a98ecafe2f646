/*
 * Turns annotated service-interface methods into HTTP calls against named gateways.
 * onCreateMethodCaller reads the interface's Gateway annotation and builds an OpenApiCaller, which
 * parses the method's return type, path, GET/default verb, attributes and Param/Header arguments
 * once. Each invocation yields an HttpTmeCall; for gateways that need a token, the call gets this
 * class as its interceptor, and onEnqueue runs a token interceptor chain whose finish callback
 * triggers executeSend. Sending and cancelling run on the looper of SDKToken's refresh-token
 * handler, where the engine registered for the gateway builds an OkHttp Call. Responses are
 * decoded as OpenApiResponse envelopes, token-expiry codes clear the token and re-enqueue, and
 * timeouts or DNS failures reset the client and resend; the static engine map and debug flag are
 * shared by every instance.
 */
package com.lordaren.ktv.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordaren.ktv.ResponseException;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.common.chain.ChainInterceptor;
import com.lordaren.ktv.common.chain.ChainCallback;
import com.lordaren.ktv.common.chain.InterceptorChain;
import com.lordaren.ktv.common.os.info.NetworkMonitor;
import com.lordaren.ktv.common.os.info.NetworkState;
import com.lordaren.ktv.common.os.info.NetworkStateListener;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.common.util.KServiceManager;
import com.lordaren.ktv.common.util.KTVTypeToken;
import com.lordaren.ktv.common.util.ServerPinger;
import com.lordaren.ktv.network.anno.Attributes;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Get;
import com.lordaren.ktv.network.anno.Header;
import com.lordaren.ktv.network.anno.JceFormat;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.anno.SecondPath;
import com.lordaren.ktv.network.api.bean.OpenApiResponse;
import com.lordaren.ktv.network.core.KtvLoginParams;
import com.lordaren.ktv.network.core.SDKToken;
import com.lordaren.ktv.network.core.TmeCall;
import com.lordaren.ktv.network.core.TmeCallStatus;
import com.lordaren.ktv.network.core.TmeCallback;
import com.lordaren.ktv.network.core.TmeServiceRetrofit;
import com.lordaren.ktv.network.util.DnsPool;
import com.lordaren.ktv.network.util.Utils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 接口调用步骤
 * 1.token拦截器，参数拦截器
 * 2.执行请求
 * 3.数据处理
 * 4.回调结果
 */
public class KtvRetrofitAPIImpl extends TmeServiceRetrofit implements TmeCall.OnCallInterceptor {

    /**
     * Tag for every log line written by this class and its nested calls.
     */
    private static final String TAG = "KTVRetrofit";

    /**
     * Minimum gap in milliseconds (60 000, one minute) between ping rounds started by
     * pingIfNeeded.
     */
    public static final int PING_INTERVAL = 60 * 1000;

    /**
     * Holds the latest pinger while a ping round is outstanding; pingIfNeeded returns early while
     * it is non-null, and a delayed task clears it 3000 ms after the round starts.
     */
    public WeakReference<ServerPinger> mPingerRef;

    /**
     * Single Gson shared by all envelope and payload decoding; pretty printing only affects
     * serialization, not parsing.
     */
    private static Gson sGson = new GsonBuilder().setPrettyPrinting().create();

    public static Gson getGson() {
        return sGson;
    }

    /**
     * Envelope error code that dispatchResult treats as success and that dispatchErrorResult
     * refuses to report as a failure code.
     */
    private static final int CODE_SUCCESS = 0;
    /**
     * Code for transport failures in onFailure, sub-code for HTTP errors in
     * dispatchNetworkErrorResult, and the fallback code in dispatchErrorResult.
     */
    private static final int CODE_NETWORK_DEFAULT_ERROR = -1100;
    /**
     * Code given to a token-chain failure whose throwable is not a ResponseException.
     */
    public int ERROR_LOGIN_DEFAULT_ERROR = -1200;
    /**
     * Replaces the chain's own code when the token chain fails with the exact message "get token
     * not login".
     */
    public int ERROR_LOGIN_INTERCEPT = 40010;

    /*** token过期 */
    private static final int CODE_TOKEN_EXPIRED = 40002;
    /*** 多设备登陆冲突Code */
    private static final int CODE_TOKEN_EXPIRED_BY_MULTI_DEVICE = 40004;

    /**
     * Request header whose value is cut to its first six characters in the debug request log,
     * unless the host id is "dev".
     */
    private static final String HEADER_TOKEN = "X-Open-Access-Token";

    /**
     * Gates println and the per-request debug log for all instances; starts true and is changed
     * only through debug().
     */
    private static boolean enableDebugLog = true;

    /**
     * HTTP请求引擎
     */
    private static final Map<GatewayAPI, GatewayEngine> engineMap = new ConcurrentHashMap<>(2);

    /**
     * Supplies the interceptor chain in onEnqueue and is passed to each HttpGatewayEngine built in
     * the constructor; when null, onEnqueue returns false and builds no chain.
     */
    private TokenEngine tokenEngine;

    /**
     * One listener shared by every token chain started from this instance.
     */
    private TokenChainListenerImpl chainListener;

    /**
     * uptimeMillis of the last ping round; it starts at 0, so the first eligible failure is
     * allowed to ping.
     */
    public long mLastPingTime;

    /**
     * Kept in a static field so the listener registered in the static block stays referenced for
     * the life of the class.
     */
    private static HttpNetworkObserver networkObserver;

    /**
     * Per-method metadata built once by reflection and reused for every invocation; call() wraps
     * each argument array in a fresh HttpTmeCall that reads this metadata.
     */
    public class OpenApiCaller extends MethodCaller<HttpTmeCall> {

        /**
         * Selects the engine in sendReqInternal and decides in call() whether the token
         * interceptor is attached.
         */
        private GatewayAPI gateway;
        /**
         * The single type argument of the generic return type, e.g. String for TmeCall<String>;
         * used as the data type inside OpenApiResponse, or as the whole body type when the
         * envelope is skipped.
         */
        private Type responseClazz;//返回的obj类型
        /**
         * One entry per Param or Header annotation, in parameter order; parseParams pairs entry i
         * with argument i, so the two line up only when every parameter carries exactly one of
         * these annotations.
         */
        private List<Pair<Class<?>, String>> paramList = new ArrayList<>(4);// http Component type => param name
        /**
         * Counts Param entries only, because Header entries do not go into the body; a GET method
         * may have at most one.
         */
        private int paramCount = 0;
        /**
         * Set by JceFormat; such responses bypass the OpenApiResponse envelope and are decoded
         * straight into responseClazz.
         */
        private boolean isJceFormat = false;

        public OpenApiCaller(final Class<?> serviceClazz, GatewayAPI gateway, final Method method) {
            super(serviceClazz, method);
            this.gateway = gateway;

            // The cast requires a parameterized return type such as TmeCall<Foo>; a method with a
            // raw return type fails here with ClassCastException.
            Type[] typs = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments();
            if (typs == null || typs.length != 1) {
                println("error " + method);
                throw new IllegalArgumentException("Method " + method + " must assign TmeCall<?>");
            }
            Type typ = typs[0];
            // Rejects type variables and wildcards, e.g. TmeCall<T> or TmeCall<? extends Foo>,
            // because Gson needs a concrete type to decode into.
            if (Utils.hasUnresolvableType(typ)) {
                throw new IllegalArgumentException("Method return type must not include a type variable or wildcard: "
                        + typ + " in " + method);
            }
            this.responseClazz = typ;

            isJceFormat = method.getAnnotation(JceFormat.class) != null;

            // When isWeSingMode() is true, a non-empty SecondPath wins; otherwise Path is used,
            // and with neither annotation the path stays null.
            if (KtvSdkManager.getInstance().isWeSingMode()) {
                SecondPath secondPath = method.getAnnotation(SecondPath.class);
                String secondValue = null;
                if (secondPath != null) {
                    secondValue = secondPath.value();
                }
                if (TextUtils.isEmpty(secondValue)) {
                    Path path = method.getAnnotation(Path.class);
                    secondValue = path != null ? path.value() : null;
                }
                path = secondValue;
            } else {
                // Outside that mode the Path annotation is required; a method without it fails
                // with NullPointerException.
                this.path = method.getAnnotation(Path.class).value();
            }
            if (responseClazz == null) {
                println("error responseClazz not found " + method);
                throw new IllegalArgumentException("Method " + method + " response type not found!");
            }
            //请求方法处理。。。。。。
            this.requestMethod = method.getAnnotation(Get.class) != null ? HTTP_GET_METHOD : HTTP_DEFAULT_METHOD;
            //属性处理
            parseCallAttributes(method);

            // 参数类型处理
            Type[] parameters = method.getGenericParameterTypes();
            // Indexed in step with the parameter types, so annotationArrays[i] describes parameter
            // i.
            Annotation[][] annotationArrays = method.getParameterAnnotations();

            if (parameters != null && annotationArrays != null) {
                for (int i = 0; i < parameters.length; i++) {
                    Type parameterType = parameters[i];
                    Annotation[] annotationArray = annotationArrays[i];
                    // A parameter with neither annotation adds no entry, which shifts the index
                    // pairing that parseParams relies on.
                    if (annotationArray != null && annotationArray.length > 0) {
                        for (Annotation an : annotationArray) {
                            if (an instanceof Param) {
                                Param httpParam = (Param) an;
                                paramList.add(new Pair<Class<?>, String>(Param.class, httpParam.value()));
                                paramCount++;
                            } else if (an instanceof Header) {
                                Header httpHeader = (Header) an;
                                paramList.add(new Pair<Class<?>, String>(Header.class, httpHeader.value()));
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reads the Attributes value as a JSON object; the keys attr_no_openid and
         * attr_do_not_print_request can only switch their flags on. A value that is not valid JSON
         * fails caller creation with IllegalArgumentException.
         */
        private void parseCallAttributes(final Method method) {
            Attributes attributes = method.getAnnotation(Attributes.class);
            if (attributes == null) {
                return;
            }
            String value = attributes.value();

            try {
                JSONObject attrJsonObject = new JSONObject(value);
                boolean skipOpenId = attrJsonObject.optBoolean("attr_no_openid", false);
                if (skipOpenId) {
                    this.skipOpenId = true;
                }
                if (attrJsonObject.optBoolean("attr_do_not_print_request", false)) {
                    doNotPrintRequest = true;
                }
            } catch (Exception e) {
                println("'Attributes' value is not json: " + method);
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public HttpTmeCall call(final Object[] args) {
            // A new call object per invocation, so retry counters, the send id and parsed
            // parameters belong to that invocation only.
            HttpTmeCall httpCall = new HttpTmeCall(KtvRetrofitAPIImpl.this, this, args);
            // Calls on other gateways get no interceptor, and no token chain runs for them.
            if (gateway.needToken) {
                httpCall.setOnCallInterceptor(KtvRetrofitAPIImpl.this);
            }
            return httpCall;
        }
    }

    /**
     * 默认网络请求
     */
    public static class HttpTmeCall<Rsp> extends TmeCall<Rsp> implements Handler.Callback, Callback {

        /**
         * Shared, read-only metadata of the service method behind this call.
         */
        public final OpenApiCaller caller;
        private final KtvRetrofitAPIImpl httpRetrofit;
        /**
         * Handler on the refresh-token looper; sends, cancels and the ping-gate reset all run
         * there, which serializes parameter parsing, engine execution and changes to httpCall.
         */
        private final Handler callHandler;
        /**
         * Replaced on every send or retry, and set to null by cancelInternal.
         */
        private Call httpCall;

        public HttpTmeCall(final KtvRetrofitAPIImpl httpRetrofit, final OpenApiCaller caller, final Object[] args) {
            setArgs(args);
            this.httpRetrofit = httpRetrofit;
            this.caller = caller;
            // The looper is taken from SDKToken's refresh-token handler at construction, so that
            // handler must exist before any call is built.
            this.callHandler = new Handler(SDKToken.INSTANCE.getRefreshTokenHandler().getLooper(), this);
        }

        /**
         * Fresh per attempt; it ties the request log to the response and failure logs.
         */
        private long sendId;
        private long beginTimeMs;
        /**
         * Starts as the shared immutable empty map; obtainMap swaps in a mutable map on first use.
         */
        private Map<String, Object> param = Collections.emptyMap();

        /**
         * The identity check against the emptyMap singleton detects that nothing has been written
         * yet.
         */
        public Map<String, Object> obtainMap() {
            if (param == Collections.<String, Object>emptyMap()) {
                param = new LinkedHashMap<>();
            }
            return param;
        }

        /**
         * Builds the payload from the arguments: Param values go into a JSON body, Header values
         * into headerMap, and for GET the String Param becomes a URL suffix. bodyString is reset
         * to "{}" first, so a call with no arguments or annotated parameters still sends an empty
         * JSON object.
         */
        private void parseParams(boolean isGet) {
            bodyString = "{}";
            if (isArgsEmpty()
                    || caller.paramList.isEmpty()) {
                return;
            }
            // Checked on every send, on the handler thread; e.g. a GET method with two Param
            // parameters throws here rather than at caller creation.
            if (isGet && caller.paramCount > 1) {
                throw new IllegalArgumentException("'GET' Request must only have one 'Param'");
            }
            JSONObject json = new JSONObject();
            try {
                Object[] objs = this.getArgs();
                List<Pair<Class<?>, String>> paramList = caller.paramList;
                final int checkCount = paramList.size();
                for (int i = 0; i < checkCount; i++) {
                    // Argument i is read for paramList entry i.
                    Object obj = objs[i];
                    Class component = paramList.get(i).first;
                    String key = paramList.get(i).second;

                    if (obj != null) {
                        if (component == Param.class) {
                            if (obj instanceof Collection) {
                                JSONArray jsonArray = new JSONArray();
                                Iterator iterator = ((Collection) obj).iterator();
                                Gson gson = new Gson();
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    // Strings and boxed numbers are stored as they are; any other
                                    // element goes through Gson and must serialize to a JSON
                                    // object, or the JSONObject constructor throws and the catch
                                    // below leaves bodyString at "{}".
                                    if (item instanceof String || item instanceof Integer || item instanceof Long || item instanceof Double || item instanceof Float) {
                                        jsonArray.put(item);
                                    } else {
                                        String str = gson.toJson(item);
                                        JSONObject object = new JSONObject(str);
                                        jsonArray.put(object);
                                    }
                                }
                                json.put(key, jsonArray);
                            } else if (obj instanceof Map) {
                                Map map = (Map) obj;
                                // The map's entries become a nested JSON object under the
                                // parameter's key.
                                JSONObject jsonObject = new JSONObject(map);
                                json.put(key, jsonObject);
                            } else if (isGet && obj instanceof String) {
                                // The only String param of a GET request is used to build the GET URL.
                                getUrlParams = (String) obj;
                                // The suffix is appended to caller.path verbatim, e.g. path "/a"
                                // with "?id=1" gives "/a?id=1", so it must carry its own
                                // separator; any Params or Headers after it are never read.
                                break; // ignore other params
                            } else {
                                json.put(key, obj);
                            }
                        } else if (component == Header.class) {
                            // Created lazily, only when the method has a Header argument with a
                            // non-null value.
                            if (headerMap == null) {
                                headerMap = new LinkedHashMap<>(2);
                            }
                            headerMap.put(key, obj.toString());
                        }
                    }
                }
                // Reached only if every parameter serialized; on any exception bodyString keeps
                // the "{}" set at the start.
                bodyString = json.toString();
            } catch (Exception e) {
                println("Request error: " + e);
            }
        }

        @Override
        public void onSendReq() {
            // Runs inline when already on the handler's looper; otherwise it posts MSG_SEND_REQ so
            // the send runs there.
            if (Looper.myLooper() == callHandler.getLooper()) {
                sendReqInternal();
            } else {
                callHandler.sendEmptyMessage(MSG_SEND_REQ);
            }
        }

        public void sendReqInternal() {
            // A cancelled call sends nothing, including a retry that was queued before the cancel.
            if (isCancel()) {
                return;
            }
            // A new id and start time for each attempt, so retries log under a fresh id and
            // elapsed time covers only the latest attempt.
            sendId = generateSendId();
            beginTimeMs = SystemClock.uptimeMillis();
            GatewayEngine engine = httpRetrofit.getGatewayEngine(caller.gateway);

            boolean isGET = HTTP_GET_METHOD.equals(caller.requestMethod);
            // 解析参数对象，规则参考 @see #parseParams
            parseParams(isGET);
            // 填充并设置真实path
            if (isGET) {
                // For GET, the URL suffix taken from the String Param is appended to the declared
                // path.
                this.path = caller.path + getUrlParams;
            } else {
                this.path = caller.path;
            }
            // A null Call from the engine leaves both URLs empty and skips enqueue below, so no
            // callback fires for that attempt.
            httpCall = (Call) engine.execute(this);

            // The short URL drops known gateway base URIs and is used in logs; the full URL keeps
            // them.
            setUrl(getShortUrl(httpCall));
            setFullUrl(getRawUrl(httpCall));

            // 仅发包调试模式打印发送请求日志
            if (enableDebugLog) {
                List<String> headers = new ArrayList<>();
                headers.add("Uri(" + sendId + "): " + getShortUrl(httpCall));
                Headers httpHeaders = null;
                if (httpCall != null) {
                    httpHeaders = httpCall.request().headers();
                }
                if (httpHeaders != null && httpHeaders.size() > 0) {
                    for (int i = 0; i < httpHeaders.size(); i++) {
                        String name = httpHeaders.name(i);
                        String value = httpHeaders.value(i);
                        //实验室sdk包不隐藏
                        boolean isHideToken = (!Objects.equals(KtvSdkManager.getInstance().getHostId(), "dev")) && HEADER_TOKEN.equals(name);
                        // A long token shows only its first six characters, while values of six
                        // characters or fewer are logged whole.
                        if (value.length() > 6 && isHideToken) {
                            value = value.substring(0, 6);
                        }
                        headers.add(name + " = " + value);
                    }
                }
                String[] strings = new String[headers.size()];
                headers.toArray(strings);
                Object requestString = null;
                if (!caller.doNotPrintRequest) {
                    // Logs the map filled through obtainMap when present, otherwise the JSON body,
                    // and nothing when the method opted out.
                    requestString = (param == null || param.isEmpty()) ? bodyString : param;
                }
                TmeLog.formatPrintln(TAG, requestString, strings);
            }

            if (httpCall != null) {
                // OkHttp delivers onResponse or onFailure on its own dispatcher thread, not on
                // callHandler's looper.
                httpCall.enqueue(this);
            }
        }

        /**
         * Ids start at 10001 and rise by one per send; when the counter passes sMaxSendId it is
         * set back to 10000. The value that passed the limit is still returned once, and the next
         * send yields 10001.
         */
        private static long generateSendId() {
            int sendId = sSendIdGenerator.incrementAndGet();
            if (sendId > sMaxSendId) {
                sSendIdGenerator.set(10000);
            }
            return sendId;
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Returning false lets the Handler's own handleMessage run afterwards as well; unknown
            // message codes are ignored.
            switch (msg.what) {
                case MSG_SEND_REQ:
                    sendReqInternal();
                    break;
                case MSG_CNACEL:
                    cancelInternal();
                    break;
            }
            return false;
        }

        @Override
        public synchronized void onCancel() {
            println("cancel " + sendId);
            if (Looper.myLooper() == callHandler.getLooper()) {
                cancelInternal();
            } else {
                callHandler.sendEmptyMessage(MSG_CNACEL);
            }
        }

        /**
         * Cancelling an OkHttp call makes OkHttp report it through onFailure; clearing the field
         * makes a second cancel a no-op.
         */
        private void cancelInternal() {
            println("cancelInternal " + sendId);
            try {
                if (this.httpCall != null) {
                    this.httpCall.cancel();
                    this.httpCall = null;
                }
            } catch (Exception e) {
                println("cancel error: " + e);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Marks the call finished, records elapsed time, and sets code -1100 with sub-code -1
            // and the cleaned-up exception text.
            setStatus(TmeCallStatus.FINISH);
            setUseTimeMs(SystemClock.uptimeMillis() - beginTimeMs);
            println("url: " + getShortUrl(call) + ", sendId: " + sendId  + ", response fail: " + e);
            Throwable throwable = formatException(e);
            setRetCode(CODE_NETWORK_DEFAULT_ERROR, -1, "response fail: " + throwable, null);
            final ResponseException responseException = new ResponseException(getCode(), getSubCode(), getMsg(), throwable);
            // 超时或域名解析失败时重置client并重试，必要时ping服务器
            if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
                resetHttpClient();
                if (socketTimeoutRetryTime < getSocketTimeoutMaxRetryTime()) {
                    KLog.debug(TAG, "retryTime: " + socketTimeoutRetryTime + ", tokenExpiredRetryTime: " + getSocketTimeoutMaxRetryTime() + ", reason: " + throwable);
                    socketTimeoutRetryTime++;
                    setStatus(TmeCallStatus.IDLE);
                    onSendReq();

                    // The host and port of the request that failed are probed.
                    HttpUrl httpUrl = call.request().url();
                    String host = httpUrl.host();
                    int port = httpUrl.port();
                    pingIfNeeded(host, port);
                    return;
                } else {
                    KLog.debug(TAG, "retryTime exceed");
                }
            }
            // Exceptions thrown by the callback are swallowed, so they cannot escape into OkHttp's
            // dispatcher thread.
            TmeCallback tmeCallback = getCallback();
            if (tmeCallback != null) {
                try {
                    tmeCallback.dispatchFail(this, responseException);
                } catch (Throwable ignored) {}
            }
        }

        /**
         * Starts at most one ping round at a time, only after PING_INTERVAL since the last round
         * and only when NetworkMonitor.refreshThrottled() returns true. A round pings the failed
         * host and a fixed public host, and any exception is logged and dropped.
         */
        private void pingIfNeeded(String host, int port) {
            try {
                // 两次ping之间至少间隔PING_INTERVAL
                if (httpRetrofit.mPingerRef != null) {
                    return;
                }
                long curTime = SystemClock.uptimeMillis();
                if (curTime - httpRetrofit.mLastPingTime <= PING_INTERVAL) {
                    println("mLastPingTime " + httpRetrofit.mLastPingTime);
                    return;
                }
                // This check comes before mLastPingTime is updated, so a skipped attempt does not
                // delay the next eligible one.
                if (!NetworkMonitor.refreshThrottled()) {
                    println("no network, ignore");
                    return;
                }
                httpRetrofit.mLastPingTime = SystemClock.uptimeMillis();
                ServerPinger msgPinger = new ServerPinger(host, port);
                httpRetrofit.mPingerRef = new WeakReference<>(msgPinger);
                msgPinger.pingAsync(1, 3000);
                new ServerPinger("www.baidu.com", 443).pingAsync(1, 3000);
                // Clears the in-flight marker 3000 ms later on callHandler's looper; the 60-second
                // gate still applies after that.
                callHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        httpRetrofit.mPingerRef = null;
                    }
                }, 3000);
            } catch (Exception e) {
                println("pingIfNeeded error: " + e);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Before the body is read, the status, elapsed time, client IP header and server time
            // are all recorded.
            setStatus(TmeCallStatus.FINISH);
            setUseTimeMs(SystemClock.uptimeMillis() - beginTimeMs);
            TmeCallback<Rsp> callback = getCallback();
            if (response != null && response.headers() != null) {
                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    String name = headers.name(i);
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    name = name.trim();
                    // Logs only the first client-ip or x-forwarded-for header, matched
                    // case-insensitively after trimming.
                    if (name.equalsIgnoreCase("client-ip") || name.equalsIgnoreCase("x-forwarded-for")) {
                        String internetIP = headers.value(i);
                        println("internetIP = " + internetIP);
                        break;
                    }
                }
                try {
                    // The HTTP Date header becomes the call's server time; a malformed date is
                    // logged and ignored.
                    Date date = headers.getDate("date");
                    if (date != null) {
                        println("TimeManager setServerDate: " + date);
                        setServerTimeMs(date.getTime());
                    }
                } catch (Exception e) {
                    println("parseDate error: " + e);
                }
            }

            // Without a callback the body is closed unread.
            if (callback == null) {
                response.close();
                return;
            }
            String body = "";
            try {
                // string() reads the whole body and closes it.
                body = response.body() != null ? response.body().string() : "";
                if (!caller.isJceFormat) {
                    int bodyLen = body == null ? 0 : body.length();
                    // The full body is printed only in dev mode or on the "dev" host; otherwise
                    // only its length is printed.
                    println((KtvSdkManager.getInstance().isDevMode() || Objects.equals(KtvSdkManager.getInstance().getHostId(), "dev")) ? "url: " + getShortUrl(call) + ", sendId: " + sendId + ", response string: " + body
                            : "url: " + getShortUrl(call) + ", sendId: " + sendId + ", response content size: " + bodyLen);
                    OpenApiResponse lastTypedResponse = null;
                    // A non-2xx body is parsed as an envelope only to look for token-expiry codes;
                    // a body that is not JSON throws into the catch below.
                    if (!response.isSuccessful()) {
                        KTVTypeToken<?> type = KTVTypeToken.getParameterized(OpenApiResponse.class, caller.responseClazz);
                        lastTypedResponse = sGson.fromJson(body, type.getType());
                    }

                    // Uses the envelope path for 2xx, or for a non-2xx envelope with 40002 or
                    // 40004 when the user is not anonymous, so token retry applies. E.g. HTTP 401
                    // with errorCode 40002 goes to dispatchResult for a logged-in user, but
                    // becomes a network error for an anonymous one.
                    if (response.isSuccessful() || (lastTypedResponse != null && (lastTypedResponse.getErrorCode() == CODE_TOKEN_EXPIRED ||
                            lastTypedResponse.getErrorCode() == CODE_TOKEN_EXPIRED_BY_MULTI_DEVICE) && !SDKToken.INSTANCE.isAnonymouslyLogin().getValue())) {
                        dispatchResult(this, body);
                    } else {
                        dispatchNetworkErrorResult(call, response, callback, body, null);
                    }
                } else {
                    // JCE-format responses are delivered as the raw String, as a parsed
                    // JsonObject, or decoded straight into responseClazz, with no code check.
                    if (caller.responseClazz == String.class) {
                        callback.dispatchSuccess(this, (Rsp) body);
                    } else {
                        if (caller.responseClazz == JsonObject.class) {
                            callback.dispatchSuccess(this, (Rsp) new JsonParser().parse(body).getAsJsonObject());
                        } else {
                            callback.dispatchSuccess(this, sGson.<Rsp>fromJson(body, caller.responseClazz));
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable here, including one from the callback itself, ends as a network
                // error carrying the HTTP status and the body read so far.
                dispatchNetworkErrorResult(call, response, callback, body, throwable);
            }
        }

        /**
         * Strips known base URIs, so "<serviceUri>/x" is logged as "/x"; returns "" for a null
         * call.
         */
        private static String getShortUrl(Call call) {
            if (call == null) {
                return "";
            }
            String rawUrl = call.request().url().toString();
            rawUrl = rawUrl.replace(GatewayAPI.OPEN_API_AUTH.serviceUri, "");
            rawUrl = rawUrl.replace(GatewayAPI.OPEN_API_AUTH.weSingServiceUri, "");
            rawUrl = rawUrl.replace(GatewayAPI.OPEN_API_TOKEN.serviceUri, "");
            rawUrl = rawUrl.replace(GatewayAPI.OPEN_API_TOKEN.weSingServiceUri, "");
            rawUrl = rawUrl.replace(GatewayAPI.OPEN_API_UPLOAD.serviceUri, "");
            return rawUrl;
        }

        private static String getRawUrl(Call call) {
            if (call == null) {
                return "";
            }
            return call.request().url().toString();
        }

        /**
         * The HTTP status becomes the code and -1100 the sub-code, with the body in the message;
         * throwable is the cause, or null for a plain non-2xx reply.
         */
        private void dispatchNetworkErrorResult(final Call call,
                                                final Response response,
                                                final TmeCallback callback,
                                                final String body,
                                                final Throwable throwable)
        {
            int httpCode = response.code();
            setRetCode(httpCode, CODE_NETWORK_DEFAULT_ERROR, "response error2: " + body, null);

            final ResponseException responseException = new ResponseException(getCode(), getSubCode(), getMsg(), throwable);
            KLog.warn(TAG, "url: " + getShortUrl(call) + ", sendId: " + sendId + ", " + getMsg() + ", errorCode: " + httpCode);
            callback.dispatchFail(this, responseException);
        }

        /**
         * Masks volatile parts of the message, e.g. "DnsPool@1a2b3c" becomes "DnsPool@IGNORE", so
         * similar failures read alike. It rebuilds the same exception type through its (String,
         * Throwable) or else (String) constructor; if no constructor is found or reflection fails,
         * the original exception is returned.
         */
        private static Exception formatException(IOException e) {
            if (e != null && e.getMessage() != null) {
                try {
                    String message = e.getMessage().
                            replaceFirst("DnsPool@\\w+", "DnsPool@" + "IGNORE").
                            replaceFirst("batch get \\[\\w+\\]", "batch get [" + "IGNORE" + "]").
                            replaceFirst("SSLException: Read error: ssl%\\w+", "SSLException: Read error: ssl%" + "IGNORE").
                            replaceFirst("(port \\d{4,8})", "(port " + "IGNORE" + ")");
                    try {
                        Constructor constructor = e.getClass().getDeclaredConstructor(String.class, Throwable.class);
                        return (IOException) constructor.newInstance(message, e.getCause());
                    } catch (NoSuchMethodException noSuchMethodException) {
                        try {
                            Constructor constructor = e.getClass().getDeclaredConstructor(String.class);
                            return (IOException) constructor.newInstance(message);
                        } catch (NoSuchMethodException ignored) {
                            KLog.warn(TAG, "find constructor error: " + ignored);
                        }
                    }
                } catch (Exception exception) {
                    KLog.warn(TAG, "formatException error: " + exception);
                }
            }
            return e;
        }

        /**
         * Per-call retry counters that are never reset, so each limit covers every attempt of this
         * call object.
         */
        private int tokenExpiredRetryTime = 0;
        private int socketTimeoutRetryTime = 0;
        /**
         * Shared by all calls, so send ids are unique across concurrent calls until the counter
         * wraps.
         */
        private static final AtomicInteger sSendIdGenerator = new AtomicInteger(10000);

        private static final int MSG_SEND_REQ = 1;
        private static final int MSG_CNACEL = 2;

        /**
         * 2^29 - 1 = 536870911, the highest id before the counter restarts.
         */
        private static final int sMaxSendId = ((1 << 29) - 1);

    }

    /**
     * Takes the TokenEngine from KServiceManager before registering engines, since each
     * HttpGatewayEngine is built with it. engineMap is static, so creating another instance
     * replaces the engines of these five gateways for all instances.
     */
    public KtvRetrofitAPIImpl() {
        tokenEngine = KServiceManager.INSTANCE.getService(TokenEngine.class);
        chainListener = new TokenChainListenerImpl();
        registerGatewayEngine(GatewayAPI.OPEN_API_AUTH);
        registerGatewayEngine(GatewayAPI.OPEN_API_TOKEN);
        registerGatewayEngine(GatewayAPI.OPEN_API_BUSINESS, new HttpGatewayEngine(tokenEngine));

        registerGatewayEngine(GatewayAPI.GET_FEED_BACK_ID_BUSINESS, new HttpGatewayEngine(tokenEngine));

        registerGatewayEngine(GatewayAPI.OPEN_API_UPLOAD, new HttpGatewayEngine(tokenEngine));

        println("tokenEngine = " + this.tokenEngine);
    }

    static {
        // Runs once per class load, so the network observer is registered once however many
        // instances exist.
        networkObserver = new HttpNetworkObserver();
        KLog.debug(TAG, "register network change observer");
        NetworkMonitor.addListener(networkObserver);
    }

    @Override
    public boolean onEnqueue(TmeCall tmeCall) {
        if (tokenEngine == null) {
            return false;
        }
        KtvLoginParams params = generateLoginParams();
        final InterceptorChain chain = tokenEngine.createChain(tmeCall, params);
        tmeCall.setChain(chain);
        TmeCall call = chain.getData(TmeCall.class);
        if (call != null) {
            chain.execute(chainListener);
        } else {
            println("tme call not found");
        }
        return true;
    }

    /**
     * The login type is 2 for a hidden account, 3 for anonymous login and 0 otherwise, with
     * activelyLogin false on the fresh params. In isWeSingMode() with saved params the saved
     * object itself is returned, and with no saved params the default params come back.
     */
    private KtvLoginParams generateLoginParams() {
        KtvLoginParams loginParams = new KtvLoginParams();
        int loginType = 0;
        loginParams.activelyLogin = false;
        SDKToken sdkToken = SDKToken.INSTANCE;
        if (sdkToken.isHiddenAccount().getValue()) {
            loginType = 2;
        } else if (sdkToken.isAnonymouslyLogin().getValue()) {
            loginType = 3;
        } else {
            if (sdkToken.getLoginParams() == null) {
                return loginParams;
            }
            KtvLoginParams savedParams = sdkToken.getLoginParams();
            if (KtvSdkManager.getInstance().isWeSingMode()) {
                if (savedParams == null) {
                    KtvLoginParams scanParams = new KtvLoginParams();
                    scanParams.scanType = 1;
                    return scanParams;
                }
                return savedParams;
            }
        }
        loginParams.loginType = loginType;
        return loginParams;
    }


    /**
     * Of its callbacks only failure and finish act; failure hands the error to the call, and
     * finish sends it.
     */
    public class TokenChainListenerImpl implements ChainCallback {

        private TokenChainListenerImpl() {
        }

        @Override
        public void onExecuteStart(InterceptorChain chain, ChainInterceptor interceptor) {
        }

        @Override
        public void onExecuteProgress(InterceptorChain chain, ChainInterceptor interceptor, int progress) {
        }

        /**
         * A ResponseException keeps its code and sub-code, except that the "get token not login"
         * message maps to 40010. Any other throwable is wrapped with code -1200 and sub-code -1.
         */
        @Override
        public void onExecuteFail(final InterceptorChain chain, final ChainInterceptor interceptor, final Throwable ex, long timeCost) {
            final TmeCall call = chain.getData(TmeCall.class);
            ResponseException responseException = null;
            if (ex instanceof ResponseException) {
                ResponseException exception = (ResponseException) ex;
                int code = exception.code;
                String message = ex.getMessage();
                if (TextUtils.equals("get token not login", message)) {
                    call.setRetCode(ERROR_LOGIN_INTERCEPT, exception.subCode, exception.msg, null);
                    call.dispatchFail(ex);
                } else {
                    call.setRetCode(exception.code, exception.subCode, exception.msg, null);
                    call.dispatchFail(ex);
                }
            } else {
                if (ex != null) {
                    responseException = new ResponseException(ERROR_LOGIN_DEFAULT_ERROR, -1, ex.getMessage(), ex);
                }
                call.dispatchFail(responseException);
            }
        }

        public void onExecutePoll(InterceptorChain chain, ChainInterceptor interceptor) {
        }

        @Override
        public void onExecuteFinish(InterceptorChain chain, long timeCost) {
            // Executes the send once the token chain has completed for this call.
            TmeCall call = chain.getData(TmeCall.class);
            if (call != null) {
                call.executeSend();
            }
        }

        @Override
        public void onExecuteCancel(InterceptorChain chain) {
        }

        @Override
        public void onExecuteEnd(InterceptorChain chain, ChainInterceptor interceptor, long timeCost) {
        }
    }

    /**
     * Decodes the body as an OpenApiResponse whose data has type responseClazz. Code 0 delivers
     * the data, code 40002 clears the access token, code 40004 clears all token state, and both of
     * those re-enqueue the call until the retry limit. Other codes fail; if the envelope cannot be
     * parsed, the body is decoded directly, and only if that also fails does dispatchErrorResult
     * run.
     */
    private static void dispatchResult(final HttpTmeCall<?> tmeCall, String body) {
        TmeCallback callback = tmeCall.getCallback();
        try {
            KTVTypeToken<?> type = KTVTypeToken.getParameterized(OpenApiResponse.class, tmeCall.caller.responseClazz);
            OpenApiResponse lastTypedResponse = sGson.fromJson(body, type.getType());
            tmeCall.setRetCode(lastTypedResponse.getErrorCode(), lastTypedResponse.getSubCode(), lastTypedResponse.getErrorMsg(), lastTypedResponse.error_data);
            if (lastTypedResponse.getErrorCode() == CODE_SUCCESS) {
                // 成功，包含服务器code正常但是data为null的情况
                Object lastObject = null;
                if (lastTypedResponse.getData() == null) {
                    // A success envelope with no data field is decoded whole as responseClazz, so
                    // responses without an envelope body still reach the caller.
                    lastObject = sGson.fromJson(body, (Type) tmeCall.caller.responseClazz);
                } else {
                    lastObject = lastTypedResponse.getData();
                }
                callback.dispatchSuccess(tmeCall, lastObject);
            } else {
                if (lastTypedResponse.getErrorCode() == CODE_TOKEN_EXPIRED) {
                    SDKToken.INSTANCE.clearAccessToken();
                } else if (lastTypedResponse.getErrorCode() == CODE_TOKEN_EXPIRED_BY_MULTI_DEVICE) {
                    SDKToken.INSTANCE.clear();
                } else {
                    KLog.warn(TAG, "url: " + tmeCall.getUrl() + ", sendId: " + tmeCall.sendId + ", " + body);
                    callback.dispatchFail(tmeCall, new ResponseException(lastTypedResponse.getErrorCode(), lastTypedResponse.getSubCode(), lastTypedResponse.getErrorMsg()));
                    return;
                }
                if (tmeCall.tokenExpiredRetryTime < tmeCall.getTokenExpiredMaxRetryTime()) {
                    KLog.debug(TAG, "retry for 40002/40004, token expired, retryTime " + tmeCall.tokenExpiredRetryTime + ", tokenExpiredRetryTime: " + tmeCall.getTokenExpiredMaxRetryTime());
                    tmeCall.setStatus(TmeCallStatus.IDLE);
                    // The call is re-enqueued with the same callback after being set back to IDLE.
                    tmeCall.enqueue(callback);
                    tmeCall.tokenExpiredRetryTime++;
                } else {
                    KLog.warn(TAG, "url: " + tmeCall.getUrl() + ", sendId: " + tmeCall.sendId + ", " + body);
                    callback.dispatchFail(tmeCall, new ResponseException(lastTypedResponse.getErrorCode(), lastTypedResponse.getSubCode(), lastTypedResponse.getErrorMsg()));
                }
            }
        } catch (Exception e) {
            try {
                KLog.info(TAG, "parse 'code' field failed, try deserialize directly, sendId: " + tmeCall.sendId);
                e.printStackTrace();
                // A body without a usable envelope, e.g. a bare JSON object of responseClazz, is
                // delivered as a success.
                callback.dispatchSuccess(tmeCall, sGson.fromJson(body, (Type) tmeCall.caller.responseClazz));
            } catch (Exception e2) {
                dispatchErrorResult(tmeCall, body);
            }
        }
    }

    /**
     * Reads the envelope with String data; if the code is 0 or missing, -1100 is set instead, so a
     * failure is never reported with the success code.
     */
    private static void dispatchErrorResult(final HttpTmeCall<?> tmeCall, String body) {
        KTVTypeToken<?> type = KTVTypeToken.getParameterized(OpenApiResponse.class, String.class);
        OpenApiResponse lastTypedResponse = sGson.fromJson(body, type.getType());
        tmeCall.setRetCode(lastTypedResponse.getErrorCode(), lastTypedResponse.getSubCode(), lastTypedResponse.getErrorMsg(), lastTypedResponse.error_data);
        if (tmeCall.getCode() == CODE_SUCCESS) {
            tmeCall.setRetCode(CODE_NETWORK_DEFAULT_ERROR, -1, "response error: " + body, null);
        }
        ResponseException responseException = new ResponseException(tmeCall.getCode(), tmeCall.getSubCode(), tmeCall.getMsg());
        KLog.warn(TAG, "url: " + tmeCall.getUrl() + ", sendId: " + tmeCall.sendId + ", " + tmeCall.getMsg());
        tmeCall.getCallback().dispatchFail(tmeCall, responseException);
    }

    /**
     * 指定http 请求引擎
     */
    public KtvRetrofitAPIImpl registerGatewayEngine(final GatewayAPI gatewayAPI, final HttpGatewayEngine engine) {
        // Locking keeps setGateway and put together as one step even though the map is concurrent.
        synchronized (engineMap) {
            engine.setGateway(gatewayAPI);
            engineMap.put(gatewayAPI, engine);
        }
        return this;
    }

    /**
     * Affects onEnqueue and engines registered later; engines already registered keep the token
     * engine they were built with.
     */
    public KtvRetrofitAPIImpl setTokenEngine(TokenEngine engine) {
        this.tokenEngine = engine;
        return this;
    }

    /**
     * 默认http 请求引擎
     */
    public KtvRetrofitAPIImpl registerGatewayEngine(final GatewayAPI gatewayAPI) {
        synchronized (engineMap) {
            // setGateway's return value is what goes into the map, so it must return the engine
            // itself.
            engineMap.put(gatewayAPI, new HttpGatewayEngine(tokenEngine).setGateway(gatewayAPI));
        }
        return this;
    }

    /**
     * 获取http 引擎
     */
    public GatewayEngine getGatewayEngine(final GatewayAPI gatewayAPI) {
        synchronized (engineMap) {
            return engineMap.get(gatewayAPI);
        }
    }

    /**
     * The flag is static, so this switches logging for every instance.
     */
    public KtvRetrofitAPIImpl debug(boolean debug) {
        KtvRetrofitAPIImpl.enableDebugLog = debug;
        return this;
    }

    @Override
    public MethodCaller onCreateMethodCaller(Class<?> serviceClazz, java.lang.reflect.Method method) {

        // A service interface without Gateway still gets a caller, with a null gateway.
        Gateway gateway = serviceClazz.getAnnotation(Gateway.class);
        GatewayAPI gatewayAPI = null;
        if (gateway != null && gateway.annotationType() == Gateway.class) {
            gatewayAPI = gateway.value();
        } else {
            println("onCreateMethodCaller error gatewayAPI is null");
        }

        return new OpenApiCaller(serviceClazz, gatewayAPI, method);
    }

    private static final String HTTP_DEFAULT_METHOD = "DEFAULT";
    private static final String HTTP_GET_METHOD = "GET";

    /**
     * Prints only while enableDebugLog is set.
     */
    public static final void println(String message) {
        if (enableDebugLog) {
            TmeLog.println(TAG, message);
        }
    }

    /**
     * Posts to the refresh-token looper, so it never runs in parallel with a send. It clears the
     * DNS cache when HostConfigStore supports it, then resets the first HttpGatewayEngine met
     * while iterating engineMap and stops.
     */
    public static void resetHttpClient() {
        Handler handler = new Handler(SDKToken.INSTANCE.getRefreshTokenHandler().getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (HostConfigStore.INSTANCE.isFeatureSupported()) {
                    DnsPool.get().clearCache();
                }
                Collection<GatewayEngine> engines = engineMap.values();
                for (GatewayEngine engine : engines) {
                    if (engine instanceof HttpGatewayEngine) {
                        ((HttpGatewayEngine) engine).resetClient();
                        return;
                    }
                }
            }
        });
    }

    /**
     * Every network state change, in either direction, triggers a client reset.
     */
    public static class HttpNetworkObserver implements NetworkStateListener {
        @Override
        public void onNetworkStateChanged(NetworkState oldState, NetworkState newState) {
            KLog.info(TAG, "onNetworkStateChanged " + newState);
            resetHttpClient();
        }
    }

}
