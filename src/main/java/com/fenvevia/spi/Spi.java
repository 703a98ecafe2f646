/*
 * Static entry point that forwards service registration and lookup to the ServiceRegistry
 * singleton and holds one process-wide Config. getConfig throws until init has stored a non-null
 * config, so init must run before anything reads the config.
 */
package com.fenvevia.spi;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import zenvivik.compat.CarLog;
import zenvivik.compat.Config;
import zenvivik.compat.ServiceRegistry;

/**
 * SPI 框架入口类，提供服务注册、服务获取和初始化能力
 */
public class Spi {
    /**
     * Null until init succeeds, and getConfig throws while it is null.
     */
    private static Config sConfig;

    /**
     * When both arguments are Class objects, Java picks this overload over the Object one because
     * Class is the more specific type.
     */
    public static void addService(@NonNull Class serviceClass, @NonNull Class implClass) {
        ServiceRegistry.getInstance().registerService(serviceClass, implClass);
    }

    public static void addService(@NonNull Class serviceClass, @NonNull Object serviceInstance) {
        ServiceRegistry.getInstance().registerInstance(serviceClass, serviceInstance);
    }

    /**
     * Throws IllegalArgumentException rather than returning null.
     */
    public static Config getConfig() {
        if (sConfig != null) {
            return sConfig;
        }
        throw new IllegalArgumentException("Spi config can not be null!");
    }

    public static <T> T getService(@NonNull Context context, @NonNull Class<T> cls) {
        return ServiceRegistry.getInstance().getService(context, cls);
    }

    public static <T> List<T> getServices(@NonNull Context context, @NonNull Class<T> cls) {
        return ServiceRegistry.getInstance().getServices(context, cls);
    }

    /**
     * A null config is rejected, and any earlier config stays in place.
     */
    public static void init(Config config) {
        if (config == null) {
            throw new IllegalArgumentException("Spi config can not be null!");
        } else {
            sConfig = config;
            CarLog.info("foundation.spi", "spi init success, version:1.1.1");
        }
    }
}
