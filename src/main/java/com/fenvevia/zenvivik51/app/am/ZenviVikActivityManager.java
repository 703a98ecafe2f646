/*
 * Routes activity and process queries and listener registration to two backends. The vendor
 * activity-manager singleton handles preferred apps, the top package, adjustment values, kills by
 * package and the three activity listener kinds. The framework activity service, looked up by name
 * on each call, handles running processes, process kills, application-info changes and process
 * observers. Each listener kind has its own holder class, which wraps the caller's listener in the
 * matching binder stub, and the register and unregister methods pass that holder a static
 * registrar or unregistrar. The wrapped stubs forward events to the caller unchanged.
 */
package com.fenvevia.zenvivik51.app.am;

import android.app.ActivityManager;
import android.app.BydActivityManager;
import android.app.IActivityListener;
import android.app.IActivityManager;
import android.app.IActivityTopListener;
import android.app.IActivityTopListenerMultiDisplay;
import android.app.IProcessObserver;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import androidx.annotation.Keep;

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
@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
public class ZenviVikActivityManager implements IZenviVikActivityManager {

    /**
     * The registrars and unregistrars are static, so the method references passed to the holders
     * capture no instance.
     */
    public static void unregisterSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(listener);
    }

    public static void registerSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(listener);
    }

    @Override
    public List<String> getPreferredApps() throws RemoteException {
        // The vendor manager's list is returned as is, and nothing here copies or filters it.
        return BydActivityManager.getInstance().getPreferredApps();
    }

    @Override
    public int getPssAdj(int pid) throws RemoteException {
        return BydActivityManager.getInstance().getPssAdj(pid);
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        // The "activity" binder is resolved through ServiceManager and asInterface on each call
        // rather than held as a proxy, so each framework-side method here pays one lookup per
        // call.
        return IActivityManager.Stub.asInterface(ServiceManager.getService("activity")).getRunningAppProcesses();
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        // A debug line is logged under the "TAG" tag on every call, before the query runs.
        Log.d("TAG", "BydActivityManager: ");
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void killApplicationEx(String packageName, int pid, int uid, String reason) throws RemoteException {
        // All four identifying values are passed through, and the vendor service decides which of
        // them selects the process.
        BydActivityManager.getInstance().killApplicationEx(packageName, pid, uid, reason);
    }

    @Override
    public void killApplicationProcess(String processName, int uid) throws RemoteException {
        // This kills by process name and uid through the framework service, while
        // killApplicationEx above targets a package through the vendor manager.
        IActivityManager.Stub.asInterface(ServiceManager.getService("activity")).killApplicationProcess(processName, uid);
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener s) throws RemoteException {
        // The caller's listener goes to the holder together with the static registrar, and the
        // holder's createInnerCallback supplies the IActivityTopListener stub that reaches the
        // vendor manager.
        activityTopListeners.addCallback(s,ZenviVikActivityManager::registerSystemActivityTopListener);
    }

    public static void unregisterSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(listener);
    }

    public static void registerSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener s) throws RemoteException {
        // This uses its own holder, so an object registered both as an activity listener and as a
        // top listener is wrapped separately in each holder.
        activityListeners.addCallback(s,ZenviVikActivityManager::registerSystemActivityListener);
    }


    public static void unregisterSystemActivityTopListenerMultiDisplay(IActivityTopListenerMultiDisplay listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListenerMultiDisplay(listener);
    }

    public static void registerSystemActivityTopListenerMultiDisplay(IActivityTopListenerMultiDisplay listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListenerMultiDisplay(listener);
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener s) throws RemoteException {
        // Multi-display top changes arrive with a screenType alongside the activity name, through
        // a holder and registrar separate from the single-display listener.
        multiDisplayTopListeners.addCallback(s,ZenviVikActivityManager::registerSystemActivityTopListenerMultiDisplay);
    }

    public static void unregisterSystemProcessObserver(IProcessObserver listener) throws RemoteException {
        IActivityManager.Stub.asInterface(ServiceManager.getService("activity")).unregisterProcessObserver(listener);
    }

    public static void registerSystemProcessObserver(IProcessObserver listener) throws RemoteException {
        IActivityManager.Stub.asInterface(ServiceManager.getService("activity")).registerProcessObserver(listener);
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Process observers register with the framework activity service rather than the vendor
        // manager, using the same holder pattern.
        processObservers.addCallback(observer,ZenviVikActivityManager::registerSystemProcessObserver);
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packageList, int status) throws RemoteException {
        // The package list and status are forwarded to the framework service unchanged.
        IActivityManager.Stub.asInterface(ServiceManager.getService("activity")).scheduleApplicationInfoChanged(packageList, status);
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener s) throws RemoteException {
        // Removal mirrors registration, using the same holder with the matching static
        // unregistrar.
        activityTopListeners.removeCallback(s,ZenviVikActivityManager::unregisterSystemActivityTopListener);
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener s) throws RemoteException {
        activityListeners.removeCallback(s,ZenviVikActivityManager::unregisterSystemActivityListener);
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener s) throws RemoteException {
        multiDisplayTopListeners.removeCallback(s,ZenviVikActivityManager::unregisterSystemActivityTopListenerMultiDisplay);
    }


    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Process observers are removed through the framework service, the same backend that
        // registered them.
        processObservers.removeCallback(observer,ZenviVikActivityManager::unregisterSystemProcessObserver);
    }

    /**
     * Each holder subclass only supplies createInnerCallback, which builds a fresh binder stub for
     * each caller listener. Incoming binder calls run on a binder thread, so caller listeners are
     * invoked on that thread.
     */
    public static class ZenviVik5_1_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {
        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener listener) {
            // Top activity and top package changes forward the same name string to the matching
            // caller method.
            return new IActivityTopListener.Stub() {
                @Keep
                @Override
                public void onTopActivityChanged(String name) {
                    listener.onTopActivityChanged(name);
                }

                @Keep
                @Override
                public void onTopPackageChanged(String name) {
                    listener.onTopPackageChanged(name);
                }
            };
        }
    }

    public static class ZenviVik5_1_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {
        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            return new IActivityListener.Stub() {
                @Override
                public void onActivityChanged(String name) throws RemoteException {
                    listener.onActivityChanged(name);
                }
            };
        }
    }

    public static class ZenviVik5_1_MultiDisplayActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikMultiDisplayActivityTopListener, IActivityTopListenerMultiDisplay> {
        @Override
        public IActivityTopListenerMultiDisplay createInnerCallback(IZenviVikMultiDisplayActivityTopListener listener) {
            return new IActivityTopListenerMultiDisplay.Stub() {
                // screenType is passed through unchanged, so the caller receives the platform's
                // own display code.
                public void onTopActivityChanged(String name, int screenType) {
                    listener.onTopActivityChanged(name, screenType);
                }
            };
        }
    }

    public static class ZenviVik5_1_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {
        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver observer) {
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Keep
                @Override
                public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities) {
                    // Foreground activity, foreground service and death events are forwarded with
                    // the same pid and uid, and onProcessStarted is the only event in this stub
                    // left empty.
                    observer.onForegroundActivitiesChanged(pid, uid, foregroundActivities);
                }

                @Keep
                @Override
                public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
                    // serviceTypes is passed on as the platform's raw int value, without decoding.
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

    /**
     * Each holder is an instance field, so a listener registered through one ZenviVikActivityManager
     * must be removed through that same instance.
     */
    public ZenviVik5_1_ActivityTopListeners activityTopListeners = new ZenviVik5_1_ActivityTopListeners();
    /**
     * Like the field above, these holders are per instance, and each one pairs with exactly one
     * register and unregister method pair above.
     */
    public ZenviVik5_1_ActivityListeners activityListeners = new ZenviVik5_1_ActivityListeners();
    public ZenviVik5_1_MultiDisplayActivityTopListeners multiDisplayTopListeners = new ZenviVik5_1_MultiDisplayActivityTopListeners();
    public ZenviVik5_1_ProcessObservers processObservers = new ZenviVik5_1_ProcessObservers();
}
