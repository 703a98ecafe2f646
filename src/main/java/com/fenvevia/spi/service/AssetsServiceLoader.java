/*
 * Loads service implementations whose class names are listed in an app asset named after the
 * service interface's fully qualified name. Each name is resolved by reflection and built through
 * ServiceFactory. Callers reach one shared loader through with().
 */
package com.fenvevia.spi.service;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import zenvivik.compat.AssetUtils;
import zenvivik.compat.CarLog;
import zenvivik.compat.ServiceFactory;

/**
 * Assets spi loader
 */
public class AssetsServiceLoader {

    private static final String TAG = "-AssetsServiceLoader";

    /**
     * INSTANCE is created when Holder is first touched, which is on the first with() call, and JVM
     * class initialization makes that creation happen once.
     */
    public static class Holder {
        private static final AssetsServiceLoader INSTANCE = new AssetsServiceLoader();

        private Holder() {
        }
    }

    private AssetsServiceLoader() {
    }

    public static AssetsServiceLoader with() {
        return Holder.INSTANCE;
    }

    /**
     * load service from the specific assets
     */
    @SuppressWarnings("unchecked")
    public <T> T loadService(Context context, @NonNull Class<T> serviceClass) {
        try {
            // Only the first line of the asset is used here; loadServices reads every line.
            String name = AssetUtils.readAssetFirstLine(context, serviceClass.getName());
            Class<?> realClass = Class.forName(name);
            return (T) ServiceFactory.getInstance().createService(context, realClass);
        } catch (Throwable e) {
            CarLog.warnWithThrowable("foundation.spi-AssetsServiceLoader", "spi load service from config error:" +
                    serviceClass.getName(), e);
        }
        return null;
    }

    /**
     * load services from the specific asset
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> loadServices(Context context, @NonNull Class<T> serviceClass) {
        // This read is outside the try, so anything it throws reaches the caller.
        final List<String> classNames = AssetUtils.readAssetLines(context, serviceClass.getName());
        final List<T> list = new ArrayList<>();

        final ServiceFactory factory = ServiceFactory.getInstance();
        for (String className : classNames) {
            // Each name has its own try, so one bad line is logged and skipped while the others
            // still load.
            try {
                Class<?> cls = Class.forName(className);
                Object obj = factory.createService(context, cls);
                // Null results are dropped, so the list can be shorter than the asset.
                if (null != obj) {
                    list.add((T) obj);
                }
            } catch (Throwable e) {
                CarLog.warnWithThrowable("foundation.spi-AssetsServiceLoader", "spi load service from config error:" +
                        serviceClass.getName(), e);
            }
        }

        return list;
    }
}
