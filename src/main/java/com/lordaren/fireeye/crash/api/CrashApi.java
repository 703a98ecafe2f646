/*
 * Catches uncaught Java exceptions and main-thread stalls for the whole process, then funnels both
 * into onCaught. init stores the app id and config once, chains a default uncaught handler in
 * front of the one already installed, and starts a watchdog thread. onCaught asks the host
 * callback for extras and permission, has writeDump build a text file from the static identity
 * fields and the user-data map, wraps the result in a CrashDesc and hands it to CrashDispatcher.
 * The setters may run at any time; whatever they hold when a crash is handled is what the dump
 * shows. init must come first, because onCaught reads config without a null check.
 */
package com.lordaren.fireeye.crash.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.lordaren.fireeye.crash.api.callback.CrashCallback;
import com.lordaren.fireeye.lib.base.AppHolder;
import com.lordaren.fireeye.lib.base.crash.CrashDesc;
import com.lordaren.fireeye.lib.base.crash.CrashDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * The crash reporter's entry (CrashReporter). After init, uncaught Java exceptions (with
 * setJavaCrashEnabled) and a main thread that stays blocked for five seconds (with setAnrEnabled)
 * are caught: the host's CrashCallback is told, a dump file with the crash, the ids and the user
 * data is written under the dump path, and CrashDispatcher passes the crash on. A Java crash then
 * goes to the handler that was installed before, unless the callback's onCrashEnd handled it.
 * Native crashes need the native handler, which this build does not ship: setNativeCrashEnabled is
 * kept but catches nothing.
 */
public final class CrashApi {

    private static final String TAG = "CrashApi";
    /** An ANR is a main thread that has not run a posted task for this long. */
    private static final long ANR_TIMEOUT_MS = 5000;

    /**
     * Written from any thread while writeDump iterates it on the crashing thread; a
     * ConcurrentHashMap iterates without ConcurrentModificationException and rejects null values,
     * which is why putUserData turns a null value into a removal.
     */
    private static final Map<String, String> userData = new ConcurrentHashMap<>();
    /**
     * Volatile so a value set on one thread is seen by the crashing thread or the watchdog thread
     * that reads it.
     */
    private static volatile String appId;
    private static volatile String appVersion;
    private static volatile String deviceModel;
    private static volatile String userId;
    private static volatile String deviceId;
    /**
     * A non-null config also marks init as done.
     */
    private static volatile InitConfig config;
    private static volatile Context appContext;

    private CrashApi() {
    }

    /** Options of Java crash capture. */
    public static final class CrashConfig {
        private boolean allowLowerThanAndroid5;
        private boolean separateProcessMode;

        public CrashConfig setAllowLowerThanAndroid5(boolean allow) {
            allowLowerThanAndroid5 = allow;
            return this;
        }

        public CrashConfig setSeparateProcessMode(boolean separate) {
            separateProcessMode = separate;
            return this;
        }
    }

    /** What init turns on, where dumps go and who is told. */
    public static final class InitConfig {
        private boolean debug;
        private boolean lifecycleMonitorEnabled;
        private String dumpPath;
        private boolean nativeCrashEnabled;
        private boolean anrEnabled;
        private boolean javaCrashEnabled;
        private CrashConfig crashConfig;
        private CrashCallback crashCallback;

        public InitConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitConfig setLifecycleMonitorEnabled(boolean enabled) {
            lifecycleMonitorEnabled = enabled;
            return this;
        }

        public InitConfig setDumpPath(String path) {
            dumpPath = path;
            return this;
        }

        public InitConfig setNativeCrashEnabled(boolean enabled) {
            nativeCrashEnabled = enabled;
            return this;
        }

        public InitConfig setAnrEnabled(boolean enabled) {
            anrEnabled = enabled;
            return this;
        }

        public InitConfig setJavaCrashEnabled(boolean enabled, CrashConfig crashConfig) {
            javaCrashEnabled = enabled;
            this.crashConfig = crashConfig;
            return this;
        }

        public InitConfig setCrashCallback(CrashCallback callback) {
            crashCallback = callback;
            return this;
        }
    }

    public static void setAppVersion(Context context, String version) {
        appVersion = version;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }

    /** Kept in every later dump; a null value removes the key. */
    public static void putUserData(Context context, String key, String value) {
        if (value == null) {
            userData.remove(key);
        } else {
            userData.put(key, value);
        }
    }

    /** Starts capture once; a second call is ignored. */
    public static synchronized void init(Context context, String id, InitConfig initConfig) {
        // init is synchronized, so two racing calls cannot both pass this check and install two
        // handlers or two watchdogs.
        if (config != null) {
            Log.w(TAG, "init again, ignored");
            return;
        }
        // The application context outlives any activity passed in; versionCode uses it to query
        // the package manager at crash time.
        appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            AppHolder.setApplication((Application) appContext);
        }
        appId = id;
        config = initConfig;
        if (initConfig.javaCrashEnabled) {
            // Captured before replacing it, so the chain can continue to whatever handler was
            // installed earlier.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                // handled stays false if onCaught throws, so a failure while reporting still falls
                // through to the previous handler.
                boolean handled = false;
                try {
                    handled = onCaught("java", thread.getName(), throwable.toString(), throwable.getMessage(),
                            Log.getStackTraceString(throwable));
                } catch (Throwable t) {
                    Log.e(TAG, "crash handling failed", t);
                }
                // If the callback's onCrashEnd returns true, the previous handler is skipped
                // entirely.
                if (!handled && previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
        if (initConfig.anrEnabled) {
            startAnrWatchdog();
        }
        if (initConfig.debug) {
            // appVersion prints as "null" if setAppVersion has not been called before init.
            Log.d(TAG, "init appId: " + id + " version: " + appVersion + " dumpPath: " + initConfig.dumpPath);
        }
    }

    /** Throws on the main thread. */
    public static void testJavaCrash() {
        // Posting makes the exception escape from the main looper, so it reaches the default
        // handler on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new RuntimeException("CrashApi test java crash");
        });
    }

    /** Ends the process with a segmentation fault signal. */
    public static void testNativeCrash() {
        Process.sendSignal(Process.myPid(), 11);
    }

    /** Blocks the main thread for twice the ANR time. */
    public static void testAnr() {
        // Sleeps 10000 ms, at least one full 5000 ms watchdog round with the main thread busy, so
        // a stall is always seen.
        new Handler(Looper.getMainLooper()).post(() -> SystemClock.sleep(ANR_TIMEOUT_MS * 2));
    }

    private static void startAnrWatchdog() {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread watchdog = new Thread(() -> {
            while (true) {
                // A fresh flag each round, so a late run of an earlier round's task cannot mark
                // this round as answered.
                final AtomicBoolean ran = new AtomicBoolean(false);
                main.post(() -> ran.set(true));
                // Waits in real time and moves no clock of the app's, as SystemClock.sleep does
                // under a host with a virtual clock.
                LockSupport.parkNanos(ANR_TIMEOUT_MS * 1_000_000L);
                // The posted task did not run within 5000 ms, so the main thread counts as
                // blocked.
                if (!ran.get()) {
                    Thread mainThread = Looper.getMainLooper().getThread();
                    StringBuilder stack = new StringBuilder();
                    // A snapshot of the main thread taken from the watchdog thread, formatted with
                    // the same "\tat " lines as a Java stack trace.
                    for (StackTraceElement element : mainThread.getStackTrace()) {
                        stack.append("\tat ").append(element).append('\n');
                    }
                    // Runs on the watchdog thread; the result is ignored, so onCrashEnd changes
                    // nothing for an ANR.
                    onCaught("anr", mainThread.getName(), "ANR", "main thread blocked over " + ANR_TIMEOUT_MS + " ms",
                            stack.toString());
                    // One report per block: wait until the main thread runs again.
                    while (!ran.get()) {
                        // 5000 × 100000 ns is 500 ms between checks while waiting for the main
                        // thread to recover.
                        LockSupport.parkNanos(ANR_TIMEOUT_MS * 100_000L);
                    }
                }
            }
        }, "FireEye-AnrWatchdog");
        // A daemon thread does not keep the JVM alive once the other threads end.
        watchdog.setDaemon(true);
        watchdog.start();
    }

    /** Tells the callback, writes the dump and dispatches; true when the callback handled it. */
    private static boolean onCaught(String kind, String threadName, String crashType, String message, String stack) {
        // Read once into a local; init sets config before installing the handler or the watchdog,
        // so it is set by the time either gets here.
        InitConfig initConfig = config;
        CrashCallback callback = initConfig.crashCallback;
        long crashTime = System.currentTimeMillis();
        int pid = Process.myPid();
        long version = versionCode();
        // One random UUID ties together the callback's onCrash, the dump file name and the
        // CrashDesc.
        String uuid = UUID.randomUUID().toString();
        String extraMessage = null;
        byte[] extraData = null;
        boolean writeDump = true;
        if (callback != null) {
            // Always false here: only Java crashes and ANRs reach this method.
            callback.onCrashStart(false);
            extraMessage = callback.getExtraMessage(false, crashType, threadName, message, pid, version);
            extraData = callback.getExtraData(false, crashType, threadName, message, pid, version);
            writeDump = callback.onCrash(false, crashType, message, stack, pid, crashTime, userId, deviceId, uuid,
                    Application.getProcessName());
        }
        // When onCrash returns false, or no file is written, the CrashDesc carries a null dumpFile
        // and is still dispatched.
        String dumpFile = writeDump ? writeDump(kind, crashTime, uuid, threadName, crashType, message, stack, extraMessage, extraData) : null;
        CrashDesc desc = new CrashDesc(crashType, message, stack, threadName, crashTime, uuid, dumpFile);
        if ("anr".equals(kind)) {
            CrashDispatcher.INSTANCE.dispatchAnr(desc);
        } else {
            CrashDispatcher.INSTANCE.dispatchCrash(desc);
        }
        // With no callback the result is false, so a Java crash goes on to the previous handler.
        return callback != null && callback.onCrashEnd(false);
    }

    private static String writeDump(String kind, long crashTime, String uuid, String threadName, String crashType,
                                    String message, String stack, String extraMessage, byte[] extraData) {
        String dumpPath = config.dumpPath;
        // Without a dump path no file is written.
        if (dumpPath == null) {
            return null;
        }
        File dir = new File(dumpPath);
        // For example, kind "anr" and crashTime 1234 give "anr_1234_<uuid>.log".
        File file = new File(dir, kind + "_" + crashTime + "_" + uuid + ".log");
        StringBuilder text = new StringBuilder()
                .append("appId: ").append(appId).append('\n')
                .append("appVersion: ").append(appVersion).append('\n')
                .append("deviceModel: ").append(deviceModel).append('\n')
                .append("userId: ").append(userId).append('\n')
                .append("deviceId: ").append(deviceId).append('\n')
                .append("crashTime: ").append(crashTime).append('\n')
                .append("thread: ").append(threadName).append('\n')
                .append("crashType: ").append(crashType).append('\n')
                .append("message: ").append(message).append('\n');
        // Iteration order is not defined, and a key put while the loop runs may or may not appear.
        for (Map.Entry<String, String> entry : userData.entrySet()) {
            text.append("userData.").append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        if (extraMessage != null) {
            text.append("extra: ").append(extraMessage).append('\n');
        }
        // The stack comes after all header lines; for a Java crash it is Log.getStackTraceString's
        // text.
        text.append(stack).append('\n');
        try {
            // If the directory is missing and cannot be created, the dump is skipped, but dispatch
            // still happens.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(text.toString().getBytes(StandardCharsets.UTF_8));
                // Raw bytes follow the UTF-8 text unchanged; an empty array adds nothing.
                if (extraData != null) {
                    out.write(extraData);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any I/O failure leaves a partial or missing file and reports no path.
            Log.e(TAG, "write dump failed", e);
            return null;
        }
    }

    private static long versionCode() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            // Version 0 is reported whenever the package lookup fails.
            return 0;
        }
    }
}
