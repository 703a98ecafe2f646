package com.lordaren.ktv.common.chain;

/**
 * Told how an InterceptorChain runs: each interceptor's start, progress, end or failure, and the
 * chain's finish or cancel. Times are in ms.
 */
public interface ChainCallback {
    void onExecuteStart(InterceptorChain chain, ChainInterceptor interceptor);

    void onExecuteProgress(InterceptorChain chain, ChainInterceptor interceptor, int progress);

    void onExecuteFail(InterceptorChain chain, ChainInterceptor interceptor, Throwable ex, long timeCost);

    void onExecuteEnd(InterceptorChain chain, ChainInterceptor interceptor, long timeCost);

    void onExecuteFinish(InterceptorChain chain, long timeCost);

    void onExecuteCancel(InterceptorChain chain);

    void onExecutePoll(InterceptorChain chain, ChainInterceptor interceptor);
}
