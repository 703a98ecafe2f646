/*
 * Creates service objects from their classes by reflection, through one process-wide factory
 * obtained from FACTORY. A constructor taking a Context is used unless Objects2.isInaccessible
 * rejects it, in which case Reflections.instantiate builds the object. Classes marked
 * @Singleton(singleton = true) are cached by canonical name and returned on later calls, while all
 * others are built anew each time.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    public static SingletonFactory<ServiceFactory> FACTORY = new SingletonFactory<ServiceFactory>() {
        @Override
        public ServiceFactory create() {
            return new ServiceFactory();
        }
    };

    public final Map<String, Object> instances = new HashMap<>();

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return FACTORY.get();
    }

    public final Constructor<?> findContextConstructor(Class<?> clazz)
    {
        Constructor<?> ctor;
        try {
            // Looks up constructors of any visibility. Any failure, including the class having no
            // such constructor, yields null.
            ctor = clazz.getDeclaredConstructor(Context.class);
        } catch (Throwable e) {
            ctor = null;
        }
        return ctor;
    }

    public final boolean isSingleton(Class<?> clazz) {
        Singleton singleton = clazz.getAnnotation(Singleton.class);
        return singleton != null && singleton.singleton();
    }

    public Object createService(Context context, @NonNull Class<?> clazz) {
        String key = clazz.getCanonicalName();
        boolean singleton = isSingleton(clazz);
        // Lookup, creation and caching happen under one lock, so concurrent callers cannot create
        // two instances of a singleton.
        synchronized (this) {
            Object instance = instances.get(key);
            if (singleton && instance != null) {
                return instance;
            }

            try {
                Constructor<?> ctor = findContextConstructor(clazz);
                if (Objects2.isInaccessible(ctor)) {
                    instance = Reflections.instantiate(clazz);
                } else {
                    instance = ctor.newInstance(context);
                }
                // Only singletons are stored in the cache.
                if (singleton) {
                    instances.put(key, instance);
                }
            } catch (Throwable e) {
                // Creation failures are logged rather than thrown, and the call then returns null.
                CarLog.warnWithThrowable("foundation.spi", "spi create service instance failed:", e);
            }

            return instance;
        }
    }
}
