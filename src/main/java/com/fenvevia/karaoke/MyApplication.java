/*
 * Starts the application's shared services when the process's Application object is created, then
 * configures the karaoke SDK and its player. onCreate runs each initializer in a fixed sequence.
 * Only the ZenviVik service step is guarded, so an exception from any other step ends onCreate
 * early and the later steps do not run. initKaraokeSdk bridges the SDK's logging into Logger3 and
 * gives the player a per-key LRU cache.
 */
package com.fenvevia.karaoke;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.car.DiCar;
import com.fenvevia.car.DiCarConfig;
import com.fenvevia.zenvivik.ZenviVikServiceManager;
import com.fenvevia.karaoke.autoVoice.KaraokeVoiceListener;
import com.elvetia.autovoice.AutoVoiceManager;
import com.tencent.karaoke.download.cache.LruCacheStrategy;
import com.tencent.libunifydownload.unifybase.Global;
import com.lordaren.ktv.api.IKLog;
import com.lordaren.ktv.api.KtvInitParams;
import com.lordaren.ktv.api.KtvSdk;

import privinix.support.player.KtvPlayerConfig;

import zenvivik.compat.AccountManager;
import zenvivik.compat.ActivityLifecycleMonitor;
import zenvivik.compat.BoxManager;
import zenvivik.compat.IdAuthenticationManager;
import zenvivik.compat.KtvAppInfoProvider;
import zenvivik.compat.KtvNetworkProvider;
import zenvivik.compat.Logger3;
import zenvivik.compat.MicKaraokeManager;
import zenvivik.compat.NoOpAppRequestProvider;

public class MyApplication extends Application {
    /**
     * Passes null for the fourth provider slot. The IKLog adapter forwards each log level to the
     * matching Logger3 call, and its flush does nothing.
     */
    public final void initKaraokeSdk() {
        KtvInitParams initParams = new KtvInitParams(
            new KtvAppInfoProvider(),
            new NoOpAppRequestProvider(),
            new KtvNetworkProvider(),
            null,
            new IKLog() {
                @Override
                public void d(String tag, String msg) {
                    Logger3.d(tag, msg);
                }

                @Override
                public void e(String tag, String msg) {
                    Logger3.e(tag, msg);
                }

                @Override
                public void i(String tag, String msg) {
                    Logger3.i(tag, msg);
                }

                @Override
                public void w(String tag, String msg) {
                    Logger3.w(tag, msg);
                }

                @Override
                public void flush() {
                }
            }
        );
        KtvSdk.INSTANCE.init(this, initParams);

        KtvPlayerConfig.init(this);

        KtvPlayerConfig.getInstance().useTextureView()
                .setCacheStrategyFactory(key -> {
                    // A null, empty or whitespace-only key throws instead of creating a cache.
                    if (key == null || key.trim().isEmpty()) {
                        throw new IllegalArgumentException("Cache key cannot be null or empty");
                    }
                    // The long suffix matters here. 2 * 1024 * 1024 * 1024 is 2,147,483,648 bytes
                    // (2 GiB), one more than Integer.MAX_VALUE, so in int arithmetic it would
                    // overflow to a negative number.
                    return new LruCacheStrategy(key, 2L * 1024L * 1024L * 1024L);
                })
                .forceUseSystemAudioOutput(true)
                .enableDebugLog(true).commit();
        KtvSdk.INSTANCE.setProductEnv(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger3.log("MyApplication onCreate");
        Utils.init(this);
        Global.init(this);
        // Throwable is caught so that a ZenviVik service failure only logs and the remaining startup
        // steps still run.
        try {
            ZenviVikServiceManager.init(this);
        } catch (Throwable e) {
            Logger3.logError("ZenviVikSDKInitUtil init ZenviVikServiceManager error:" + e);
        }
        DiCar.init(new DiCarConfig.Builder(this).build());
        BoxManager.getInstance().initAppDb(this);
        initKaraokeSdk();
        AccountManager.getInstance().init();
        MicKaraokeManager.getSharedInstance().startMicConnect();
        IdAuthenticationManager.requestOauthToken(null);
        // Registers KaraokeVoiceListener's shared instance for the listed id under this app's
        // package name.
        AutoVoiceManager.getInstance().registerMediaListener2(this, "com.fenvevia.autovoice", getPackageName(), new int[]{1006},
            KaraokeVoiceListener.getInstance());
        // Registering here still sees every activity, because Application.onCreate runs before any
        // activity in the process is created.
        registerActivityLifecycleCallbacks(ActivityLifecycleMonitor.getInstance());
    }
}
