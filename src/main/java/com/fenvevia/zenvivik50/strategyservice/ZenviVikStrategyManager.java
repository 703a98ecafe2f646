/*
 * Adapts the ZenviVik strategy interface to the platform StrategyManager. The manager is looked up
 * lazily from the first Context passed to any method. getStrategy and setStrategy copy the same
 * three fields between Strategy and StrategyValueHolder, in opposite directions. Listener calls go
 * through a callback holder that wraps each ZenviVik listener in an IStrategyListener stub, and a
 * lambda registers or unregisters that stub with the platform.
 */
package com.fenvevia.zenvivik50.strategyservice;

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

/**
 * Adapter from the ZenviVik strategy interface to the platform StrategyManager. It translates
 * between Strategy and StrategyValueHolder in both directions.
 */
@Platform(versions = "Di5.0_5.0UI", isDecoupled = false)
@Singleton(singleton = true)
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    /**
     * Each ZenviVik listener is wrapped in an IStrategyListener stub, whose calls arrive on a binder
     * thread.
     */
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> listenerHolders =
            new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
                @Override
                public IStrategyListener createInnerCallback(IZenviVikStrategyListener iZenviVikStrategyListener) {
                    return new IStrategyListener.Stub() {
                        @Override
                        @Keep
                        public void onStrategyChange(String strategyName, List<String> keys) throws RemoteException {
                            iZenviVikStrategyListener.onStrategyChange(strategyName, keys);
                        }
                    };
                }
            };
    /**
     * Cached after the first successful lookup, so a Context given to later calls is not used to
     * fetch the service again; if the lookup returns null, the next call tries again.
     */
    public StrategyManager strategyManager;

    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        if (strategyManager == null) {
            strategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String name, List<String> keys) {
        // The returned Strategy is dereferenced without a null check. configs maps to
        // settingConfigs, permissions to permissions, and strategyData to strategyJson.
        Strategy inner = getStrategyManager(context).getStrategy(name, keys);
        StrategyValueHolder ret = new StrategyValueHolder();
        ret.settingConfigs = inner.configs;
        ret.permissions = inner.permissions;
        ret.strategyJson = inner.strategyData;
        return ret;
    }

    /**
     * Takes a raw List so it fits the lambda's types; the keys given to registerListener arrive
     * here unchanged.
     */
    private void doRegisterListener(Context context, String name, List keys, IStrategyListener iStrategyListener) throws RemoteException {
        getStrategyManager(context).registerListener(name, keys, iStrategyListener);
    }

    private void doUnregisterListener(Context context, String name, List keys, IStrategyListener iStrategyListener) throws RemoteException {
        getStrategyManager(context).unregisterListener(name, keys, iStrategyListener);
    }

    @Override
    public void registerListener(Context context, String name, List<String> keys, IZenviVikStrategyListener listener) {
        // The lambda captures context, name and keys, so the platform registration uses the same
        // name and keys the caller passed together with the holder's stub.
        listenerHolders.addCallbackIgnoreRemoteException(listener, iStrategyListener ->
                doRegisterListener(context, name, keys, iStrategyListener));
    }

    @Override
    public void setStrategy(Context context, String name, StrategyValueHolder strategy) {
        // Reverse of the getStrategy mapping: strategyJson goes to strategyData and settingConfigs
        // goes to configs, so a holder read by getStrategy can be written back unchanged.
        Strategy toSet = new Strategy();
        toSet.strategyData = strategy.strategyJson;
        toSet.configs = strategy.settingConfigs;
        toSet.permissions = strategy.permissions;
        getStrategyManager(context).setStrategy(name, toSet);
    }

    @Override
    public void unregisterListener(Context context, String name, List<String> keys, IZenviVikStrategyListener listener) {
        // Callers should pass the same name and keys used when registering, because they are
        // forwarded to the platform unregister call together with the holder's stub.
        listenerHolders.removeCallbackIgnoreRemoteException(listener, iStrategyListener ->
                doUnregisterListener(context, name, keys, iStrategyListener));
    }
}
