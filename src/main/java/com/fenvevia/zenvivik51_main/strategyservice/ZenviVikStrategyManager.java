/*
 * Bridges the ZenviVik strategy interface to the platform StrategyManager, which it looks up
 * lazily from a Context and then caches. Reads and writes copy the three values of a Strategy to
 * and from a StrategyValueHolder, renaming fields on the way. Listeners go through a callback
 * holder. registerListener and unregisterListener pass the ZenviVik listener together with a
 * lambda that captures context, name and key, and the holder supplies the IStrategyListener Stub
 * that the lambda registers with or removes from the system.
 */
package com.fenvevia.zenvivik51_main.strategyservice;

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
 * Zenvivik 5.1 的策略中心管理
 */
@Singleton(singleton = true)
@Platform(isDecoupled = false, versions = "Di5.1_5.0UI")
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    /**
     * Null until getStrategyManager first finds the service; afterwards every call reuses it,
     * whatever Context is passed.
     */
    public StrategyManager strategyManager;
    /**
     * Anonymous holder: each ZenviVik listener is wrapped in an IStrategyListener Stub that forwards
     * name and key unchanged.
     */
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> strategyListeners = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(final IZenviVikStrategyListener callback) {
            return new IStrategyListener.Stub() {
                @Keep
                @Override
                public void onStrategyChange(String name, List<String> key) throws RemoteException {
                    callback.onStrategyChange(name, key);
                }
            };
        }
    };

    @Override
    public StrategyValueHolder getStrategy(Context context, String name, List<String> key) {
        // Field names differ between the two types: configs becomes settingConfigs, permissions
        // stays permissions, and strategyData becomes strategyJson; values are assigned, not
        // converted.
        Strategy strategy = getStrategyManager(context).getStrategy(name, key);
        StrategyValueHolder strategyValueHolder = new StrategyValueHolder();
        strategyValueHolder.settingConfigs = strategy.configs;
        strategyValueHolder.permissions = strategy.permissions;
        strategyValueHolder.strategyJson = strategy.strategyData;

        return strategyValueHolder;
    }

    @Override
    public void registerListener(Context context, String name, List<String> key, IZenviVikStrategyListener listener) {
        // The lambda captures this call's context, name and key, so the system registration uses
        // them together with the Stub the holder builds for this listener.
        this.strategyListeners.addCallbackIgnoreRemoteException(listener, thisListener -> registerSystemListener(context, name, key, thisListener));
    }

    @Override
    public void setStrategy(Context context, String name, StrategyValueHolder settings) {
        Strategy strategy = new Strategy();
        // Reverse of the mapping in getStrategy: strategyJson goes to strategyData and
        // settingConfigs to configs.
        strategy.strategyData = settings.strategyJson;
        strategy.configs = settings.settingConfigs;
        strategy.permissions = settings.permissions;
        getStrategyManager(context).setStrategy(name, strategy);
    }

    @Override
    public void unregisterListener(Context context, String name, List<String> key, IZenviVikStrategyListener listener) {
        // Removal is sent with the name and key passed to this call; nothing in this class records
        // the ones used at registration.
        this.strategyListeners.removeCallbackIgnoreRemoteException(listener, thisListener -> unregisterSystemListener(context, name, key, thisListener));
    }


    private void registerSystemListener(Context context, String name, List<String> key, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).registerListener(name, key, listener);
    }

    private void unregisterSystemListener(Context context, String name, List<String> key, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).unregisterListener(name, key, listener);
    }

    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        // Only a non-null lookup is kept; if the service lookup returns null, the next call tries
        // again with its own Context.
        if (this.strategyManager == null) {
            this.strategyManager = (StrategyManager) context.getSystemService("strategy");
        }

        return this.strategyManager;
    }

}
