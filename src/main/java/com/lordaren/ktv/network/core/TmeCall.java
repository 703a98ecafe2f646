/*
 * Base for one asynchronous request whose lifecycle runs IDLE to EXECUTE to FINISH, or to CANCEL
 * at any point. enqueue records the callback and optional Looper, lets an optional interceptor
 * take over, and otherwise calls executeSend, which runs the subclass's onSendReq. The subclass
 * reports through dispatchSuccess or dispatchFail, which mark FINISH and forward to the
 * TmeCallback. It also carries request metadata and the server's result codes for the transport
 * layer to fill in.
 */
package com.lordaren.ktv.network.core;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.lordaren.ktv.common.chain.InterceptorChain;
import com.lordaren.ktv.common.util.CommonUtil;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TmeCall<T> {

    /**
     * Atomic so that enqueue's compareAndSet lets exactly one caller move the call from IDLE to
     * EXECUTE. A call therefore runs at most once.
     */
    private AtomicReference<TmeCallStatus> status = new AtomicReference<>(TmeCallStatus.IDLE);

    /**
     * Set in enqueue and nulled by cancel. Once cleared, both dispatch methods find nothing to
     * deliver to.
     */
    private TmeCallback<T> callback;

    private Looper looper = null;

    private InterceptorChain chain;

    private JsonObject errorData;

    private String msg;

    private int subCode;

    private int code;

    private String url;

    private Object[] args;

    public String getUrlParams = "";

    public String bodyString;

    /**
     * These retry limits (default 1 and 2) are only stored and exposed here. This class never
     * retries by itself.
     */
    private int socketTimeoutMaxRetryTime = 1;

    private int tokenExpiredMaxRetryTime = 2;

    private long serverTimeMs;

    private long useTimeMs;

    public String fullUrl;

    public String path;

    public LinkedHashMap<String, String> headerMap;

    private OnCallInterceptor<T> interceptor;

    public static final String ATTR_NO_OPENID = "attr_no_openid";
    public static final String ATTR_DO_NOT_PRINT_REQUEST = "attr_do_not_print_request";

    public static final String METHOD_DEFAULT = "DEFAULT";
    public static final String METHOD_HTTP_GET = "GET";
    public static final String METHOD_HTTP_POST = "POST";

    /**
     * Does nothing once the call is CANCEL or FINISH. CANCEL is set before the lock is taken, so a
     * setChain waiting on that lock sees isCancel and cannot store a chain after this block has
     * cancelled and cleared it.
     */
    public final void cancel() {
        TmeCallStatus current = status.get();
        if (current == TmeCallStatus.CANCEL || current == TmeCallStatus.FINISH) {
            return;
        }
        status.set(TmeCallStatus.CANCEL);
        synchronized (this) {
            if (null != chain) {
                chain.cancel();
            }
            chain = null;
        }
        // onCancel runs before the callback is dropped, so a subclass can still reach getCallback
        // there.
        onCancel();
        callback = null;
    }

    /**
     * Copies the callback to a local first, so a concurrent cancel that nulls the field cannot
     * cause a null dereference between the check and the call.
     */
    public final void dispatchFail(Throwable e) {
        setStatus(TmeCallStatus.FINISH);
        TmeCallback<T> cb = callback;
        if (null != cb) {
            cb.dispatchFail(this, e);
        }
    }

    public final void dispatchSuccess(T t) {
        setStatus(TmeCallStatus.FINISH);
        TmeCallback<T> cb = callback;
        if (null != cb) {
            cb.dispatchSuccess(this, t);
        }
    }

    /**
     * With no looper, TmeCallback delivers on whatever thread reports the result.
     */
    public final TmeCall<T> enqueue(TmeCallback<T> callback) {
        return enqueue(callback, null);
    }

    public final TmeCall<T> enqueue(TmeCallback<T> callback, Looper looper) {
        // Only the first enqueue from IDLE gets past here. A second enqueue, or one after cancel,
        // returns this and does nothing.
        boolean successful = status.compareAndSet(TmeCallStatus.IDLE, TmeCallStatus.EXECUTE);
        if (!successful) return TmeCall.this;

        this.looper = looper;
        // A null callback becomes an EmptyCallback, whose onSuccess and onFail are inherited
        // no-ops. The looper is applied only to a callback the caller supplied.
        this.callback = callback != null ? callback : new EmptyCallback<T>();
        if (null != callback && null != looper) callback.setLooper(looper);
        // onEnqueue returns true to hold the send, false to send now. If the interceptor throws,
        // the call is finished and the error goes to dispatchFail. In a debuggable build a
        // non-ResponseException there makes dispatchFail throw IllegalArgumentException out of
        // enqueue.
        if (null != interceptor) {
            try {
                boolean intercept = interceptor.onEnqueue(TmeCall.this);
                if (!intercept) {
                    executeSend();
                }
            } catch (Throwable e) {
                setStatus(TmeCallStatus.FINISH);
                if (this.callback != null) {
                    this.callback.dispatchFail(this, e);
                }
            }
        } else {
            executeSend();
        }
        return this;
    }

    /**
     * Inner, non-static and with a private constructor, so instances come only from enqueue inside
     * this class.
     */
    public class EmptyCallback<T> extends TmeCallback<T> {

        private EmptyCallback() {
        }
    }

    /**
     * Public, so an interceptor that returned true from onEnqueue can start the send itself later.
     */
    public final void executeSend() {
        onSendReq();
    }

    public interface OnCallInterceptor<T> {
        boolean onEnqueue(TmeCall<T> call);
    }

    /**
     * Treats both null and a zero-length array as empty.
     */
    public boolean isArgsEmpty() {
        return args == null || args.length <= 0;
    }

    private final Runnable mSendReqTask = new Runnable() {
        @Override
        public void run() {

        }
    };

    public abstract void onCancel();

    public abstract void onSendReq();

    public boolean isCancel() {
        return status.get() == TmeCallStatus.CANCEL;
    }

    public TmeCall<T> setArgs(Object[] args) {
        this.args = args;
        return this;
    }

    public final TmeCallback<T> getCallback() {
        return callback;
    }

    /**
     * Synchronized with the block in cancel. After cancellation the chain is ignored rather than
     * stored where nothing would cancel it.
     */
    public synchronized TmeCall<T> setChain(InterceptorChain chain) {
        if (isCancel()) {
            return this;
        }
        this.chain = chain;
        return this;
    }

    public TmeCall<T> setOnCallInterceptor(OnCallInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public InterceptorChain getChain() {
        return chain;
    }

    public JsonObject getErrorData() {
        return errorData;
    }

    public String getMsg() {
        return msg;
    }

    public int getSubCode() {
        return subCode;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only records the codes. It does not change status or notify the callback.
     */
    public void setRetCode(int code, int subCode, String msg, JsonObject errorData) {
        this.code = code;
        this.subCode = subCode;
        this.msg = msg;
        this.errorData = errorData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBodyString() {
        return bodyString;
    }

    public Object[] getArgs() {
        return args;
    }

    public int getTokenExpiredMaxRetryTime() {
        return tokenExpiredMaxRetryTime;
    }

    public void setTokenExpiredMaxRetryTime(int tokenExpiredMaxRetryTime) {
        this.tokenExpiredMaxRetryTime = tokenExpiredMaxRetryTime;
    }

    public int getSocketTimeoutMaxRetryTime() {
        return socketTimeoutMaxRetryTime;
    }

    public void setSocketTimeoutMaxRetryTime(int socketTimeoutMaxRetryTime) {
        this.socketTimeoutMaxRetryTime = socketTimeoutMaxRetryTime;
    }

    public long getServerTimeMs() {
        return serverTimeMs;
    }

    /**
     * Also forwards the value to CommonUtil.INSTANCE.updateServerTime, so every call that sets it
     * updates that shared state.
     */
    public void setServerTimeMs(long serverTimeMs) {
        this.serverTimeMs = serverTimeMs;
        CommonUtil.INSTANCE.updateServerTime(serverTimeMs);
    }

    public long getUseTimeMs() {
        return useTimeMs;
    }

    public void setUseTimeMs(long useTimeMs) {
        this.useTimeMs = useTimeMs;
    }

    public LinkedHashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    public String getPath() {
        return path;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    /**
     * Sets the status unconditionally, unlike enqueue. A dispatch after cancel turns CANCEL into
     * FINISH, though the cleared callback means nothing is delivered.
     */
    public void setStatus(TmeCallStatus status) {
        this.status.set(status);
    }
}
