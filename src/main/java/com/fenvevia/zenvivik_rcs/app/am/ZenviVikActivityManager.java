/*
 * Connects the app's activity-manager interface to the platform activity services on this target.
 * Running processes, process kills, application-info updates and process observers go to the
 * "activity" binder, which is fetched from ServiceManager when the object is built. The top
 * package name, activity listeners and top-activity listeners go to the shared BydActivityManager
 * instance instead. Each kind of app listener has its own holder, which turns the listener into a
 * platform binder stub, and register and unregister for a kind both use that holder. Five
 * operations with no counterpart here throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik_rcs.app.am;

import android.app.ActivityManager;
import android.app.BydActivityManager;
import android.app.IActivityListener;
import android.app.IActivityManager;
import android.app.IActivityTopListener;
import android.app.IProcessObserver;
import android.os.RemoteException;
import android.os.ServiceManager;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityListener;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityManager;
import com.fenvevia.zenvivik.app.am.IZenviVikActivityTopListener;
import com.fenvevia.zenvivik.app.am.IZenviVikMultiDisplayActivityTopListener;
import com.fenvevia.zenvivik.app.am.IZenviVikProcessObserver;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;

import java.util.List;

import zenvivik.compat.Singleton;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class ZenviVikActivityManager implements IZenviVikActivityManager {
    // Resolved during field initialization. asInterface returns null for a null binder, so a
    // missing service only shows up when a method that uses this field is called.
    public final IActivityManager activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));

    // This method throws rather than returning an empty list, so callers on this target must catch
    // UnsupportedTargetPlatformException.
    @Override
    public List<String> getPreferredApps() {
        throw new UnsupportedTargetPlatformException("rcs不存在该接口");
    }

    // Also unsupported here; no lookup is made for the pid.
    @Override
    public int getPssAdj(int pid) {
        throw new UnsupportedTargetPlatformException("rcs不存在该接口");
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        // The list comes straight from the binder call, and any RemoteException reaches the
        // caller.
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        // Read from the platform singleton, not from the activityManager binder.
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void killApplicationEx(String packageName, int appid, int uid, String reason) throws RemoteException, UnsupportedTargetPlatformException {
        // On this target, callers can use killApplicationProcess instead, which takes only the
        // package name and app id.
        throw new UnsupportedTargetPlatformException("rcs 不存在killApplicationEx方法");
    }

    @Override
    public void killApplicationProcess(String packageName, int appid) throws RemoteException {
        activityManager.killApplicationProcess(packageName, appid);
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // This uses addCallback rather than addCallbackIgnoreRemoteException. The method declares
        // RemoteException, which matches the throwing platform call inside the lambda.
        activityListeners.addCallback(listener, (innerCallback) -> {
            addActivityListener(innerCallback);
        });
    }

    private void addActivityListener(IActivityListener innerCallback) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(innerCallback);
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // Follows the same pattern as registerActivityListener, but goes through topListeners. Its
        // stub reports both top activity changes and top package changes.
        topListeners.addCallback(listener, (innerCallback) -> {
            addActivityTopListener(innerCallback);
        });
    }

    private void addActivityTopListener(IActivityTopListener innerCallback) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(innerCallback);
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws UnsupportedTargetPlatformException {
        // Only the single-display top listener exists here, through registerActivityTopListener.
        throw new UnsupportedTargetPlatformException("rcs 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Process observers are registered on the activityManager binder rather than the platform
        // singleton. unregisterProcessObserver removes them from that same binder.
        processObservers.addCallback(observer, (innerCallback) -> {
            addProcessObserver(innerCallback);
        });
    }

    private void addProcessObserver(IProcessObserver innerCallback) throws RemoteException {
        activityManager.registerProcessObserver(innerCallback);
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packages, int userId) throws RemoteException {
        // The package list and userId go to the binder as given, and any RemoteException reaches
        // the caller.
        activityManager.scheduleApplicationInfoChanged(packages, userId);
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // The lambda receives the inner IActivityListener from activityListeners, the same holder
        // used to register, and unregisters it from the platform singleton.
        activityListeners.removeCallback(listener, (innerCallback) -> {
            removeActivityListener(innerCallback);
        });
    }

    private void removeActivityListener(IActivityListener innerCallback) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(innerCallback);
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // Uses topListeners, the holder used at registration, and removes the inner stub from the
        // platform singleton.
        topListeners.removeCallback(listener, (innerCallback) -> {
            removeActivityTopListener(innerCallback);
        });
    }

    private void removeActivityTopListener(IActivityTopListener innerCallback) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(innerCallback);
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Uses processObservers, the holder used at registration, and removes the inner stub from
        // the activityManager binder.
        processObservers.removeCallback(observer, (innerCallback) -> {
            removeProcessObserver(innerCallback);
        });
    }

    private void removeProcessObserver(IProcessObserver innerCallback) throws RemoteException {
        activityManager.unregisterProcessObserver(innerCallback);
    }

    // These holders are declared after the methods but are still set when the object is
    // constructed, before any of its methods can run.
    public ZenviVik_rcs_ActivityTopListeners topListeners = new ZenviVik_rcs_ActivityTopListeners();
    public ZenviVik_rcs_ActivityListeners activityListeners = new ZenviVik_rcs_ActivityListeners();
    public ZenviVik_rcs_ProcessObservers processObservers = new ZenviVik_rcs_ProcessObservers();

    public static class ZenviVik_rcs_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {

        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener listener) {
            // One stub passes both callbacks to the same app listener, and each callback carries
            // only the new activity name or package name.
            return new IActivityTopListener.Stub() {
                @Keep
                public void onTopActivityChanged(String activity) {
                    listener.onTopActivityChanged(activity);
                }

                @Keep
                public void onTopPackageChanged(String packageName) {
                    listener.onTopPackageChanged(packageName);
                }
            };
        }
    }

    public static class ZenviVik_rcs_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {

        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            // Only onActivityChanged is passed on, with the activity name unchanged.
            return new IActivityListener.Stub() {
                @Keep
                @Override
                public void onActivityChanged(String activity) {
                    listener.onActivityChanged(activity);
                }
            };
        }
    }

    public static class ZenviVik_rcs_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {

        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver observer) {
            // Apart from onProcessStarted, each of the three events reaches the app observer with
            // its pid, uid and value unchanged.
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Keep
                @Override
                public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities) {
                    observer.onForegroundActivitiesChanged(pid, uid, foregroundActivities);
                }

                @Keep
                @Override
                public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
                    observer.onForegroundServicesChanged(pid, uid, serviceTypes);
                }

                @Keep
                @Override
                public void onProcessDied(int pid, int uid) {
                    observer.onProcessDied(pid, uid);
                }
            };
        }
    }
}
