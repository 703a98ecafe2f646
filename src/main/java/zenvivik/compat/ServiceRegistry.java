/*
 * Resolves an interface to implementations by trying four sources in order: annotation matching,
 * this registry's own maps, an assets-configured loader, and, for single lookups of AIDL
 * interfaces only, a remote service locator. The registry keeps registered implementation classes
 * per interface, each wrapped in a ServiceProxy that creates objects, plus cached instances per
 * interface. Registry lookups prefer cached instances; otherwise they build objects through the
 * proxies and cache any whose class carries Singleton with singleton true. Each map has its own
 * read-write lock.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.fenvevia.spi.service.AssetsServiceLoader;
import com.fenvevia.spi.service.ServiceMatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ServiceRegistry  {

    /**
     * Builds the registry with its no-argument constructor; getInstance returns whatever
     * FACTORY.get yields.
     */
    public static SingletonFactory<ServiceRegistry> FACTORY = new SingletonFactory<ServiceRegistry>() {
        @Override
        public ServiceRegistry create() {
            return new ServiceRegistry();
        }
    };

    public static ServiceRegistry getInstance() {
        return FACTORY.get();
    }

    /**
     * Each lock guards only its own map lookup. The list or set taken from the map is copied under
     * the lock, and the copy is used after the lock is released.
     */
    public ReentrantReadWriteLock serviceListLock = new ReentrantReadWriteLock();

    /**
     * Guards instancesByClass, just as serviceListLock guards servicesByClass.
     */
    public ReentrantReadWriteLock instanceLock = new ReentrantReadWriteLock();

    /**
     * Maps an interface to its proxies in registration order. Registering a class twice adds two
     * proxies, and findInstance uses only the first.
     */
    public Map<Class, ArrayList<ServiceProxy>> servicesByClass = new HashMap<>();

    /**
     * Maps an interface to its cached objects. The LinkedHashSet ignores an object already present
     * and keeps insertion order, so findInstance returns the earliest one cached.
     */
    public Map<Class, LinkedHashSet<Object>> instancesByClass = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getService(@NonNull Context context, @NonNull Class<T> serviceClass) {
        // A concrete class is rejected at once with a RuntimeException.
        if (!serviceClass.isInterface()) {
            throw new RuntimeException(serviceClass.getCanonicalName() + "is not a interface");
        }
        Class<T> actualServiceClass = serviceClass;
        // 以Annotation注册为主
        T instance = ServiceMatcher.getService(context, actualServiceClass);

        // A non-null annotation result wins, so registry entries for the same interface are not
        // consulted.
        if (instance != null) {
            CarLog.info("foundation.spi", "spi get service from annotation: " + actualServiceClass.getCanonicalName() + " instance:" + instance);
            return instance;
        } else {
            instance = findInstance(context, actualServiceClass);

            if (instance != null) {
                CarLog.info("foundation.spi", "spi get service from registry: " + actualServiceClass.getCanonicalName() + " instance:" + instance);
                return instance;
            } else {
                // Reached only when neither annotations nor the registry produced an object.
                instance = AssetsServiceLoader.with().loadService(context, actualServiceClass);

                if (instance != null) {
                    CarLog.info("foundation.spi", "spi get service from config: " + actualServiceClass.getCanonicalName() + " instance:" + instance);
                    return instance;
                } else {
                    // 如果是AIDL接口，则尝试获取远程服务。
                    if (IInterface.class.isAssignableFrom(actualServiceClass)) {
                        CarLog.info("foundation.spi", "spi get service from remote: " + actualServiceClass.getCanonicalName());
                        return RemoteServiceLocator.getInstance().getRemoteService(context, actualServiceClass);
                    }
                }
            }
        }
        CarLog.info("foundation.spi", "spi get service failed: " + actualServiceClass.getCanonicalName());
        // Null means every source failed, so callers must check the result.
        return null;
    }

    public void registerService(@NonNull Class serviceClass, @NonNull Class implClass) {
        // Holding the write lock makes get-or-create-list plus add a single step, so concurrent
        // registrations for one interface cannot create two lists and lose one.
        serviceListLock.writeLock().lock();
        try {
            ArrayList<ServiceProxy> services = servicesByClass.get(serviceClass);
            if (services == null) {
                services = new ArrayList<>();
                servicesByClass.put(serviceClass, services);
            }

            // Duplicates are not checked, so registering the same pair twice adds a second proxy.
            services.add(new ServiceProxy(serviceClass, implClass));
            CarLog.info("foundation.spi", "spi add service: " + serviceClass.getCanonicalName() + " size:" + services.size());
        } finally {
            serviceListLock.writeLock().unlock();
        }
    }

    public void registerInstance(@NonNull Class serviceClass, @NonNull Object instance) {
        // Held across get-or-create and add so that concurrent calls share one set.
        instanceLock.writeLock().lock();

        try {
            LinkedHashSet<Object> instances = instancesByClass.get(serviceClass);
            if (instances == null) {
                instances = new LinkedHashSet<>();
                instancesByClass.put(serviceClass, instances);
            }

            instances.add(instance);
            CarLog.info("foundation.spi", "spi add instance: " + serviceClass.getCanonicalName() + " size:" + instances.size());
        } finally {
            instanceLock.writeLock().unlock();
        }
    }

    public <T> List<T> getServices(@NonNull Context context, @NonNull Class<T> serviceClass) {
        if (!serviceClass.isInterface()) {
            throw new RuntimeException(serviceClass.getCanonicalName() + "is not a interface");
        }
        Class<T> actualServiceClass = serviceClass;
        // 以Annotation注册为主
        List<T> instances = ServiceMatcher.getServices(context, actualServiceClass);
        // A non-empty annotation result is returned alone; results from the other sources are not
        // merged in.
        if (instances.size() > 0) {
            CarLog.info("foundation.spi", "spi get services from annotation: " + actualServiceClass.getCanonicalName() + " size:" + instances.size());
            return instances;
        } else {
            // findServices returns null, not an empty list, when the registry has nothing.
            instances = findServices(context, actualServiceClass);

            if (instances != null && instances.size() > 0) {
                CarLog.info("foundation.spi", "spi get services from registry: " + actualServiceClass.getCanonicalName() + " size:" + instances.size());
                return instances;
            } else {
                // Tried last. Unlike getService, list lookups have no remote fallback.
                instances = AssetsServiceLoader.with().loadServices(context, actualServiceClass);

                if (instances != null && instances.size() > 0) {
                    CarLog.info("foundation.spi", "spi get services from config: " + actualServiceClass.getCanonicalName() + " size:" + instances.size());
                    return instances;
                }
            }
        }
        CarLog.info("foundation.spi", "spi get services failed: " + actualServiceClass.getCanonicalName());
        return null;
    }

    @SuppressWarnings("unchecked")
    public final <T> T findInstance(Context context, Class<T> serviceClass) {
        instanceLock.readLock().lock();
        LinkedHashSet<Object> instances;

        try {
            // Copied under the read lock so that reading it after unlock cannot race a
            // registerInstance that adds to the same set.
            instances = instancesByClass.get(serviceClass);
            if (instances != null) {
                instances = new LinkedHashSet<>(instances);
            }
        } finally {
            instanceLock.readLock().unlock();
        }

        if (instances != null && instances.size() > 0) {
            // A cache hit returns the first-inserted object and never touches the registered
            // proxies.
            return (T) instances.iterator().next();
        }

        // 没有缓存的实例时，动态创建一个
        serviceListLock.readLock().lock();
        @SuppressWarnings("TryFinallyCanBeTryWithResources") List<ServiceProxy> services;

        try {
            // Only the first registered proxy is consulted below; later registrations for the same
            // interface are not used by this method.
            services = servicesByClass.get(serviceClass);
        } finally {
            serviceListLock.readLock().unlock();
        }

        if (services != null && services.size() > 0) {
            // 取第一个即可
            T obj = (T) services.get(0).getService(context);
            // If the first proxy yields null, the lookup ends with null and later proxies are not
            // tried.
            if (obj == null) {
                return null;
            }

            // 标注为单例时缓存起来
            Singleton singleton = obj.getClass().getAnnotation(Singleton.class);
            // Objects marked Singleton with singleton true are cached, so the next call returns
            // the same object; other objects are created anew on each call.
            if (!Objects2.isNull(singleton) && singleton.singleton()) {
                registerInstance(serviceClass, obj);
            }
            return obj;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final <T> List<T> findServices(Context context, Class<T> serviceClass) {
        instanceLock.readLock().lock();
        LinkedHashSet<Object> cachedInstances;

        try {
            cachedInstances = instancesByClass.get(serviceClass);
            if (cachedInstances != null) {
                cachedInstances = new LinkedHashSet<>(cachedInstances);
            }
        } finally {
            instanceLock.readLock().unlock();
        }

        // Once anything is cached, only cached objects come back. E.g. if one of three registered
        // proxies yields a singleton, the second call returns a one-element list.
        if (cachedInstances != null && cachedInstances.size() > 0) {
            return new ArrayList<>((Collection<T>) cachedInstances);
        }

        serviceListLock.readLock().lock();
        @SuppressWarnings("TryFinallyCanBeTryWithResources") List<ServiceProxy> services;

        try {
            services = servicesByClass.get(serviceClass);
            if (services != null) {
                // Copied under the lock so the loop below cannot race registerService appending to
                // the list.
                services = new ArrayList<>(services);
            }
        } finally {
            serviceListLock.readLock().unlock();
        }

        List<T> instances = new ArrayList<>();
        if (services != null && services.size() > 0) {
            for (ServiceProxy service : services) {
                try {
                    // A proxy that throws, or that returns null and so fails at getClass, is
                    // logged and skipped, and the other proxies still contribute.
                    T obj = (T) service.getService(context);

                    Singleton singleton = obj.getClass().getAnnotation(Singleton.class);
                    if (!Objects2.isNull(singleton) && singleton.singleton()) {
                        // This caching makes a later findServices call return early from the cache
                        // check above.
                        registerInstance(serviceClass, obj);
                    }
                    instances.add(obj);
                } catch (Throwable throwable) {
                    CarLog.errorWithThrowable("foundation.spi", "spi load services from registry failed:" + serviceClass.getName(), throwable);
                }

            }
        }
        // An empty result is turned into null, matching the null-on-failure result of getServices.
        return (instances.size() > 0 ? instances : null);
    }
}
