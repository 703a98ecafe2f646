package com.fenvevia.zenvivik;

import android.content.Context;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * SDK主入口
 * @hide
 */
@NonSPI(category = ApiCategory.Others)
public class ZenviVikServiceManager {
    private static final String TAG = "ZenviVikServiceManager";

    /**
     * All instances share this one impl; its state is static.
     */
    private final static ZenviVikServiceManagerImpl managerImpl
            = new ZenviVikServiceManagerImpl();

    public static Context getApplicationContext() {
        return ZenviVikServiceManagerImpl.getApplicationContext();
    }

    /**
     * Must run before getService, which throws IllegalStateException otherwise.
     */
    public static void init(Context context) {
        ZenviVikServiceManagerImpl.init(context);
    }

    /**
     * The instance is created when SingletonHolder is first initialised; JVM class init makes this
     * safe across threads.
     */
    public static ZenviVikServiceManager with() {
        return ZenviVikServiceManager.SingletonHolder.instance;
    }

    /**
     * Return a requested service obj according to the type which is the argument.
     * @param serviceClass Target service type [required]
     * @param <T> type instance class
     * @return <T> instance of the requested type
     */
    public <T> T getService(Class<T> serviceClass) {
        return managerImpl.getService(serviceClass);
    }

    public static class SingletonHolder {
        public static ZenviVikServiceManager instance = new ZenviVikServiceManager();

        private SingletonHolder() {
        }
    }

}
