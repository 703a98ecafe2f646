package com.tencent.news.chain;

/**
 * Stand-in for the router library's interceptor-chain module: told once how a chain ended.
 */
public interface Callback2<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
