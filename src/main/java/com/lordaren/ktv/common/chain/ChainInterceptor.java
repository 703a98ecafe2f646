/*
 * Runs one step of an InterceptorChain: subclasses override the hooks, and the final dispatch
 * methods decide when those hooks fire. The chain calls intercept to run the step, and
 * dispatchPause, dispatchResume and cancel to change its state. Each of these checks the cancel
 * flag under this object's lock, so once cancelled no hook but the single onCancel call fires
 * again. Each interceptor also owns a slice of the chain's 0 to 100 progress, which the chain
 * assigns through setRate.
 */
package com.lordaren.ktv.common.chain;

import java.io.Serializable;

/**
 * 拦截器接口
 */
public abstract class ChainInterceptor implements Serializable {
    private boolean isCancel = false;
    private boolean isResume = true;
    private InterceptorChain currentChain;
    private int beginRate = 0;
    /**
     * Filled by InterceptorChain.setInterceptors: with three interceptors the slices are 0+33,
     * 33+33 and 66+34.
     */
    private int rateStep = 0; //在chain中的进度分占比

    /**
     * The flag is set under the lock, but onCancel runs outside it and only on the first call; a
     * second cancel returns at once. While intercept holds the lock, this call waits.
     */
    public final void cancel() {
        synchronized (this) {
            if (isCancel) {
                return;
            }
            isCancel = true;
        }

        onCancel();
    }

    /**
     * 设置在chain中的进度区间
     */
    public void setRate(int beginRate, int rateStep){
        this.beginRate = beginRate;
        this.rateStep = rateStep;
    }

    public int getBeginRate(){
        return beginRate;
    }

    public int getRateStep(){
        return rateStep;
    }

    /**
     * 当前子节点执行完成需要达到的进度
     */
    public int getFinalRate(){
        return beginRate + rateStep;
    }
    /**
     * 完成拦截器所需任务
     */
    public abstract void onIntercept(InterceptorChain interceptorChain);

    /**
     * 拦截器返回前的切面回调
     */
    public void onAfterIntercept(InterceptorChain chain) {
    }

    /**
     * 拦截器开始前的切面回调
     */
    public void onPreIntercept(InterceptorChain chain) {
    }

    /**
     * 拦截器被取消的回调
     */
    public void onCancel() {
    }

    /**
     * 拦截器被暂停的回调
     */
    public void onPause() {
    }

    /**
     * 拦截器被恢复的回调
     */
    public void onResume() {
    }

    public final InterceptorChain getCurrentChain(){
        return currentChain;
    }

    /**
     * 快捷获取chain的数据
     */
    public final <T> T get(Class<T> clazz){
        // The class argument is not checked, because the chain casts its data unchecked, so a
        // wrong type fails where the result is used. currentChain is null until intercept has run.
        return currentChain.getData(clazz);
    }

    /**
     * 当前拦截器是否已被取消
     */
    public final synchronized boolean isCancel() {
        return isCancel;
    }

    /**
     * 通知当前拦截器被暂停
     */
    public final void dispatchPause() {
        // Pausing twice calls onPause once, because isResume only flips from true to false here.
        synchronized (this) {
            if (isCancel) {
                return;
            }

            if (isResume) {
                isResume = false;
                onPause();
            }
        }
    }

    /**
     * 通知当前拦截器被恢复
     */
    public void dispatchResume() {
        synchronized (this) {
            if (isCancel) {
                return;
            }

            if (!isResume) {
                isResume = true;
                onResume();
            }
        }
    }

    public final void intercept(InterceptorChain chain) {
        // Stored before the lock, so getCurrentChain works even for a cancelled interceptor.
        // onPreIntercept and onIntercept then run holding the lock, so cancel, pause and resume
        // from other threads wait until they return.
        currentChain = chain;
        synchronized (this) {
            if (isCancel) {
                return;
            }

            onPreIntercept(chain);
            onIntercept(chain);
        }
    }

    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
