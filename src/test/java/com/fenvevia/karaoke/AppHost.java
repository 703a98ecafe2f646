package com.fenvevia.karaoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

/** Starts the app as the launcher does: the manifest's launcher activity, through its intent. */
final class AppHost {
    private AppHost() {}

    /**
     * MyApplication on a head unit: the car's framework reports its platform in ro.vehicle.type,
     * which ZenviVikServiceManager.init reads; here the host sets it before the app starts.
     */
    public static class HeadUnitApplication extends MyApplication {
        @Override
        public void onCreate() {
            ShadowSystemProperties.override("ro.vehicle.type", "Di5.1_5.0UI");
            super.onCreate();
        }

        /** As on Android, binding a service that no installed package holds fails (Robolectric would connect it). */
        @Override
        public boolean bindService(Intent service, ServiceConnection conn, int flags) {
            return getPackageManager().resolveService(service, 0) != null && super.bindService(service, conn, flags);
        }
    }

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
