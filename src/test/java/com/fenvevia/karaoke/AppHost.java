package com.fenvevia.karaoke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.server.KaraokeServer;
import zenvivik.compat.AccountManager;

/**
 * Starts the app as the launcher does: the manifest's launcher activity, through its intent; and
 * the API server stand-in that it talks to.
 */
public final class AppHost {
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

    /**
     * Starts the API server stand-in on a free port and points the app and the SDK at it; call it
     * before the application starts (in a @BeforeClass method).
     */
    public static KaraokeServer startServer() throws IOException {
        KaraokeServer server = KaraokeServer.start(0);
        System.setProperty(KaraokeServer.PROPERTY, server.uri());
        return server;
    }

    /**
     * Signs the catalogue's user in as the QR sign-in ends: the server issues a one-time code, which
     * the app exchanges for a token (AccountManager.requestAccessToken), then the app asks for the
     * user's info as the login page does; returns once the app holds it.
     */
    public static void signIn(KaraokeServer server) {
        String code = server.accounts.issueCode(server.catalogue.list("users").get(0));
        AccountManager.getInstance().requestAccessToken(code);
        idleUntil(() -> AccountManager.getInstance().isLoggedIn(), "the token");
        AccountManager.getInstance().fetchUserInfo(true);
        idleUntil(() -> !TextUtils.isEmpty(AccountManager.getInstance().getUserId()), "the signed-in user's info");
    }

    /** Runs the main looper until the condition holds, for at most 20 s of real time. */
    public static void idleUntil(BooleanSupplier condition, String what) {
        idleUntil(condition, what, 0);
    }

    /** As idleUntil, letting the looper's clock move on by the step (ms) each round. */
    public static void idleUntil(BooleanSupplier condition, String what, long stepMs) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
