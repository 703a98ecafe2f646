/*
 * Bridges the platform StrategyManager, fetched from the "strategy" system service, to
 * IZenviVikStrategyManager. getStrategy and setStrategy copy three fields between the platform
 * Strategy and StrategyValueHolder. Listener calls pass through callbackHolder, and the platform
 * manager registers the wrapped Stub under the caller's adaptId and configs. Every operation first
 * resolves the manager through getStrategyManager, which caches it.
 */
package com.fenvevia.zenvivik30.strategyservice;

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

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {
    // Filled by getStrategyManager on first use and read by every later operation.
    public StrategyManager strategyManager;
    // Wraps each IZenviVikStrategyListener in an IStrategyListener Stub that forwards
    // onStrategyChange with the same key and configs.
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> callbackHolder = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(final IZenviVikStrategyListener listener) {
            return new IStrategyListener.Stub() {
                @Keep
                @Override
                public void onStrategyChange(String key, List<String> configs) throws RemoteException {
                    listener.onStrategyChange(key, configs);
                }
            };
        }
    };

    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        // Only the first call's Context is used for the lookup; later calls return the cached
        // manager whatever Context they pass.
        if (strategyManager == null) {
            // The cast assumes the "strategy" service is a StrategyManager; the SuppressLint above
            // covers passing this name as a literal string instead of a Context constant.
            strategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String adaptId, List<String> configs) {
        StrategyManager strategyManager = getStrategyManager(context);
        Strategy strategy = strategyManager.getStrategy(adaptId, configs);
        // Field names differ between the two types: permissions keeps its name, strategyData
        // becomes strategyJson and configs becomes settingConfigs. setStrategy applies the reverse
        // mapping.
        StrategyValueHolder holder = new StrategyValueHolder();
        holder.settingConfigs = strategy.configs;
        holder.permissions = strategy.permissions;
        holder.strategyJson = strategy.strategyData;
        return holder;
    }

    @Override
    public void registerListener(Context context, String adaptId, List<String> configs, IZenviVikStrategyListener listener) {
        // The IgnoreRemoteException variant lets this method declare no throws even though
        // registerStrategyListener does. The lambda closes over adaptId and configs because the
        // holder hands it only the inner Stub.
        callbackHolder.addCallbackIgnoreRemoteException(listener, strategyListener -> registerStrategyListener(context, adaptId, configs, strategyListener));
    }

    private void registerStrategyListener(Context context, String adaptId, List<String> configs, IStrategyListener listener) throws RemoteException {
        StrategyManager strategyManager = getStrategyManager(context);
        strategyManager.registerListener(adaptId, configs, listener);
    }

    @Override
    public void setStrategy(Context context, String adaptId, StrategyValueHolder strategyValueHolder) {
        Strategy strategy = new Strategy();
        strategy.strategyData = strategyValueHolder.strategyJson;
        strategy.configs = strategyValueHolder.settingConfigs;
        strategy.permissions = strategyValueHolder.permissions;
        StrategyManager strategyManager = getStrategyManager(context);
        strategyManager.setStrategy(adaptId, strategy);
    }

    @Override
    public void unregisterListener(Context context, String adaptId, List<String> configs, IZenviVikStrategyListener listener) {
        // The caller's adaptId and configs go to the platform along with the Stub; this class does
        // not record the values used at registration.
        callbackHolder.removeCallbackIgnoreRemoteException(listener, strategyListener -> unregisterStrategyListener(context, adaptId, configs, strategyListener));
    }

    private void unregisterStrategyListener(Context context, String adaptId, List<String> configs, IStrategyListener listener) throws RemoteException {
        StrategyManager strategyManager = getStrategyManager(context);
        strategyManager.unregisterListener(adaptId, configs, listener);
    }
}
