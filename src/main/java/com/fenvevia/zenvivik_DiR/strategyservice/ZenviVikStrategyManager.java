/*
 * Bridges the platform strategy service. It reads and writes strategies by id, copying fields
 * between the platform Strategy and StrategyValueHolder, and it forwards change notifications to
 * the caller. The service handle is fetched lazily from the first Context that any method receives
 * and is then reused, so later Context arguments only matter until it is set. Registering or
 * removing a listener goes through a callback holder that pairs each caller listener with a binder
 * stub built by createInnerCallback; the stub is what reaches the service's register or unregister
 * call.
 */
package com.fenvevia.zenvivik_DiR.strategyservice;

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
 * Wraps the platform "strategy" service. StrategyValueHolder and IZenviVikStrategyListener keep
 * callers off the platform Strategy and IStrategyListener types.
 */
@Platform(isDecoupled = false, versions = "DiR_RUI")
@Singleton(singleton = true)
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    /**
     * Null until getStrategyManager first runs; after that, every method uses this cached service.
     */
    public StrategyManager strategyManager;

    /**
     * For each caller listener, builds the binder stub that the service calls back. The holder
     * hands this stub to the lambdas in registerListener and unregisterListener.
     */
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> listenerHolders = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(IZenviVikStrategyListener listener) {
            return new IStrategyListener.Stub() {

                // @Keep stops code shrinking from dropping or renaming this method, since only the
                // service invokes it through the stub.
                @Keep
                public void onStrategyChange(String strategyId, List<String> levelList) throws RemoteException {
                    // The strategy id and level list are passed through unchanged.
                    listener.onStrategyChange(strategyId, levelList);
                }
            };
        }
    };

    /**
     * Lint flags "strategy" because it is not one of the Context service-name constants.
     */
    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        // For example, a first call with an Activity context stores that service, and a later call
        // with an Application context gets the same stored instance back.
        if (strategyManager == null) {
            strategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String id, List<String> levelList) {
        // The field names differ between the two types: configs maps to settingConfigs,
        // strategyData maps to strategyJson, and permissions keeps its name. The service must
        // return a non-null Strategy here, because the first field read depends on it.
        Strategy strategy = getStrategyManager(context).getStrategy(id, levelList);
        StrategyValueHolder strategyValueHolder = new StrategyValueHolder();
        strategyValueHolder.settingConfigs = strategy.configs;
        strategyValueHolder.permissions = strategy.permissions;
        strategyValueHolder.strategyJson = strategy.strategyData;
        return strategyValueHolder;
    }

    @Override
    public void registerListener(Context context, String id, List<String> levelList, IZenviVikStrategyListener listener) {
        // The lambda captures id and levelList, so the stub is registered for exactly that
        // strategy id and level list.
        listenerHolders.addCallbackIgnoreRemoteException(listener,
                iStrategyListener -> registerRemoteListener(context, id, levelList, iStrategyListener));
    }

    @Override
    public void setStrategy(Context context, String id, StrategyValueHolder strategy) {
        // Reverses the mapping in getStrategy, so a holder read from getStrategy can be written
        // back with the same three values.
        Strategy newStrategy = new Strategy();
        newStrategy.strategyData = strategy.strategyJson;
        newStrategy.configs = strategy.settingConfigs;
        newStrategy.permissions = strategy.permissions;
        getStrategyManager(context).setStrategy(id, newStrategy);
    }

    @Override
    public void unregisterListener(Context context, String id, List<String> levelList, IZenviVikStrategyListener listener) {
        listenerHolders.removeCallbackIgnoreRemoteException(listener,
                iStrategyListener -> unregisterRemoteListener(context, id, levelList, iStrategyListener));
    }

    /**
     * Takes a raw List; levelList goes to the service exactly as the caller gave it.
     */
    private void unregisterRemoteListener(Context context, String id, List levelList, IStrategyListener iStrategyListener) throws RemoteException {
        getStrategyManager(context).unregisterListener(id, levelList, iStrategyListener);
    }

    private void registerRemoteListener(Context context, String id, List levelList, IStrategyListener iStrategyListener) throws RemoteException {
        getStrategyManager(context).registerListener(id, levelList, iStrategyListener);
    }

}
