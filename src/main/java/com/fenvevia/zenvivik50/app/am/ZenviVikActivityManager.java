/*
 * Adapts the activity service to the ZenviVik activity-manager interface. Each query and each kill
 * or update request goes either to BydActivityManager.getInstance() or to the IActivityManager
 * proxy built in the constructor, depending on the call. Activity, top-activity and process
 * listeners each go through their own holder. The holder creates a Binder stub per ZenviVik
 * listener, hands it to the matching register method and later supplies that stub for
 * unregistration. Register and unregister use addCallback and removeCallback and declare
 * RemoteException, so a service failure may propagate to the caller. Both multi-display methods
 * always throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik50.app.am;

import android.app.ActivityManager;
import android.app.BydActivityManager;
import android.app.IActivityListener;
import android.app.IActivityManager;
import android.app.IActivityTopListener;
import android.app.IProcessObserver;
import android.os.IBinder;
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
 * Talks to the activity service through its raw Binder interface IActivityManager, not the public
 * ActivityManager API. Each system listener type has its own holder, because each pairs a
 * different ZenviVik interface with a different system interface.
 */
@Singleton(singleton = true)
@Platform(versions = "Di5.0_5.0UI")
public class ZenviVikActivityManager implements IZenviVikActivityManager {
    /**
     * Raw Binder interface, set once in the constructor. It serves process lists, process kills,
     * application-info updates and process observers.
     */
    public final IActivityManager activityManager;

    public ZenviVik5_0_ActivityTopListeners activityTopListeners = new ZenviVik5_0_ActivityTopListeners();
    public ZenviVik5_0_ActivityListeners activityListeners = new ZenviVik5_0_ActivityListeners();
    public ZenviVik5_0_ProcessObservers processObservers = new ZenviVik5_0_ProcessObservers();

    public ZenviVikActivityManager() {
        // Looked up by name on each construction. For a null binder, asInterface returns null, and
        // activityManager is then null.
        IBinder binder = ServiceManager.getService("activity");
        // asInterface returns a local object when the service lives in this process and a proxy
        // otherwise.
        activityManager = IActivityManager.Stub.asInterface(binder);
    }

    @Override
    public List<String> getPreferredApps() throws RemoteException {
        // Preferred apps, PSS adj, top package and killApplicationEx all go to the
        // BydActivityManager singleton rather than the raw interface.
        return BydActivityManager.getInstance().getPreferredApps();
    }

    @Override
    public int getPssAdj(int pid) throws RemoteException {
        return BydActivityManager.getInstance().getPssAdj(pid);
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public String getTopPackageName() throws RemoteException {
        return BydActivityManager.getInstance().getTopPackageName();
    }

    @Override
    public void killApplicationEx(String pkgName, int pid, int uid, String extraRule) throws RemoteException {
        BydActivityManager.getInstance().killApplicationEx(pkgName, pid, uid, extraRule);
    }

    @Override
    public void killApplicationProcess(String processName, int uid) throws RemoteException {
        // Goes through the raw interface, unlike killApplicationEx, which uses BydActivityManager.
        activityManager.killApplicationProcess(processName, uid);
    }

    private void registerSystemActivityListener(IActivityListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityListener(listener);
    }

    private void registerSystemActivityTopListener(IActivityTopListener listener) throws RemoteException {
        BydActivityManager.getInstance().registerActivityTopListener(listener);
    }

    private void registerSystemProcessObserver(IProcessObserver observer) throws RemoteException {
        activityManager.registerProcessObserver(observer);
    }

    @Override
    public void registerActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // addCallback is used, and this method declares RemoteException, so a failed registration
        // can surface to the caller.
        activityListeners.addCallback(listener, new ZenviVikCallbackHolders.Register<IActivityListener>() {
            @Override
            public void register(IActivityListener inner) throws RemoteException {
                registerSystemActivityListener(inner);
            }
        });
    }

    @Override
    public void registerActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        activityTopListeners.addCallback(listener, new ZenviVikCallbackHolders.Register<IActivityTopListener>() {
            @Override
            public void register(IActivityTopListener inner) throws RemoteException {
                registerSystemActivityTopListener(inner);
            }
        });
    }

    @Override
    public void registerActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws UnsupportedTargetPlatformException {
        // Always throws, whatever the listener. Callers must therefore treat multi-display top
        // listeners as unavailable on this platform.
        throw new UnsupportedTargetPlatformException("Di5.0 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void registerProcessObserver(IZenviVikProcessObserver zenviVikProcessObserver) throws RemoteException {
        // The inner IProcessObserver goes to the raw IActivityManager, while activity and top
        // listeners go to BydActivityManager. unregisterProcessObserver follows the same route, so
        // registration and removal reach the same service object.
        processObservers.addCallback(zenviVikProcessObserver, new ZenviVikCallbackHolders.Register<IProcessObserver>() {
            @Override
            public void register(IProcessObserver inner) throws RemoteException {
                registerSystemProcessObserver(inner);
            }
        });
    }

    @Override
    public void scheduleApplicationInfoChanged(List<String> pkgNameList, int userId) throws RemoteException {
        activityManager.scheduleApplicationInfoChanged(pkgNameList, userId);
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

    @Override
    public void unregisterActivityListener(IZenviVikActivityListener listener) throws RemoteException {
        // The Unregister callback receives the wrapper from the holder, which is the object the
        // system service knows. Passing the ZenviVik listener itself would not match anything
        // registered.
        activityListeners.removeCallback(listener, new ZenviVikCallbackHolders.Unregister<IActivityListener>() {
            @Override
            public void unregister(IActivityListener inner) throws RemoteException {
                unregisterSystemActivityListener(inner);
            }
        });
    }

    @Override
    public void unregisterActivityTopListener(IZenviVikActivityTopListener listener) throws RemoteException {
        // Supplies the stub created at registration to BydActivityManager; handing it a new stub
        // would remove nothing.
        activityTopListeners.removeCallback(listener, new ZenviVikCallbackHolders.Unregister<IActivityTopListener>() {
            @Override
            public void unregister(IActivityTopListener inner) throws RemoteException {
                unregisterSystemActivityTopListener(inner);
            }
        });
    }

    @Override
    public void unregisterActivityTopListenerMultiDisplay(IZenviVikMultiDisplayActivityTopListener listener) throws UnsupportedTargetPlatformException {
        // Throws unconditionally, matching registerActivityTopListenerMultiDisplay, so there is
        // never a registration to remove.
        throw new UnsupportedTargetPlatformException("Di5.0 没有 unregisterActivityTopListenerMultiDisplay 这个函数！");
    }

    @Override
    public void unregisterProcessObserver(IZenviVikProcessObserver zenviVikProcessObserver) throws RemoteException {
        // Removal reaches the raw IActivityManager, matching where registerProcessObserver sent
        // the observer.
        processObservers.removeCallback(zenviVikProcessObserver, new ZenviVikCallbackHolders.Unregister<IProcessObserver>() {
            @Override
            public void unregister(IProcessObserver inner) throws RemoteException {
                unregisterSystemProcessObserver(inner);
            }
        });
    }

    /**
     * Forwards top-activity and top-package changes unchanged. Stub methods are invoked on a
     * Binder thread, so the ZenviVik listener must not assume it runs on the main thread.
     */
    public static class ZenviVik5_0_ActivityTopListeners extends ZenviVikCallbackHolders<IZenviVikActivityTopListener, IActivityTopListener> {

        /**
         * Builds a new Stub per listener, so the top-activity and top-package events of one system
         * listener both reach the same ZenviVik listener.
         */
        @Override
        public IActivityTopListener createInnerCallback(IZenviVikActivityTopListener listener) {
            return new IActivityTopListener.Stub() {
                @Override
                @Keep
                public void onTopActivityChanged(String activityName) throws RemoteException {
                    listener.onTopActivityChanged(activityName);
                }

                @Override
                @Keep
                public void onTopPackageChanged(String pkgName) throws RemoteException {
                    listener.onTopPackageChanged(pkgName);
                }
            };
        }
    }

    public static class ZenviVik5_0_ActivityListeners extends ZenviVikCallbackHolders<IZenviVikActivityListener, IActivityListener> {
        @Override
        public IActivityListener createInnerCallback(IZenviVikActivityListener listener) {
            // Forwards the activity string unchanged. BydActivityManager stores this stub, so it
            // is the object unregisterActivityListener must receive.
            return new IActivityListener.Stub() {
                @Override
                @Keep
                public void onActivityChanged(String s) throws RemoteException {
                    listener.onActivityChanged(s);
                }
            };
        }
    }

    public static class ZenviVik5_0_ProcessObservers extends ZenviVikCallbackHolders<IZenviVikProcessObserver, IProcessObserver> {

        @Override
        public IProcessObserver createInnerCallback(IZenviVikProcessObserver iZenviVikProcessObserver) {
            // Only the three methods marked Keep forward events to the ZenviVik observer. The
            // empty onProcessStarted body keeps the anonymous stub complete without passing
            // anything on.
            return new IProcessObserver.Stub() {
                // The host framework adds this event; the car platforms never report it.
                @Override
                public void onProcessStarted(int pid, int processUid, int packageUid, String packageName, String processName) {
                }
                @Override
                @Keep
                public void onForegroundActivitiesChanged(int i1, int i2, boolean b) throws RemoteException {
                    // Argument order is kept as the service delivers it: two ints, then the
                    // boolean.
                    iZenviVikProcessObserver.onForegroundActivitiesChanged(i1, i2, b);
                }

                @Override
                @Keep
                public void onForegroundServicesChanged(int i, int i1, int i2) throws RemoteException {
                    // Passes the three ints through in the same order, with no conversion.
                    iZenviVikProcessObserver.onForegroundServicesChanged(i, i1, i2);
                }

                @Override
                @Keep
                public void onProcessDied(int i, int i1) throws RemoteException {
                    // Passes both ints through in the same order; no pid or uid mapping happens
                    // here.
                    iZenviVikProcessObserver.onProcessDied(i, i1);
                }
            };
        }
    }
}
