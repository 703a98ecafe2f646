package com.lordaren.ktv.popup;

/**
 * 窗口返回结果的监听器
 *
 * @param <T> 参数类型
 * @param <R> 结果类型
 */
public interface PopupResultListener<T, R> {

    /**
     * Receives the window's result of type T and returns a value of type R.
     */
    R onResult(T result);

}
