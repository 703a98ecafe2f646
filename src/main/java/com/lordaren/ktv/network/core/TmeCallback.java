/*
 * Receives a TmeCall's outcome and hands it to the overridable onSuccess or onFail hooks. When
 * setLooper has given it a Looper and the result arrives on another thread, it posts a Message to
 * a Handler on that Looper and delivers in handleMessage. Without a Looper it delivers directly on
 * the reporting thread.
 */
package com.lordaren.ktv.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lordaren.ktv.ResponseException;
import com.lordaren.ktv.config.KtvSdkManager;

public abstract class TmeCallback<R> implements Handler.Callback {

    private static final int MSG_SUCCESS = 1;

    private static final int MSG_FAIL = 2;

    private Handler handler;

    private Looper looper;

    /**
     * One field holds the call for posted messages, and handleMessage reads whatever was stored
     * last.
     */
    private TmeCall call;

    /**
     * In a debuggable SDK build, any throwable that is not a ResponseException is rejected before
     * delivery. Otherwise any throwable passes through.
     */
    public final void dispatchFail(TmeCall call, Throwable e) {
        if (!(e instanceof ResponseException)) {
            if (KtvSdkManager.getInstance().isDebuggable()) {
                throw new IllegalArgumentException("must be ResponseException, invalid throwable type: " + e);
            }
        }
        // On a thread with no Looper, myLooper() is null. That differs from any looper that was
        // set, so the result is posted.
        if (Looper.myLooper() != looper && null != handler) {
            this.call = call;
            Message.obtain(handler, MSG_FAIL, e).sendToTarget();
        } else {
            onFail(call, e);
        }
    }

    public final void dispatchSuccess(TmeCall call, R data) {
        if (Looper.myLooper() != looper && null != handler) {
            this.call = call;
            Message.obtain(handler, MSG_SUCCESS, data).sendToTarget();
        } else {
            onSuccess(call, data);
        }
    }

    /**
     * Returning false lets the Handler also run its own handleMessage, which is empty for the
     * plain Handler built in setLooper.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_FAIL:
                onFail(call, (Throwable) msg.obj);
                break;
            case MSG_SUCCESS:
                // Only dispatchSuccess posts MSG_SUCCESS, and always with an R, so this unchecked
                // cast matches.
                onSuccess(call, (R) msg.obj);
                break;
        }
        return false;
    }

    /**
     * Default no-op. Subclasses override only the outcomes they care about.
     */
    public void onFail(TmeCall call, Throwable t) {

    }

    public void onSuccess(TmeCall call, R data) {

    }

    /**
     * A null looper clears the field but keeps any Handler built earlier, so dispatch would still
     * post to that old Handler.
     */
    public final void setLooper(Looper looper) {
        this.looper = looper;
        if (null != looper) {
            handler = new Handler(this.looper, this);
        }
    }
}
