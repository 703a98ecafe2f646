/*
 * Exposes the platform's activity and process APIs through IZenviVikActivityManager. The
 * constructor resolves the IActivityManager binder once. Running processes, application-info
 * updates, killApplicationProcess and process observers use that field, while the top package
 * name, killApplicationEx and activity listeners go through the static getInstance() manager. Both
 * listener kinds are kept in callback holders. Each outer listener is wrapped in a binder stub
 * made by createInnerCallback, and the holder is given a private register or unregister method
 * that passes the stub to the matching service.
 */
package com.fenvevia.zenvivik40.app.am;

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
 * Di4.0 implementation of IZenviVikActivityManager. Supported calls go straight to the system
 * "activity" service. Methods this platform lacks always throw UnsupportedTargetPlatformException
 * instead of doing nothing, so callers must expect that exception.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di4.0_3.5UI"})
public class ZenviVikActivityManager implements IZenviVikActivityManager {
    // 系统的 ActivityManager 服务
    public final IActivityManager activityManager;
    // IZenviVikActivityManager 回调管理者
    public ZenviVik4_0_ActivityListeners activityListeners = new ZenviVik4_0_ActivityListeners();
    // Holder for process observers, whose stubs go to the activityManager field rather than the
    // getInstance() manager.
    public ZenviVik4_0_ProcessObservers processObservers = new ZenviVik4_0_ProcessObservers();

    public ZenviVikActivityManager() {
        // asInterface returns null for a null binder, so this final field is null if the
        // "activity" lookup finds nothing.
        this.activityManager = IActivityManager.Stub.asInterface(ServiceManager.getService("activity"));
    }

    @Override
    public String getTopPackageName()  throws RemoteException {
        // This goes through the getInstance() manager rather than activityManager, and any
        // RemoteException it raises reaches the caller.
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public List<String> getPreferredApps() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getPreferredApps 方法！");
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public int getPssAdj(int pid) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getPssAdj 方法！");
    }

    // A RemoteException from registerRemoteActivityListener can reach the caller, since this
    // method declares it.
    @Override
    public void registerActivityListener(IZenviVikActivityListener iZenviVikActivityListener) throws RemoteException {
        // 使用统一的逻辑处理回调注册/取消问题
        activityListeners.addCallback(iZenviVikActivityListener, this::registerRemoteActivityListener);
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener iZenviVikActivityTopListener)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 registerActivityTopListener 方法！");
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(
            IZenviVikMultiDisplayActivityTopListener iZenviVikActivityTopListener)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    // The stub built for this observer is registered on the activityManager field through
    // registerRemoteProcessObserver.
    @Override
    public void registerProcessObserver(IZenviVikProcessObserver iZenviVikProcessObserver)
            throws RemoteException {
        // 使用统一的逻辑处理回调注册/取消问题
        processObservers.addCallback(iZenviVikProcessObserver, this::registerRemoteProcessObserver);
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> list, int i) throws RemoteException {
        // The package list and the integer are passed to the service unchanged.
        activityManager.scheduleApplicationInfoChanged(list, i);
    }

    // The holder receives unregisterRemoteActivityListener, which removes the inner stub through
    // the same getInstance() manager used for registration.
    @Override
    public void unregisterActivityListener(IZenviVikActivityListener iZenviVikActivityListener) throws RemoteException {
        activityListeners.removeCallback(iZenviVikActivityListener, this::unregisterRemoteActivityListener);
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener iZenviVikActivityTopListener)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterActivityTopListener 方法！");
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(
            IZenviVikMultiDisplayActivityTopListener iZenviVikActivityTopListener)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver iZenviVikProcessObserver)
            throws RemoteException {
        // This mirrors registerProcessObserver, so the inner stub is removed from the same
        // activityManager field it was registered on.
        processObservers.removeCallback(iZenviVikProcessObserver, this::unregisterRemoteProcessObserver);
    }

    @Override
    public void killApplicationProcess(String pkgName, int uid) throws RemoteException {
        // The package name and uid go to activityManager unchanged.
        activityManager.killApplicationProcess(pkgName, uid);
    }

    @Override
    public void killApplicationEx(String processName, int uid, int priority, String reason) throws RemoteException {
        // Unlike killApplicationProcess, this goes through the getInstance() manager and also
        // passes a priority and a reason string.
        BydActivityManager.getInstance().killApplicationEx(processName, uid, priority, reason);
    }

    /**
     * 定义将 IZenviVikActivityListener和 IActivityListener关联起来的逻辑
     */
    public static class ZenviVik4_0_ActivityListeners
            extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {

        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener outerCallback) {
            // A fresh stub is built on each call, and its onActivityChanged passes the activity
            // name string to the outer listener unchanged.
            return new IActivityListener.Stub(){
                // @Keep stops code shrinkers from removing or renaming this override.
                @Keep
                @Override
                public void onActivityChanged(String currentActivity) {
                    outerCallback.onActivityChanged(currentActivity);
                }
            };
        }
    }

    /**
     * 定义将 IZenviVikProcessObserver和 IProcessObserver关联起来的逻辑
     */
    public static class ZenviVik4_0_ProcessObservers
            extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {

        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver outerCallback) {
            // Only three events reach the outer observer. onProcessStarted has an empty body, so
            // started-process events end here.
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Keep
                @Override
                public void onForegroundActivitiesChanged(int pid, int uid, boolean foregroundActivities) {
                    // All three forwarding methods pass pid, uid and the other values to the outer
                    // observer exactly as the service reported them.
                    outerCallback.onForegroundActivitiesChanged(pid, uid, foregroundActivities);
                }
                @Keep
                @Override
                public void onForegroundServicesChanged(int pid, int uid, int serviceTypes) {
                    outerCallback.onForegroundServicesChanged(pid, uid, serviceTypes);
                }
                @Keep
                @Override
                public void onProcessDied(int pid, int uid) {
                    outerCallback.onProcessDied(pid, uid);
                }
            };
        }
    }

    /**
     * 调用 Activity Service 接口进行回调注册
     * @param innerCallBack 用以在服务端注册的回调
     * @throws RemoteException
     */
    private void registerRemoteActivityListener(IActivityListener innerCallBack) throws RemoteException {
        // This uses the getInstance() manager, not the activityManager field, so activity
        // listeners and process observers are registered through different objects.
        BydActivityManager.getInstance().registerActivityListener(innerCallBack);
    }

    /**
     * 调用 Activity Service 接口进行取消回调
     * @param innerCallBack 用以在服务端注册的回调
     * @throws RemoteException
     */
    private void unregisterRemoteActivityListener(IActivityListener innerCallBack) throws RemoteException {
        // Pairs with registerRemoteActivityListener, since both go through the getInstance()
        // manager.
        BydActivityManager.getInstance().unregisterActivityListener(innerCallBack);
    }

    /**
     * 调用 Activity Service 接口进行回调注册
     * @param innerCallBack 用以在服务端注册的回调
     * @throws RemoteException
     */
    private void registerRemoteProcessObserver(IProcessObserver innerCallBack) throws RemoteException {
        // Reached only through the method reference handed to processObservers.addCallback in
        // registerProcessObserver.
        activityManager.registerProcessObserver(innerCallBack);
    }

    /**
     * 调用 Activity Service 接口进行取消回调
     * @param innerCallBack 用以在服务端注册的回调
     * @throws RemoteException
     */
    private void unregisterRemoteProcessObserver(IProcessObserver innerCallBack) throws RemoteException {
        // Reached only through the method reference in unregisterProcessObserver, and it uses the
        // same activityManager field as registration.
        activityManager.unregisterProcessObserver(innerCallBack);
    }
}
