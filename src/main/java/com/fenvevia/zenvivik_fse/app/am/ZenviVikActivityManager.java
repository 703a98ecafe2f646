/*
 * Adapts activity-manager events and queries for the FSE builds listed below. Three nested holders
 * each wrap a caller listener in a platform binder stub. Activity and top-activity stubs are
 * registered on a vendor activity-manager singleton, while process-observer stubs go to the system
 * IActivityManager binder obtained in the constructor. Queries and kill requests are split the
 * same way between these two targets. The multi-display top listener, getPssAdj and
 * getPreferredApps have no counterpart on these builds and throw
 * UnsupportedTargetPlatformException instead.
 */
package com.fenvevia.zenvivik_fse.app.am;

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

@Platform(versions = {
        "FSE_RUI",
        "FSE_5.0UI",
        "FSE5.1_5.0UI",
})
@Singleton(singleton = true)
public class ZenviVikActivityManager implements IZenviVikActivityManager {

    // There is one holder per listener kind, and each register and unregister pair below goes
    // through the same holder.
    public ZenviVik_fse_ActivityTopListeners activityTopListeners = new ZenviVik_fse_ActivityTopListeners();
    public ZenviVik_fse_ProcessObservers processObservers = new ZenviVik_fse_ProcessObservers();
    public ZenviVik_fse_ActivityListeners activityListeners = new ZenviVik_fse_ActivityListeners();

    // A binder proxy taken directly from ServiceManager rather than the public ActivityManager
    // API. The process-observer calls, getRunningAppProcesses, killApplicationProcess and
    // scheduleApplicationInfoChanged all use it.
    public IActivityManager activityManager;

    public ZenviVikActivityManager() {
        // ServiceManager.getService runs only here, and asInterface turns the returned binder into
        // the IActivityManager proxy.
        activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService(Context.ACTIVITY_SERVICE));
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Unlike the other managers in this document, this class calls addCallback and
        // removeCallback, and each of these listener methods declares RemoteException.
        activityListeners.addCallback(listener,
                iActivityListener -> addSystemActivityListener(iActivityListener));
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // The top-listener stub goes to the vendor singleton, the same target as activity
        // listeners.
        activityTopListeners.addCallback(listener,
                iActivityTopListener -> addSystemActivityTopListener(iActivityTopListener));
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener zenviVikMultiDisplayActivityTopListener) throws UnsupportedTargetPlatformException {
        // Always throws, and nothing is registered; the message says FSE has no such function.
        throw new UnsupportedTargetPlatformException("FSE 没有 registerActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver iZenviVikProcessObserver) throws RemoteException {
        // Process observers go to the IActivityManager proxy, not to the singleton used for
        // activity listeners.
        processObservers.addCallback(iZenviVikProcessObserver,
                iProcessObserver -> addSystemProcessObserver(iProcessObserver));
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // Removal must go through activityListeners, the holder that created the stub, so the stub
        // unregistered from the singleton matches the one registered.
        activityListeners.removeCallback(listener,
                iActivityListener -> removeSystemActivityListener(iActivityListener));
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        activityTopListeners.removeCallback(listener,
                iActivityTopListener -> removeSystemActivityTopListener(iActivityTopListener));
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener zenviVikMultiDisplayActivityTopListener) throws UnsupportedTargetPlatformException {
        // Always throws, mirroring the register call, so nothing is ever removed here.
        throw new UnsupportedTargetPlatformException("FSE 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver iZenviVikProcessObserver) throws RemoteException {
        // Removes from the IActivityManager proxy, the same target addSystemProcessObserver
        // registered on.
        processObservers.removeCallback(iZenviVikProcessObserver,
                iProcessObserver -> removeSystemProcessObserver(iProcessObserver));
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        // The list comes straight from the binder call.
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public void killApplicationProcess(String processName, int uid) throws RemoteException {
        // Passes the process name and uid to the system service; what happens next is decided
        // there.
        activityManager.killApplicationProcess(processName, uid);
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        // Asks the vendor singleton, which it looks up on each call.
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void killApplicationEx(String packageName, int userId, int killReason, String killReasonDesc) throws RemoteException {
        // The kill reason code and its description are forwarded unchanged with the package and
        // user id.
        BydActivityManager.getInstance().killApplicationEx(packageName, userId, killReason, killReasonDesc);
    }

    @Override
    public int getPssAdj(int uid) {
        // There is no throws clause here, so UnsupportedTargetPlatformException is unchecked;
        // callers get it at runtime instead of a value.
        throw new UnsupportedTargetPlatformException("fse不存在该接口");
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packages, int userId) throws RemoteException {
        // Forwards the package list and user id to the system proxy unchanged.
        activityManager.scheduleApplicationInfoChanged(packages, userId);
    }

    @Override
    public List<String> getPreferredApps() {
        // Always throws, so callers receive no list at all, not even an empty one.
        throw new UnsupportedTargetPlatformException("fse不存在该接口");
    }

    private void removeSystemActivityListener(IActivityListener iActivityListener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(iActivityListener);
    }

    private void removeSystemActivityTopListener(IActivityTopListener iActivityTopListener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(iActivityTopListener);
    }

    private void removeSystemProcessObserver(IProcessObserver iProcessObserver) throws RemoteException {
        activityManager.unregisterProcessObserver(iProcessObserver);
    }

    private void addSystemActivityListener(IActivityListener iActivityListener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(iActivityListener);
    }

    private void addSystemActivityTopListener(IActivityTopListener iActivityTopListener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(iActivityTopListener);
    }

    private void addSystemProcessObserver(IProcessObserver iProcessObserver) throws RemoteException {
        activityManager.registerProcessObserver(iProcessObserver);
    }

    // A static holder that turns caller activity listeners into IActivityListener stubs.
    public static class ZenviVik_fse_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {
        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener iZenviVikActivityListener) {
            return new IActivityListener.Stub() {
                // @Keep stops shrinking from removing or renaming this method, which the system
                // invokes.
                @Keep
                @Override
                public void onActivityChanged(String s) {
                    // The activity string is forwarded as received.
                    iZenviVikActivityListener.onActivityChanged(s);
                }
            };
        }
    }

    public static class ZenviVik_fse_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {
        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver iZenviVikProcessObserver) {
            // Only three of the observer callbacks reach the caller.
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Keep
                @Override
                public void onForegroundActivitiesChanged(int i, int i1, boolean b) {
                    // The arguments are forwarded in their original order; their meaning comes
                    // from IProcessObserver.
                    iZenviVikProcessObserver.onForegroundActivitiesChanged(i, i1, b);
                }

                @Keep
                @Override
                public void onForegroundServicesChanged(int i, int i1, int i2) {
                    iZenviVikProcessObserver.onForegroundServicesChanged(i, i1, i2);
                }

                @Keep
                @Override
                public void onProcessDied(int i, int i1) {
                    // Process death is forwarded with both int arguments unchanged.
                    iZenviVikProcessObserver.onProcessDied(i, i1);
                }
            };
        }
    }

    // A static holder that turns caller top listeners into IActivityTopListener stubs.
    public static class ZenviVik_fse_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {
        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener iZenviVikActivityTopListener) {
            return new IActivityTopListener.Stub() {

                // Package changes and activity changes arrive as separate events, and each is
                // forwarded to the matching caller method.
                @Keep
                public void onTopPackageChanged(String topPackage) {
                    iZenviVikActivityTopListener.onTopPackageChanged(topPackage);
                }

                @Keep
                public void onTopActivityChanged(String topActivity) {
                    // The activity string is forwarded as received.
                    iZenviVikActivityTopListener.onTopActivityChanged(topActivity);
                }
            };
        }
    }
}
