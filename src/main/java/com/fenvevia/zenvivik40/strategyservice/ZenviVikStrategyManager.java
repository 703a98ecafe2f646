/*
 * Adapts the system strategy service to the ZenviVik strategy interface. Reading and writing a
 * named strategy converts between the system Strategy object and StrategyValueHolder one field at
 * a time. Listener calls go through strategyListeners, which pairs each ZenviVik listener with a
 * system listener. Every public method first resolves the service through getStrategyManager,
 * which caches it in systemStrategyManager after the first non-null lookup. Both registration and
 * unregistration pass the given name and keys to the service together with the paired inner
 * listener.
 */
package com.fenvevia.zenvivik40.strategyservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.strategyservice.IStrategyListener;
import android.strategyservice.Strategy;
import android.strategyservice.StrategyManager;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.strategyservice.IZenviVikStrategyListener;
import com.fenvevia.zenvivik.strategyservice.IZenviVikStrategyManager;
import com.fenvevia.zenvivik.strategyservice.StrategyValueHolder;

import java.util.List;

import zenvivik.compat.Singleton;

@Singleton(singleton = true)
@Platform(versions = "Di4.0_3.5UI")
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    /**
     * Cached service handle. It is public and filled lazily, so it stays null until some method
     * first resolves the service.
     */
    public StrategyManager systemStrategyManager;

    /**
     * The system service accepts only IStrategyListener, so each ZenviVik listener is wrapped in its
     * own Binder stub. Unregister calls must hand the service the stub the holder supplies, not
     * the caller's listener.
     */
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> strategyListeners = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(IZenviVikStrategyListener innerListener) {
            return new IStrategyListener.Stub() {
                @Override
                @Keep
                public void onStrategyChange(String s, List<String> list) throws RemoteException {
                    // Runs on whichever thread delivers the Binder call, and passes the strategy
                    // name and key list through unchanged.
                    innerListener.onStrategyChange(s, list);
                }
            };
        }
    };

    private void registerSystemListener(Context context, String name, List<String> keys, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).registerListener(name, keys, listener);
    }

    private void unregisterSystemListener(Context context, String name, List<String> keys, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).unregisterListener(name, keys, listener);
    }


    /**
     * Lazily fetches the system strategy service.
     */
    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        // A null lookup result is not remembered, so a later call tries getSystemService again.
        // There is no locking, so two threads making the first call at once may both look up the
        // service.
        if (systemStrategyManager == null) {
            systemStrategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return systemStrategyManager;
    }


    @Override
    public StrategyValueHolder getStrategy(Context context, String name, List<String> keys) {
        // Field names differ between the two types: configs becomes settingConfigs and
        // strategyData becomes strategyJson. setStrategy applies the same mapping in reverse.
        Strategy systemStrategy = getStrategyManager(context).getStrategy(name, keys);
        StrategyValueHolder strategyValueHolder = new StrategyValueHolder();
        strategyValueHolder.settingConfigs = systemStrategy.configs;
        strategyValueHolder.permissions = systemStrategy.permissions;
        strategyValueHolder.strategyJson = systemStrategy.strategyData;
        return strategyValueHolder;
    }


    @Override
    public void registerListener(Context context, String name, List<String> keys, IZenviVikStrategyListener listener) {
        // This method declares no checked exception, so a RemoteException thrown inside the
        // register step cannot reach the caller as a checked RemoteException through this ignore
        // variant.
        strategyListeners.addCallbackIgnoreRemoteException(listener, new ZenviVikCallbackHolders.Register<IStrategyListener>() {
                    @Override
                    public void register(IStrategyListener innerListener) throws RemoteException {
                        registerSystemListener(context, name, keys, innerListener);
                    }
                }
        );
    }


    @Override
    public void setStrategy(Context context, String name, StrategyValueHolder strategyValueHolder) {
        // A fresh Strategy is built on every call. Only the three fields below are set; anything
        // else stays as the Strategy constructor leaves it.
        Strategy systemStrategy = new Strategy();
        systemStrategy.strategyData = strategyValueHolder.strategyJson;
        systemStrategy.configs = strategyValueHolder.settingConfigs;
        systemStrategy.permissions = strategyValueHolder.permissions;
        getStrategyManager(context).setStrategy(name, systemStrategy);
    }

    @Override
    public void unregisterListener(Context context, String name, List<String> keys, IZenviVikStrategyListener listener) {
        // The name and keys passed here go to the service with the inner listener, whatever was
        // used when this listener was registered.
        strategyListeners.removeCallbackIgnoreRemoteException(listener, new ZenviVikCallbackHolders.Unregister<IStrategyListener>() {
                    @Override
                    public void unregister(IStrategyListener inner) throws RemoteException {
                        unregisterSystemListener(context, name, keys, inner);
                    }
                }
        );
    }
}
