/*
 * Adapts Di3.0 activity-manager features to IZenviVikActivityManager. Queries and kill calls go
 * either to the IActivityManager binder looked up under "activity" or to the BydActivityManager
 * singleton. Process observers and activity listeners each pass through their own holder, whose
 * createInnerCallback builds a binder Stub that forwards platform events to the ZenviVik callback.
 * Process observers are registered with IActivityManager and activity listeners with
 * BydActivityManager. Each method that has no Di3.0 counterpart throws
 * UnsupportedTargetPlatformException on every call.
 */
package com.fenvevia.zenvivik30.app.am;

import android.app.ActivityManager;
import android.app.BydActivityManager;
import android.app.IActivityListener;
import android.app.IActivityManager;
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

/**
 * <p> 对D3.0平台的ActivityManager中的接口进行包装 </p>
 *
 * @see IActivityManager
 *
 */
@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class ZenviVikActivityManager implements IZenviVikActivityManager {

    // The binder is resolved once in the constructor and reused by every IActivityManager call.
    public final IActivityManager activityManager;

    // Each callback kind has its own holder owned by this instance, and the matching register and
    // unregister methods share it.
    public ZenviVik3_0_ActivityListeners activityListeners = new ZenviVik3_0_ActivityListeners();
    public ZenviVik3_0_ProcessObservers processObservers = new ZenviVik3_0_ProcessObservers();

    public ZenviVikActivityManager() {
        // The binder registered under the service name "activity" is turned into an
        // IActivityManager interface by the generated asInterface.
        activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        // The process list comes from IActivityManager unchanged, and a RemoteException propagates
        // to the caller.
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // This uses addCallback rather than the IgnoreRemoteException variant, so a failed
        // registration surfaces as the RemoteException this method declares.
        processObservers.addCallback(observer, this::registerRemoteProcessObserver);
    }

    private void registerRemoteProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.registerProcessObserver(observer);
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws UnsupportedTargetPlatformException {
        // Di3.0 has no top-activity listener, so this method throws on every call, and its
        // unregister counterpart does the same.
        throw new UnsupportedTargetPlatformException("Di3.0 沒有 registerActivityTopListener 方法！");
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Removal goes through the same holder, so the platform receives an IProcessObserver
        // rather than the ZenviVik observer.
        processObservers.removeCallback(observer, this::unregisterRemoteProcessObserver);
    }

    private void unregisterRemoteProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.unregisterProcessObserver(observer);
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 沒有 unregisterActivityTopListener 方法！");
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packageNames, int userId) throws RemoteException {
        // The package list and userId are forwarded unchanged to IActivityManager.
        activityManager.scheduleApplicationInfoChanged(packageNames, userId);
    }

    @Override
    public void killApplicationProcess(String processName, int uid) throws RemoteException {
        // Killing by process name goes through IActivityManager, while killApplicationEx below
        // goes through BydActivityManager.
        activityManager.killApplicationProcess(processName, uid);
    }

    @Override
    public void killApplicationEx(String packageName, int appId, int userId, String reason) throws RemoteException {
        // The BydActivityManager singleton is fetched on each call, not cached in a field.
        BydActivityManager.getInstance().killApplicationEx(packageName, appId, userId, reason);
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        // The top package comes from BydActivityManager, not from the IActivityManager binder.
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws UnsupportedTargetPlatformException {
        // There is no multi-display top listener on Di3.0, so this method throws on every call,
        // like its unregister counterpart.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Activity listeners are registered with BydActivityManager, unlike process observers,
        // which go to IActivityManager.
        activityListeners.addCallback(listener, this::registerRemoteActivityListener);
    }

    private void registerRemoteActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Removal uses the same holder as registration, so BydActivityManager receives an
        // IActivityListener rather than the ZenviVik listener.
        activityListeners.removeCallback(listener, this::unregisterRemoteActivityListener);
    }

    private void unregisterRemoteActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(listener);
    }

    @Override
    public List<String> getPreferredApps() throws RemoteException {
        // This method always throws, because Di3.0 has no preferred-apps query.
        throw new UnsupportedTargetPlatformException("Di3.0 沒有 getPreferredApps 方法！");
    }

    @Override
    public int getPssAdj(int i) throws RemoteException {
        // This method always throws and ignores its argument, because Di3.0 has no PSS adj query.
        throw new UnsupportedTargetPlatformException("Di3.0 沒有 getPssAdj 方法！");
    }


    // Adapts IActivityListener binder callbacks to IZenviVikActivityListener. Because this is a
    // Stub, calls from another process arrive on a binder thread.
    public static class ZenviVik3_0_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {

        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            return new IActivityListener.Stub() {
                @Keep
                @Override
                public void onActivityChanged(String className) {
                    // The class name reaches the ZenviVik listener unchanged.
                    listener.onActivityChanged(className);
                }
            };
        }
    }

    // Pairs each IZenviVikProcessObserver with the IProcessObserver Stub that
    // registerRemoteProcessObserver passes to IActivityManager.
    public static class ZenviVik3_0_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {
        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver observer) {
            // Each ZenviVik observer gets its own Stub. All three events forward their arguments
            // unchanged and run on binder threads when called from another process.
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
                    // serviceTypes is passed as the raw int the platform supplies.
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
