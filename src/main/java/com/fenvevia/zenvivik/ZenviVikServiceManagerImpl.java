/*
 * Holds the application context set once by init and resolves service implementations by platform.
 * init stores the context, reads and checks the platform version name, and then registers the SPI
 * entries. getService asks Spi for every implementation of the requested type and returns the
 * first one whose @Platform annotation lists the current version name with a matching decoupled
 * flag. init must run before getService, and before any decoupled check, because that check reads
 * the stored context.
 */
package com.fenvevia.zenvivik;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.compat.ZenviVikSpiRegisterEntry;
import com.fenvevia.zenvivik.log.ZenviVikSDKLog;
import com.fenvevia.spi.Spi;

import java.util.List;

/**
 * ZenviVik Service Manager.
 * working for SPI of automation.
 * @hide
 */
@NonSPI(category = ApiCategory.Others)
@Keep
public class ZenviVikServiceManagerImpl {
    private static final String TAG = "ZenviVikServiceManagerImpl";

    /**
     * Static and shared by every caller; it stays null until init succeeds.
     */
    private static Context sApplicationContext;


    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    /**
     * ZenviVik global init store sApplicationContext.
     */
    public static void init(Context context) {
        // Only the first successful init takes effect; later calls return here, even with a
        // different or null context.
        if(sApplicationContext != null){
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context for ZenviVikServiceManager is null");
        }
        ZenviVikSDKLog.d("ZenviVikServiceManager init start!--legacy");
        ZenviVikSDKLog.d("ZENVIVIK_SDK_VERSION: " + ZenviVikPlatformImpl.SDK_VERSION);
        ZenviVikSDKLog.d("ZENVIVIK_API_VERSION: " + ZenviVik.API_VERSION);
        // Keeps the application-wide context when one exists rather than the caller's component.
        if (context.getApplicationContext() != null) {
            sApplicationContext = context.getApplicationContext();
        } else {
            sApplicationContext = context;
        }
        // Throws RuntimeException for a version name outside the supported list. Because
        // sApplicationContext is already set by then, a second init returns early instead of
        // retrying.
        ZenviVikPlatformImpl.getVersionName(context);
        ZenviVikSDKLog.d("start load com.fenvevia.spi.register.*");
        // Runs only after the context and version name are set.
        ZenviVikSpiRegisterEntry.registerAll();
        ZenviVikSDKLog.d("invoke ZenviVikSpiRegisterEntry.registerAll success!");
        ZenviVikSDKLog.d("ZenviVikServiceManager init finish!");
    }

    /**
     * Return a requested service obj according to the type which is the argument.
     *
     * @param serviceClass Target service type[SPIs] [required]
     * @param <T> instance class
     * @return <T> instance of the requested type
     */
    public <T> T getService(@NonNull final Class<T> serviceClass) {
        if (sApplicationContext == null) {
            throw new IllegalStateException("ApplicationContext is NULL, must call ZenviVikServiceManager.init first!");
        }
        List<T> instances = null;
        instances = Spi.getServices(sApplicationContext, serviceClass);
        // A null list returns null. An empty list goes on, and searchMatchedInstance then returns
        // null.
        if (instances == null) {
            ZenviVikSDKLog.e("ServiceManager getServices got NULL: " + serviceClass.getSimpleName());
            return null;
        }
        ZenviVikSDKLog.d(serviceClass.getSimpleName() + "实例size: "+ instances.size());
        return searchMatchedInstance(instances);
    }

    /**
     * 通过UI平台和静态注解中的“是否解耦”定位一个实现<br/>
     * @param instances 基建查询的实例集合
     * @param <T> matched spi type.
     */
    private <T> T searchMatchedInstance(List<T> instances) {
        // List order decides the winner when several implementations match; classes without
        // @Platform are skipped.
        for (T matchedObj : instances) {
            Platform platform = matchedObj.getClass().getAnnotation(Platform.class);
            if(platform == null){
                continue;
            }
            String[] versions = platform.versions();
            boolean isDecoupled = platform.isDecoupled();
            for(String version : versions){
                // Needs an exact, case-sensitive match with the cached version name and the same
                // decoupled flag. For example, versions {"Di5.0_5.0UI"} with isDecoupled false
                // match a device reporting "Di5.0_5.0UI" when the decouple indicator class is
                // absent.
                if(ZenviVikPlatformImpl.isPlatform(version, isDecoupled)){
                    ZenviVikSDKLog.d("Found Matched Instance：UI="+version+", isDecoupled="+isDecoupled);
                    return matchedObj;
                }
            }
        }
        // Returns the cached version name here, so the logged name is the one read in init.
        ZenviVikSDKLog.w("Can Not Found Matched Instance For: "+ ZenviVikPlatformImpl.getVersionName(sApplicationContext));
        return null;
    }

}
