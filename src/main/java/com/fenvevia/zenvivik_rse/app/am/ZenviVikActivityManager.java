/*
 * Adapts the system activity manager to the ZenviVik activity-manager interface for the listed RSE
 * platforms. Process listing, killApplicationProcess and application-info updates go to the
 * IActivityManager binder fetched from ServiceManager. Kill-with-flags, top-package lookup, and
 * activity and top-activity listeners go to the BydActivityManager singleton. Each of the three
 * listener kinds has its own callback holder, which wraps the ZenviVik object in a system binder
 * stub and registers or unregisters it through the matching private method. Calls with no
 * counterpart on this platform throw UnsupportedTargetPlatformException instead of returning a
 * value.
 */
package com.fenvevia.zenvivik_rse.app.am;

import android.app.ActivityManager;
import android.app.BydActivityManager;
import android.app.IActivityListener;
import android.app.IActivityManager;
import android.app.IActivityTopListener;
import android.app.IProcessObserver;
import android.content.Context;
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

@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikActivityManager implements IZenviVikActivityManager {

    // Three separate holders keep activity, top-activity and process listeners apart; each pairs
    // its ZenviVik type with its own system stub type.
    public ZenviVik_rse_ActivityTopListeners activityTopListeners = new ZenviVik_rse_ActivityTopListeners();
    public ZenviVik_rse_ActivityListeners activityListeners = new ZenviVik_rse_ActivityListeners();
    public ZenviVik_rse_ProcessObservers processObservers = new ZenviVik_rse_ProcessObservers();
    public final IActivityManager activityManager;

    public ZenviVikActivityManager() {
        // The binder is looked up once by the activity service name and turned into a proxy, so
        // every later call uses the same IActivityManager.
        activityManager = IActivityManager.Stub.asInterface(
                ServiceManager.getService(Context.ACTIVITY_SERVICE));
    }

    @Override
    public List<String> getPreferredApps() {
        // This platform has no such query, so callers get an exception rather than an empty list
        // and must be ready for UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("rse不存在该接口");
    }

    @Override
    public int getPssAdj(int i) {
        // This is also unsupported, so no adj value is returned for any pid.
        throw new UnsupportedTargetPlatformException("rse不存在该接口");
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener iZenviVikActivityListener) throws RemoteException {
        // Unlike addCallbackIgnoreRemoteException in the other managers, plain addCallback is used
        // here. This method declares RemoteException, so callers must handle it.
        activityListeners.addCallback(iZenviVikActivityListener, this::registerSystemActivityListener);
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener iZenviVikActivityTopListener) throws RemoteException {
        activityTopListeners.addCallback(iZenviVikActivityTopListener, this::registerSystemActivityTopListener);
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener iZenviVikMultiDisplayActivityTopListener) throws UnsupportedTargetPlatformException {
        // The multi-display variant has no counterpart here. Both register and unregister throw
        // rather than falling back to the single-display listener.
        throw new UnsupportedTargetPlatformException("RSE 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver iZenviVikProcessObserver) throws RemoteException {
        // Process observers are registered on the IActivityManager binder rather than the
        // BydActivityManager singleton. Removal must use that same service, as
        // unregisterSystemProcessObserver does.
        processObservers.addCallback(iZenviVikProcessObserver, this::registerSystemProcessObserver);
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener iZenviVikActivityListener) throws RemoteException {
        // Each unregister call pairs with the register call that uses the same system target, so
        // listeners are removed from the service they were added to.
        activityListeners.removeCallback(iZenviVikActivityListener, this::unregisterSystemActivityListener);
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener iZenviVikActivityTopListener) throws RemoteException {
        activityTopListeners.removeCallback(iZenviVikActivityTopListener, this::unregisterSystemActivityTopListener);
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener iZenviVikMultiDisplayActivityTopListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver iZenviVikProcessObserver) throws RemoteException {
        processObservers.removeCallback(iZenviVikProcessObserver, this::unregisterSystemProcessObserver);
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        // The list is returned as the service gives it, with no filtering or copying here.
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public void killApplicationProcess(String processName, int pid) throws RemoteException {
        activityManager.killApplicationProcess(processName, pid);
    }

    @Override
    public void killApplicationEx(String processName, int pid, int flags, String reason) throws RemoteException {
        // Unlike killApplicationProcess, this goes to the BydActivityManager singleton and also
        // passes flags and a reason string.
        BydActivityManager.getInstance().killApplicationEx(processName, pid, flags, reason);
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packages, int userId) throws RemoteException {
        activityManager.scheduleApplicationInfoChanged(packages, userId);
    }

    // These private methods have the shape the holders expect: each takes one system listener and
    // may throw RemoteException.
    private void registerSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    private void registerSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(listener);
    }

    private void registerSystemProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.registerProcessObserver(observer);
    }

    private void unregisterSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(listener);
    }

    private void unregisterSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(listener);
    }

    private void unregisterSystemProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.unregisterProcessObserver(observer);
    }

    // One system stub forwards both top-activity and top-package changes to the same ZenviVik
    // listener.
    public static class ZenviVik_rse_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {

        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener listener) {
            // @Keep on each callback stops code shrinking from removing or renaming methods that
            // only the framework calls.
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

    public static class ZenviVik_rse_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {

        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            return new IActivityListener.Stub() {
                @Keep
                @Override
                public void onActivityChanged(String activity) {
                    listener.onActivityChanged(activity);
                }
            };
        }
    }

    // The stub must implement all three observer callbacks; each forwards its arguments unchanged
    // to the ZenviVik observer.
    public static class ZenviVik_rse_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {

        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver observer) {
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Override
                @Keep
                public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities) {
                    // The boolean tells whether the process identified by pid and uid now has
                    // foreground activities, and it is passed through as is.
                    observer.onForegroundActivitiesChanged(pid, uid, foregroundActivities);
                }

                @Override
                @Keep
                public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
                    // serviceTypes is passed through as the framework's bit mask of
                    // foreground-service types, without decoding.
                    observer.onForegroundServicesChanged(pid, uid, serviceTypes);
                }

                @Override
                @Keep
                public void onProcessDied(int pid, int uid) {
                    // Process death is forwarded with only pid and uid, because this callback
                    // carries no package name.
                    observer.onProcessDied(pid, uid);
                }
            };
        }
    }
}
