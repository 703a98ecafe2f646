/*
 * Turns service interfaces into dynamic proxies whose methods return TmeCall objects. getService
 * builds or reuses one TmeServiceHandler per interface. On each proxy method call, the handler
 * looks up or creates a MethodCaller through the subclass's onCreateMethodCaller and returns
 * whatever TmeCall that caller builds from the arguments. Both the handler and the MethodCaller
 * are cached, so setup work runs once per interface and once per method.
 */
package com.lordaren.ktv.network.core;

import com.lordaren.ktv.network.KtvRetrofitAPI;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class TmeServiceRetrofit implements KtvRetrofitAPI {


    /**
     * Static, so the cache is shared by every TmeServiceRetrofit instance. Once an interface is
     * cached, getService on another instance returns the proxy bound to the instance that asked
     * first.
     */
    private static Map<Class<?>, TmeServiceHandler> handlerMap = new HashMap<Class<?>, TmeServiceHandler>();

    public static final String NEWLINE = System.getProperty("line.separator");

    /**
     * Subclasses fill the public request fields when they build a caller. The caller is then
     * reused for every invocation of its method.
     */
    public static abstract class MethodCaller<T extends TmeCall> {
        public String requestMethod;

        public String path;

        public boolean doNotPrintRequest;

        public boolean skipOpenId;

        private final Class clazz;

        private final Method method;

        public MethodCaller(Class clazz, Method method) {
            this.clazz = clazz;
            this.method = method;
        }

        /**
         * args is the raw proxy argument array, which the reflection API passes as null for a
         * method with no parameters.
         */
        public abstract T call(Object[] args);
    }

    public static class TmeServiceHandler implements InvocationHandler {

        private Object impl;

        private Class clazz;

        private TmeServiceRetrofit retrofit;

        public TmeServiceHandler(TmeServiceRetrofit retrofit, Class clazz) {
            this.clazz = clazz;
            this.retrofit = retrofit;
            // The proxy is created once per handler, with this handler receiving all of its calls.
            impl = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, this);
        }

        public final Object getImpl() {
            return impl;
        }

        private Map<Method, MethodCaller> callerMap = new HashMap<Method, MethodCaller>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Methods declared by Object, such as hashCode and toString, run on the handler object
            // itself, not through a MethodCaller.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            } else {
                MethodCaller caller;
                // The lock makes concurrent first calls to a method share one caller, built only
                // once.
                synchronized (callerMap) {
                    caller = callerMap.get(method);
                    if (null == caller) {
                        caller = retrofit.onCreateMethodCaller(clazz, method);
                        callerMap.put(method, caller);
                    }
                }
                // Runs outside the lock. The returned TmeCall becomes the interface method's
                // result, so that method's declared return type must accept it or the proxy throws
                // ClassCastException.
                TmeCall call = caller.call(args);
                return call;
            }
        }
    }

    /**
     * A null class throws NullPointerException and a class that is not an interface throws
     * RuntimeException. Repeated requests for the same interface return the same proxy object.
     */
    @Override
    public <T> T getService(Class<T> serviceClazz) {
        Objects.requireNonNull(serviceClazz, "serviceClazz is null!");

        if (!serviceClazz.isInterface()) {
            throw new RuntimeException(serviceClazz + " is not a interface !");
        }

        synchronized (handlerMap) {
            TmeServiceHandler handler = handlerMap.get(serviceClazz);
            if (null == handler) {
                handler = new TmeServiceHandler(this, serviceClazz);
                handlerMap.put(serviceClazz, handler);
            }
            return (T) handler.getImpl();
        }
    }

    /**
     * Called at most once per Method per handler, the first time that method is invoked on the
     * proxy.
     */
    public abstract MethodCaller onCreateMethodCaller(Class<?> clazz, Method method);
}
