/*
 * Gathers activity-manager functions from two sources: the IActivityManager Binder proxy for the
 * "activity" service, and BydActivityManager.getInstance(). Four listener kinds each have a holder
 * subclass that wraps the module's interface in a Binder stub. Each public register/unregister
 * pair hands its holder a private method that makes the matching service call. Activity,
 * top-activity and multi-display listeners go to BydActivityManager; process observers go to
 * IActivityManager.
 */
package com.fenvevia.zenvivik_DiR.app.am;

import android.app.ActivityManager;
import android.app.BydActivityManager;
import android.app.IActivityListener;
import android.app.IActivityManager;
import android.app.IActivityTopListener;
import android.app.IActivityTopListenerMultiDisplay;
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

@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"})
public class ZenviVikActivityManager implements IZenviVikActivityManager {
    // Used by getRunningAppProcesses, killApplicationProcess and scheduleApplicationInfoChanged,
    // and for registering and removing process observers.
    public IActivityManager activityManager;

    // Only the AIDL proxy is stored; BydActivityManager is looked up again on each call that needs
    // it.
    public ZenviVikActivityManager() {
        activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));
    }

    // The adapter forwards the component name string unchanged.
    public static class ZenviVikDiR_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {
        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            return new IActivityListener.Stub() {
                @Keep
                @Override
                public void onActivityChanged(String componentName) {
                    listener.onActivityChanged(componentName);
                }
            };
        }
    }

    // Holders are instance fields; with the class marked as a singleton, one set of holders serves
    // all callers.
    public ZenviVikDiR_ActivityListeners activityListeners = new ZenviVikDiR_ActivityListeners();

    // The single stub forwards both top-activity and top-package changes, so one registration
    // delivers both events to the same listener.
    public static class ZenviVikDiR_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {
        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener listener) {
            return new IActivityTopListener.Stub() {
                @Keep
                public void onTopActivityChanged(String componentName) {
                    listener.onTopActivityChanged(componentName);
                }
                @Keep
                public void onTopPackageChanged(String name) { listener.onTopPackageChanged(name); }
            };
        }
    }

    public ZenviVikDiR_ActivityTopListeners activityTopListeners = new ZenviVikDiR_ActivityTopListeners();

    // The display id is passed along with the component name, so the listener can tell which
    // display changed.
    public static class ZenviVikDiR_MultiDisplayActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikMultiDisplayActivityTopListener, IActivityTopListenerMultiDisplay> {
        @Override
        public IActivityTopListenerMultiDisplay createInnerCallback(IZenviVikMultiDisplayActivityTopListener listener) {
            return new IActivityTopListenerMultiDisplay.Stub() {
                @Keep
                public void onTopActivityChanged(String componentName, int displayId) {
                    listener.onTopActivityChanged(componentName, displayId);
                }
            };
        }
    }

    // Kept separate from activityTopListeners, because the two holders register with different
    // service methods.
    public ZenviVikDiR_MultiDisplayActivityTopListeners multiDisplayTopListeners = new ZenviVikDiR_MultiDisplayActivityTopListeners();

    // Three of the four observer events are forwarded with their arguments unchanged; serviceTypes
    // stays the raw int from the service.
    public static class ZenviVikDiR_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {
        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver listener) {
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Keep
                @Override
                public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities) {
                    listener.onForegroundActivitiesChanged(pid, uid, foregroundActivities);
                }
                @Keep
                @Override
                public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
                    listener.onForegroundServicesChanged(pid, uid, serviceTypes);
                }
                @Keep
                @Override
                public void onProcessDied(int pid, int uid) {
                    listener.onProcessDied(pid, uid);
                }
            };
        }
    }

    public ZenviVikDiR_ProcessObservers processObservers = new ZenviVikDiR_ProcessObservers();

    @Override
    public List<String> getPreferredApps() throws UnsupportedTargetPlatformException, RemoteException {
        return BydActivityManager.getInstance().getPreferredApps();
    }

    @Override
    public int getPssAdj(int pid) throws RemoteException {
        return BydActivityManager.getInstance().getPssAdj(pid);
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        // Queries the Binder proxy directly rather than going through the client-side
        // ActivityManager.
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void killApplicationEx(String packageName, int uid, int pid, String reason) throws RemoteException {
        // All four arguments, including the reason string, are forwarded unchanged to
        // BydActivityManager.
        BydActivityManager.getInstance().killApplicationEx(packageName, uid, pid, reason);
    }

    @Override
    public void killApplicationProcess(String processName, int uid) throws RemoteException {
        // Goes to IActivityManager, unlike killApplicationEx, which uses BydActivityManager.
        activityManager.killApplicationProcess(processName, uid);
    }

    // Handed to activityListeners as its registration step; it receives the Binder stub.
    private void registerActivityListenerService(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // The holder pairs the caller's listener with its stub before the service sees it.
        activityListeners.addCallback(listener, this::registerActivityListenerService);
    }

    private void registerActivityTopListenerService(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(listener);
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // One registration covers both top-activity and top-package events.
        activityTopListeners.addCallback(listener, this::registerActivityTopListenerService);
    }

    private void registerMultiDisplayTopListenerService(IActivityTopListenerMultiDisplay listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListenerMultiDisplay(listener);
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws RemoteException {
        multiDisplayTopListeners.addCallback(listener, this::registerMultiDisplayTopListenerService);
    }

    private void registerProcessObserverService(IProcessObserver listener) throws RemoteException {
        // Process observers register on IActivityManager; unregisterProcessObserverService uses
        // the same service, so both ends match.
        activityManager.registerProcessObserver(listener);
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver listener) throws RemoteException {
        processObservers.addCallback(listener, this::registerProcessObserverService);
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packageNames, int uid) throws RemoteException {
        // The package name list and uid are forwarded to the proxy unchanged.
        activityManager.scheduleApplicationInfoChanged(packageNames, uid);
    }

    private void unregisterActivityListenerService(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(listener);
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Removal uses the same holder as registerActivityListener, with the BydActivityManager
        // unregister call.
        activityListeners.removeCallback(listener, this::unregisterActivityListenerService);
    }

    private void unregisterActivityTopListenerService(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(listener);
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // Goes through activityTopListeners, the holder used for registration.
        activityTopListeners.removeCallback(listener, this::unregisterActivityTopListenerService);
    }

    private void unregisterMultiDisplayTopListenerService(IActivityTopListenerMultiDisplay listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListenerMultiDisplay(listener);
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws RemoteException {
        // Goes through multiDisplayTopListeners, the holder used for registration.
        multiDisplayTopListeners.removeCallback(listener, this::unregisterMultiDisplayTopListenerService);
    }

    private void unregisterProcessObserverService(IProcessObserver listener) throws RemoteException {
        activityManager.unregisterProcessObserver(listener);
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver listener) throws RemoteException {
        // Goes through processObservers and the IActivityManager unregister call, matching
        // registerProcessObserver.
        processObservers.removeCallback(listener, this::unregisterProcessObserverService);
    }
}
