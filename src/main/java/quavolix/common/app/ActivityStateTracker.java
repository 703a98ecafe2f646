/*
 * Process-wide singleton that finds the running Application and records activity state.
 * getApplication uses the installed AppInfoProvider and falls back to the SDK manager. Several
 * helpers call methods on that result directly, so they throw NullPointerException while neither
 * source has an application. The package-private addActivity, removeActivity, onStarted and
 * onStopped keep a weakly held activity list and a started count; getCurrentContext and
 * isForeground read these. The process name and a shared background Handler are made on first use
 * and cached.
 */
package quavolix.common.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import com.lordaren.ktv.config.KtvSdkManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Holds the application the player runs in, the activities alive in it and whether any of them is
 * started. The application comes from the AppInfoProvider, or from the SDK until one is set.
 */
public final class ActivityStateTracker {

    /**
     * Supplies the application this process runs.
     */
    public interface AppInfoProvider {
        Application getApplication();
    }

    private static final ActivityStateTracker INSTANCE = new ActivityStateTracker();

    /**
     * Volatile, so a provider set on one thread is seen by getApplication on any other.
     */
    private volatile AppInfoProvider appInfoProvider;
    /**
     * Oldest first, newest last. Weak references let activities be collected even while their
     * entries remain; removeActivity prunes cleared entries.
     */
    private final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    /**
     * Guarded by this object's monitor, which is a different lock from the one on activities.
     */
    private int startedCount = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Handler workHandler;
    private String processName;

    private ActivityStateTracker() {
    }

    public static ActivityStateTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The provider's application also gets its activities tracked from now on.
     */
    public void setAppInfoProvider(AppInfoProvider provider) {
        this.appInfoProvider = provider;
        Application app = getApplication();
        if (app != null) {
            // getApplication can fall back to the SDK's application, so the dispatcher may be set
            // up even when the provider returns null. It is skipped only when both sources give
            // null.
            ActivityLifecycleDispatcher.init(app);
        }
    }

    public static Application getApplication() {
        AppInfoProvider provider = INSTANCE.appInfoProvider;
        Application app = provider != null ? provider.getApplication() : null;
        // A provider that returns null does not hide the SDK's application.
        return app != null ? app : KtvSdkManager.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        Application app = getApplication();
        return app != null ? app.getApplicationContext() : null;
    }

    /**
     * The most recently created activity still alive, else the application.
     */
    public static Context getCurrentContext() {
        synchronized (INSTANCE.activities) {
            // Walks from the newest entry backwards, skipping cleared references and finishing
            // activities; for example, with [A, B finishing] it returns A.
            for (int i = INSTANCE.activities.size() - 1; i >= 0; i--) {
                Activity activity = INSTANCE.activities.get(i).get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return getApplication();
    }

    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    /**
     * This application's package info.
     */
    public static PackageInfo get() {
        Context context = getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked, so callers never get null from
            // here.
            throw new IllegalStateException(e);
        }
    }

    void addActivity(Activity activity) {
        synchronized (activities) {
            activities.add(new WeakReference<>(activity));
        }
    }

    void removeActivity(Activity activity) {
        synchronized (activities) {
            // Also drops references that are already cleared, so dead entries do not pile up.
            activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
        }
    }

    synchronized void onStarted() {
        startedCount++;
    }

    synchronized void onStopped() {
        // The count never goes below zero. Without this floor, an unmatched stop followed by a
        // start would leave the count at 0 and isForeground false.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isDebugEnabled() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A narrow screen, below 600 dp at its smallest side.
     */
    public boolean isCompactMode() {
        // smallestScreenWidthDp does not change with orientation, so a 480x800 dp screen counts as
        // compact both ways.
        return getContext().getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    /**
     * The device is worked by touch rather than by keys.
     */
    public boolean isTouchMode() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    public String getProcessName() {
        if (processName == null) {
            // API 28 added Application.getProcessName. Older systems search the running processes
            // for this pid instead.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                // If nothing matches, processName stays null and the search runs again on the next
                // call.
                if (am != null && am.getRunningAppProcesses() != null) {
                    for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                        if (info.pid == Process.myPid()) {
                            processName = info.processName;
                        }
                    }
                }
            }
        }
        return processName;
    }

    public boolean isMainProcess() {
        String name = getProcessName();
        // A name that cannot be found counts as the main process; otherwise the main process is
        // the one whose name equals the package name.
        return name == null || name.equals(getContext().getPackageName());
    }

    public String getAppName() {
        Context context = getContext();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Runs on the main thread.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Runs on one shared background thread.
     */
    public synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            // Started once and never quit. All callers share its one looper, so their tasks run
            // one after another in posting order.
            HandlerThread thread = new HandlerThread("ActivityStateTracker-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }
}
