package com.tencent.news.chain;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the router library's interceptor-chain module: runs a request through its
 * interceptors in order. Each proceed runs the next one; past the last, the chain completes with
 * the result handed on. Interceptors added while one runs go right after it, in the order added.
 * The chain ends once: later complete, fail or proceed calls are ignored. An interceptor that
 * throws fails the chain.
 */
public class Chain<T> {
    private final Request<T> request;
    private final List<Interceptor2<?>> interceptors;
    private final Callback2<T> callback;
    private int next;
    private int added;
    private boolean finished;

    public Chain(Request<T> request, List<? extends Interceptor2<?>> interceptors, Callback2<T> callback) {
        this.request = request;
        this.interceptors = new ArrayList<>(interceptors);
        this.callback = callback;
    }

    public synchronized void addInterceptor(Interceptor2<?> interceptor) {
        if (interceptor != null) {
            interceptors.add(next + added++, interceptor);
        }
    }

    @SuppressWarnings("unchecked")
    public void proceed(T result) {
        Interceptor2<T> interceptor;
        synchronized (this) {
            if (finished) {
                return;
            }
            if (next >= interceptors.size()) {
                interceptor = null;
            } else {
                interceptor = (Interceptor2<T>) interceptors.get(next++);
                added = 0;
            }
        }
        if (interceptor == null) {
            complete(result);
            return;
        }
        try {
            interceptor.intercept(request, this, result);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    public void complete(T result) {
        if (finish() && callback != null) {
            callback.onSuccess(result);
        }
    }

    public void fail(Throwable error) {
        if (finish() && callback != null) {
            callback.onError(error);
        }
    }

    private synchronized boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        return true;
    }
}
