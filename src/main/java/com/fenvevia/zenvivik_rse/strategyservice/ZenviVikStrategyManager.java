/*
 * Wraps the framework StrategyManager behind IZenviVikStrategyManager. getStrategy and setStrategy
 * copy fields between the framework Strategy and StrategyValueHolder. Listeners are bridged
 * through a callback holder whose Binder stubs forward changes to the caller's listener. The
 * manager is fetched lazily from the first Context given and cached in a field shared by every
 * method.
 */
package com.fenvevia.zenvivik_rse.strategyservice;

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
 * 封装 {@link android.strategyservice.StrategyManager}
 */
@Singleton(singleton = true)
@Platform(isDecoupled = false, versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    // Bridges IZenviVikStrategyListener to the framework IStrategyListener. Each registered listener
    // gets its own stub.
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> listenerHolder = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        // Builds the framework-side listener; each stub captures one IZenviVikStrategyListener and
        // forwards the strategy JSON and permission list to it unchanged.
        @Override
        public IStrategyListener createInnerCallback(IZenviVikStrategyListener listener) {
            return new IStrategyListener.Stub() {
                @Keep
                @Override
                public void onStrategyChange(String strategyJson, List<String> permissions) throws RemoteException {
                    listener.onStrategyChange(strategyJson, permissions);
                }
            };
        }
    };
    // Cache filled on first use by getStrategyManager; it is public and not final, so it can also
    // be set from outside.
    public StrategyManager strategyManager;

    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        // Only the first Context matters: once the field is set, later contexts are ignored.
        // Example: getStrategy(ctxA, ...) then setStrategy(ctxB, ...) both use the manager taken
        // from ctxA.
        if (strategyManager == null) {
            strategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String group, List<String> updateFlags) {
        // The result is copied field by field: configs to settingConfigs, permissions to
        // permissions, strategyData to strategyJson; references are assigned, not copied.
        Strategy strategy = getStrategyManager(context).getStrategy(group, updateFlags);
        StrategyValueHolder holder = new StrategyValueHolder();
        holder.settingConfigs = strategy.configs;
        holder.permissions = strategy.permissions;
        holder.strategyJson = strategy.strategyData;
        return holder;
    }

    @Override
    public void registerListener(Context context, String group, List<String> updateFlags, IZenviVikStrategyListener listener) {
        // The lambda captures group and updateFlags from this call, so the framework registration
        // uses exactly these values together with the stub the holder supplies.
        listenerHolder.addCallbackIgnoreRemoteException(listener,innerListener-> doRegisterListener(context, group, updateFlags, innerListener));
    }

    @Override
    public void setStrategy(Context context, String group, StrategyValueHolder strategy) {
        // Reverse of the mapping in getStrategy: strategyJson to strategyData, settingConfigs to
        // configs, permissions to permissions.
        Strategy holder = new Strategy();
        holder.strategyData = strategy.strategyJson;
        holder.configs = strategy.settingConfigs;
        holder.permissions = strategy.permissions;
        getStrategyManager(context).setStrategy(group, holder);
    }

    @Override
    public void unregisterListener(Context context, String group, List<String> updateFlags, IZenviVikStrategyListener listener) {
        // Builds its own lambda from the arguments given here, so unregisterListener receives this
        // call's group and updateFlags, whatever was used at registration.
        listenerHolder.removeCallbackIgnoreRemoteException(listener,innerListener-> doUnregisterListener(context, group, updateFlags, innerListener));
    }

    private void doRegisterListener(Context context, String group, List<String> updateFlags, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).registerListener(group, updateFlags, listener);
    }

    private void doUnregisterListener(Context context, String group, List<String> updateFlags, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).unregisterListener(group, updateFlags, listener);
    }
}
