/*
 * Logging front end that forwards every call to one process-wide AudioLogProxy, kept in a volatile
 * static and defaulting to DefaultLogProxy, which writes to android.util.Log. setLogProxy ignores
 * null, so the proxy only becomes null if the public field is assigned directly. Each method reads
 * the field once into a local, so a concurrent swap cannot make it null between the check and the
 * call.
 */
package com.tencent.karaoketv.audiochannel;

import android.util.Log;

/**
 * audio组件内调试打印器 <br/>
 * 提供的操作都添加null判断，方便使用 <br/>
 */
public class LogPrinter implements AudioLogProxy{
    /**
     * Volatile, so a proxy set on one thread is seen by logging calls on other threads.
     */
    public static volatile AudioLogProxy sLogProxy = new DefaultLogProxy();

    public static void setLogProxy(AudioLogProxy logProxy){
        if(logProxy == null) return ;
        sLogProxy = logProxy;
    }

    @Override
    public void d(String TAG,String msg) {
        // A single read into a local keeps the null check and the call on the same instance.
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.d(TAG,msg);
        }
    }

    @Override
    public void d(String TAG,String msg, Throwable e) {
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.d(TAG,msg,e);
        }
    }

    @Override
    public void e(String TAG, String msg) {
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.e(TAG,msg);
        }
    }

    @Override
    public void e(String TAG, String msg, Throwable e) {
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.e(TAG,msg,e);
        }
    }

    @Override
    public void i(String TAG, String msg) {
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.i(TAG,msg);
        }
    }

    @Override
    public void i(String TAG, String msg, Throwable e) {
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.i(TAG,msg,e);
        }
    }

    @Override
    public void flush() {
        AudioLogProxy logProxy = sLogProxy;
        if(logProxy != null){
            logProxy.flush();
        }
    }

    public static class DefaultLogProxy implements AudioLogProxy{

        @Override
        public void d(String TAG,String msg) {
            Log.d(TAG,msg);
        }

        @Override
        public void d(String TAG,String msg, Throwable e) {
            Log.d(TAG,msg,e);
        }

        @Override
        public void e(String TAG,String msg) {
            Log.e(TAG,msg);
        }

        @Override
        public void e(String TAG,String msg, Throwable e) {
            Log.e(TAG,msg,e);
        }

        @Override
        public void i(String TAG,String msg) {
            Log.i(TAG,msg);
        }

        @Override
        public void i(String TAG,String msg, Throwable e) {
            Log.i(TAG,msg,e);
        }

        /**
         * This proxy buffers nothing, so flush has nothing to do.
         */
        @Override
        public void flush() {

        }
    }
}
