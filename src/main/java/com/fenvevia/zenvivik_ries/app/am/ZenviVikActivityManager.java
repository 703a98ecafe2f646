/*
 * Adapts the ZenviVik activity-manager interface to two framework entry points: the "activity"
 * binder service obtained through ServiceManager, and BydActivityManager.getInstance(). Process
 * observers, running-process lookup, application-info refresh and killApplicationProcess go to the
 * binder service. Activity and top-activity listeners, killApplicationEx and the top package name
 * go to BydActivityManager. Each listener kind has its own holder that wraps the ZenviVik listener
 * in a binder stub, and matching private helpers register or unregister that stub. Calls this
 * platform lacks throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik_ries.app.am;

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

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikActivityManager implements IZenviVikActivityManager {

    // A raw IActivityManager binder proxy. Its calls can throw RemoteException, which the public
    // methods that use it declare.
    public final IActivityManager activityManager;

    // There is one holder per listener kind, so each framework registration gets an adapter of the
    // matching stub type.
    public ZenviVik_ries_ActivityTopListeners topListeners = new ZenviVik_ries_ActivityTopListeners();
    public ZenviVik_ries_ActivityListeners activityListeners = new ZenviVik_ries_ActivityListeners();
    public ZenviVik_ries_ProcessObservers processObservers = new ZenviVik_ries_ProcessObservers();


    public static class ZenviVik_ries_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {
        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener innerCallback) {
            // Each callback method below forwards one framework event to the ZenviVik listener
            // unchanged. These calls arrive on binder threads.
            return new IActivityTopListener.Stub() {
                @Keep
                public void onTopActivityChanged(String topActivity){
                    innerCallback.onTopActivityChanged(topActivity);
                }

                @Keep
                public void onTopPackageChanged(String topPackage){
                    innerCallback.onTopPackageChanged(topPackage);
                }
            };
        }
    }

    public static class ZenviVik_ries_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {
        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener innerCallback) {
            return new IActivityListener.Stub(){
                @Keep
                @Override
                public void onActivityChanged(String className){
                    innerCallback.onActivityChanged(className);
                }
            };
        }
    }

    public static class ZenviVik_ries_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {
        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver innerCallback) {
            // onProcessStarted is implemented only to complete the stub and forwards nothing. The
            // other three events reach the ZenviVik observer unchanged.
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Keep
                @Override
                public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities){
                    innerCallback.onForegroundActivitiesChanged(pid, uid, foregroundActivities);
                }

                @Keep
                @Override
                public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
                    innerCallback.onForegroundServicesChanged(pid, uid, serviceTypes);
                }

                @Keep
                @Override
                public void onProcessDied(int pid, int uid){
                    innerCallback.onProcessDied(pid, uid);
                }
            };
        }
    }

    // Looks up the "activity" service once at construction. Every later call through
    // activityManager reuses that proxy.
    public ZenviVikActivityManager() {
        activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));
    }

    private void unregisterFrameworkActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityListener(listener);
    }

    private void unregisterFrameworkActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().unregisterActivityTopListener(listener);
    }

    private void unregisterFrameworkProcessObserver(IProcessObserver observser) throws RemoteException {
        activityManager.unregisterProcessObserver(observser);
    }

    private void registerFrameworkActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    private void registerFrameworkActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(listener);
    }

    // Process observers are registered with the binder service directly, unlike activity and
    // top-activity listeners, which go through BydActivityManager.
    private void registerFrameworkProcessObserver(IProcessObserver observser) throws RemoteException {
        activityManager.registerProcessObserver(observser);
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> packages, int userId) throws RemoteException {
        // The package list and user id go to the binder service as given.
        activityManager.scheduleApplicationInfoChanged(packages, userId);
    }

    @Override
    public void killApplicationEx(String reason,int type,int userId,String pkg) throws RemoteException {
        // killApplicationEx goes through BydActivityManager, while killApplicationProcess below
        // uses the binder service. All four arguments pass through unchanged.
        BydActivityManager.getInstance().killApplicationEx(reason, type, userId, pkg);
    }

    @Override
    public void killApplicationProcess(String processName, int uid) throws RemoteException {
        activityManager.killApplicationProcess(processName, uid);
    }

    // Asked of BydActivityManager on each call; the result is not cached.
    @Override
    public String getTopPackageName() throws RemoteException {
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        return activityManager.getRunningAppProcesses();
    }

    /**
     * ries 平台不存在该接口
     */
    @Override
    public List<String> getPreferredApps(){
        throw new UnsupportedTargetPlatformException("ries不存在该接口");
    }

    /**
     * ries 平台不存在该接口
     */
    @Override
    public int getPssAdj(int uid){
        // Throws on every call, so no value is ever returned. The same holds for getPreferredApps
        // and both multi-display listener methods.
        throw new UnsupportedTargetPlatformException("ries不存在该接口");
    }

    /**
     * ries 没有 registerActivityTopListenerMultiDisplay 这个函数！
     */
    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener activityTopListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // The other managers in this set use addCallbackIgnoreRemoteException, but this one uses
        // addCallback, and the method declares RemoteException for callers to handle.
        activityListeners.addCallback(listener,innerListener -> registerFrameworkActivityListener(innerListener));
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // The top-listener adapter forwards both onTopActivityChanged and onTopPackageChanged, so
        // one registration covers both events.
        topListeners.addCallback(listener,innerListener -> registerFrameworkActivityTopListener(innerListener));
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver observer) throws RemoteException {
        // The adapter reaches activityManager.registerProcessObserver through
        // registerFrameworkProcessObserver.
        processObservers.addCallback(observer,innerObserver -> registerFrameworkProcessObserver(innerObserver));
    }

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // The framework only ever receives IActivityListener adapters from this holder, never the
        // ZenviVik listener itself.
        activityListeners.removeCallback(listener,innerListener -> unregisterFrameworkActivityListener(innerListener));
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // Follows the same pattern as registration: the holder supplies the adapter, and the
        // helper removes it from BydActivityManager.
        topListeners.removeCallback(listener,innerListener -> unregisterFrameworkActivityTopListener(innerListener));
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver observser) throws RemoteException {
        // The observer adapter is removed from the binder service, the same place
        // registerProcessObserver added it.
        processObservers.removeCallback(observser,innerObserver -> unregisterFrameworkProcessObserver(innerObserver));
    }

    /**
     * ries 没有 unregisterActivityTopListenerMultiDisplay 这个函数！
     */
    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener activityTopListener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }
}
