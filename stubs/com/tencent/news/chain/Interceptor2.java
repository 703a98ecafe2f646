package com.tencent.news.chain;

/**
 * Stand-in for the router library's interceptor-chain module: one step of a chain. It either hands
 * on with chain.proceed, or ends the chain with chain.complete or chain.fail.
 */
public interface Interceptor2<T> {
    void intercept(Request<T> request, Chain<T> chain, T result);
}
