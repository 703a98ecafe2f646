/*
 * Exposes activity and process queries, kill calls and four kinds of listener registration over
 * two system back-ends. The IActivityManager binder, looked up once in the constructor, serves the
 * running-process list, application-info updates, killApplicationProcess and process observers.
 * The BydActivityManager singleton serves preferred apps, the top package, getPssAdj,
 * killApplicationEx and the activity, top-activity and multi-display listeners. Each listener kind
 * has its own holder field whose nested subclass wraps the caller's listener in a Binder Stub; the
 * private helpers pass that Stub to the back-end. Unregister methods pass only the caller's
 * listener, so each holder has to map it back to the Stub created at registration.
 */
package com.fenvevia.zenvivik51_main.app.am;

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
@Platform(versions = { "Di5.1_5.0UI" })
public class ZenviVikActivityManager implements IZenviVikActivityManager {

    public final IActivityManager activityManager;

    public ZenviVikActivityManager() {
        // asInterface turns the raw binder for the "activity" service into an IActivityManager
        // proxy; if getService returns null, asInterface also yields null and the field stays
        // null.
        activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));
    }

    // Like the other queries here, this makes one binder call and lets RemoteException propagate
    // instead of handling it locally.
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public List<String> getPreferredApps() throws RemoteException {
        return BydActivityManager.getInstance().getPreferredApps();
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        return BydActivityManager.getInstance().getTopPackageName();
    }

    // pkgNames and userId go to the framework as given; this method checks neither an empty list
    // nor the user id.
    @Override
    public void scheduleApplicationInfoChanged(List<String> pkgNames, int userId) throws RemoteException {
        activityManager.scheduleApplicationInfoChanged(pkgNames, userId);
    }

    @Override
    public int getPssAdj(int pid) throws RemoteException {
        // Returns the int that BydActivityManager reports for the pid without converting it.
        return BydActivityManager.getInstance().getPssAdj(pid);
    }

    // Goes to the standard IActivityManager, whereas killApplicationEx below goes to
    // BydActivityManager and also carries an excluded app id and a reason string.
    @Override
    public void killApplicationProcess(String packageName, int uid) throws RemoteException {
        activityManager.killApplicationProcess(packageName, uid);
    }

    @Override
    public void killApplicationEx(String pkgName, int excludeAppId, int userId, String reason) throws RemoteException {
        BydActivityManager.getInstance().killApplicationEx(pkgName, excludeAppId, userId, reason);
    }

    // These private helpers serve as the method references that the public register and unregister
    // methods give to their holders, so each receives a Binder Stub, never the caller's listener.
    private void registerSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    private void registerSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(listener);
    }

    private void registerSystemMultiDisplayTopListener(IActivityTopListenerMultiDisplay listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListenerMultiDisplay(listener);
    }

    // Process observers are the only listener kind registered with the IActivityManager binder;
    // the other three use BydActivityManager.
    private void registerSystemProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.registerProcessObserver(observer);
    }

    private void unregisterSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(listener);
    }

    private void unregisterSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(listener);
    }

    private void unregisterSystemMultiDisplayTopListener(IActivityTopListenerMultiDisplay listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListenerMultiDisplay(listener);
    }

    private void unregisterSystemProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.unregisterProcessObserver(observer);
    }

    /* ActivityManager.ActivityListener 相关 */
    public ZenviVik5_1_ActivityListeners activityListeners = new ZenviVik5_1_ActivityListeners();
    // Example: if this builds Stub S for listener L and S is registered, a later system call
    // S.onActivityChanged("pkg/.Main") reaches L.onActivityChanged("pkg/.Main") with the same
    // string. @Keep stops the override from being stripped or renamed by code shrinking.
    public static class ZenviVik5_1_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {
        public ZenviVik5_1_ActivityListeners() {}
        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            return new IActivityListener.Stub() {
                @Keep
                @Override
                public void onActivityChanged(String componentName) throws RemoteException {
                    listener.onActivityChanged(componentName);
                }
            };
        }
    }
    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Uses addCallback, not the IgnoreRemoteException variant, and declares RemoteException,
        // so a binder failure during registration can reach the caller; the other three register
        // methods follow the same pattern.
        activityListeners.addCallback(listener, this::registerSystemActivityListener);
    }
    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Only the outer listener is passed; unregisterSystemActivityListener receives the Stub
        // that the holder pairs with it.
        activityListeners.removeCallback(listener, this::unregisterSystemActivityListener);
    }

    /* ActivityManager.ActivityTopListener 相关 */
    public ZenviVik5_1_ActivityTopListeners activityTopListeners = new ZenviVik5_1_ActivityTopListeners();
    public static class ZenviVik5_1_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {
        public ZenviVik5_1_ActivityTopListeners() {}
        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener listener) {
            // One Stub carries both callbacks of the interface, forwarding component names and
            // package names separately to the same outer listener.
            return new IActivityTopListener.Stub() {
                @Keep
                @Override
                public void onTopActivityChanged(String componentName) {
                    listener.onTopActivityChanged(componentName);
                }
                @Keep
                @Override
                public void onTopPackageChanged(String pkgName) {
                    listener.onTopPackageChanged(pkgName);
                }
            };
        }
    }
    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // Registers with BydActivityManager; the matching unregister below must use the same
        // listener object so the holder can find its Stub.
        activityTopListeners.addCallback(listener, this::registerSystemActivityTopListener);
    }
    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        activityTopListeners.removeCallback(listener, this::unregisterSystemActivityTopListener);
    }

    /* ActivityManager.MultiDisplay 相关 */
    public ZenviVik5_1_MultiDisplayActivityTopListeners multiDisplayTopListeners = new ZenviVik5_1_MultiDisplayActivityTopListeners();
    public static class ZenviVik5_1_MultiDisplayActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikMultiDisplayActivityTopListener, IActivityTopListenerMultiDisplay> {
        public ZenviVik5_1_MultiDisplayActivityTopListeners() {}
        @Override
        public IActivityTopListenerMultiDisplay createInnerCallback(IZenviVikMultiDisplayActivityTopListener listener) {
            // Passes displayId along with the component name, so the outer listener can tell which
            // display's top activity changed.
            return new IActivityTopListenerMultiDisplay.Stub() {
                @Keep
                @Override
                public void onTopActivityChanged(String componentName, int displayId) {
                    listener.onTopActivityChanged(componentName, displayId);
                }
            };
        }
    }
    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws RemoteException {
        // Kept apart from activityTopListeners, so a listener registered here receives only the
        // per-display callback, not onTopPackageChanged.
        multiDisplayTopListeners.addCallback(listener, this::registerSystemMultiDisplayTopListener);
    }
    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws RemoteException {
        multiDisplayTopListeners.removeCallback(listener, this::unregisterSystemMultiDisplayTopListener);
    }

    /* ActivityManager.ProcessObserver 相关 */
    public ZenviVik5_1_ProcessObservers processObservers = new ZenviVik5_1_ProcessObservers();
    public static class ZenviVik5_1_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {
        public ZenviVik5_1_ProcessObservers() {}
        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver observer) {
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                // The three reported events map one to one onto the outer observer with identical
                // arguments; serviceTypes is forwarded as the raw int the framework supplies.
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
    @Override
    public void registerProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Registration goes through registerSystemProcessObserver to the IActivityManager binder,
        // not to BydActivityManager.
        processObservers.addCallback(observer, this::registerSystemProcessObserver);
    }
    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // Removal goes to the same IActivityManager that received the registration, with the Stub
        // the holder paired to this observer.
        processObservers.removeCallback(observer, this::unregisterSystemProcessObserver);
    }

}
