/*
 * Bridges the ZenviVik strategy interface to the platform StrategyManager system service.
 * getStrategy and setStrategy copy three fields between StrategyValueHolder and the framework
 * Strategy. Listener registration goes through strategyListeners, which wraps each
 * IZenviVikStrategyListener in an IStrategyListener binder stub and hands that stub to the
 * framework. Every framework call first obtains the service through getStrategyManager, which
 * caches it in a shared field.
 */
package com.fenvevia.zenvivik_rcs.strategyservice;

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
@Platform(versions = "RCS_RUI", isDecoupled = false)
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {
    /**
     * Filled lazily by getStrategyManager and null until the first call that needs the service.
     */
    public StrategyManager strategyManager;
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> strategyListeners = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(final IZenviVikStrategyListener listener) {
            // The stub passes each onStrategyChange, with the same scene and params list, straight
            // to the wrapped ZenviVik listener.
            return new IStrategyListener.Stub() {
                @Keep
                public void onStrategyChange(String scene, List<String> params) throws RemoteException {
                    listener.onStrategyChange(scene, params);
                }
            };
        }
    };


    /**
     * WrongConstant is suppressed because "strategy" is not one of the service-name constants that
     * Context declares. Once the field is set, context is ignored: a first call with one Context
     * stores that service, and a later call with another Context returns the same instance.
     */
    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        if (strategyManager == null)
            strategyManager = (StrategyManager) context.getSystemService("strategy");
        return strategyManager;
    }

    private void registerFrameworkListener(Context context, String scene, List<String> params, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).registerListener(scene, params, listener);
    }

    private void unregisterFrameworkListener(Context context, String scene, List<String> params, IStrategyListener listener) throws RemoteException {
        getStrategyManager(context).unregisterListener(scene, params, listener);
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String scene, List<String> params) {
        // Field names differ between the two types: configs becomes settingConfigs, strategyData
        // becomes strategyJson, and permissions keeps its name. setStrategy applies the reverse
        // mapping.
        Strategy strategy = getStrategyManager(context).getStrategy(scene, params);
        StrategyValueHolder value = new StrategyValueHolder();
        value.settingConfigs = strategy.configs;
        value.permissions = strategy.permissions;
        value.strategyJson = strategy.strategyData;
        return value;
    }

    @Override
    public void registerListener(Context context, String scene, List<String> params, IZenviVikStrategyListener listener) {
        // The holder supplies the IStrategyListener adapter to the lambda, which registers it with
        // the framework for the given scene and params.
        strategyListeners.addCallbackIgnoreRemoteException(listener, (innerCallback) -> registerFrameworkListener(context, scene, params, innerCallback));
    }

    @Override
    public void setStrategy(Context context, String scene, StrategyValueHolder value) {
        Strategy strategy = new Strategy();
        strategy.strategyData = value.strategyJson;
        strategy.configs = value.settingConfigs;
        strategy.permissions = value.permissions;
        getStrategyManager(context).setStrategy(scene, strategy);
    }

    @Override
    public void unregisterListener(Context context, String scene, List<String> params, IZenviVikStrategyListener listener) {
        strategyListeners.removeCallbackIgnoreRemoteException(listener, (innerCallback) -> unregisterFrameworkListener(context, scene, params, innerCallback));
    }
}
