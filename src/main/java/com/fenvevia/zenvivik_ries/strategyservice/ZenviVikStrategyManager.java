/*
 * Reads, writes and watches per-package strategy data through the platform "strategy" system
 * service. The service handle is fetched on first use from whichever Context is passed in, then
 * cached in a field. Later calls reuse it, even when they pass a different context. Listener
 * registration wraps each ZenviVik listener in a binder stub kept by a callback holder. The
 * package name and keys given at each call are sent to the service along with that stub.
 */
package com.fenvevia.zenvivik_ries.strategyservice;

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
 * RIES implementation of the ZenviVik strategy API. It maps the ZenviVik holder type to the platform
 * Strategy type and back.
 */
@Singleton(singleton = true)
@Platform(isDecoupled = false, versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    // Null until getStrategyManager first finds the service; it is never reset afterwards.
    public StrategyManager strategyManager;

    // Lazily fetches the strategy system service
    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context){
        // If the lookup returns null, the field stays null and the next call tries again. The
        // caller's method call on the null result then throws NullPointerException.
        if (strategyManager == null){
            strategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String packageName, List<String> keys) {
        // The result is used without a null check, so a null Strategy throws NullPointerException
        // here.
        Strategy strategy = getStrategyManager(context).getStrategy(packageName, keys);
        StrategyValueHolder strategyValueHolder = new StrategyValueHolder();
        // configs goes to settingConfigs and strategyData goes to strategyJson. Each field is
        // assigned directly with no conversion.
        strategyValueHolder.settingConfigs = strategy.configs;
        strategyValueHolder.permissions = strategy.permissions;
        strategyValueHolder.strategyJson = strategy.strategyData;
        return strategyValueHolder;
    }

    // Because it is an anonymous class in an instance field, this holder keeps a reference to the
    // enclosing manager.
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> strategyListeners = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(IZenviVikStrategyListener callback) {
            return new IStrategyListener.Stub() {
                @Keep
                @Override
                public void onStrategyChange(String packageName, List<String> stategyKey) throws RemoteException {
                    callback.onStrategyChange(packageName, stategyKey);
                }
            };
        }
    };

    // keys is a raw List and is passed to the service unchanged.
    private void registerStrategyListener(Context context, String packageName, List keys, IStrategyListener listenerCallback) throws RemoteException {
        getStrategyManager(context).registerListener(packageName, keys, listenerCallback);
    }

    private void unregisterStrategyListener(Context context, String packageName, List keys, IStrategyListener listenerCallback) throws RemoteException {
        getStrategyManager(context).unregisterListener(packageName,  keys, listenerCallback);
    }

    @Override
    public void registerListener(Context context, String packageName, List<String> keys, IZenviVikStrategyListener listener) {
        // The lambda captures this call's context, package and keys, so the stub is registered
        // with exactly those values.
        strategyListeners.addCallbackIgnoreRemoteException(listener, strategy -> registerStrategyListener(context, packageName, keys, strategy));
    }

    @Override
    public void setStrategy(Context context, String packageName, StrategyValueHolder strategyValueHolder) {
        // A fresh Strategy is built on every call, with the same three-field mapping as
        // getStrategy in reverse.
        Strategy strategy = new Strategy();
        strategy.strategyData = strategyValueHolder.strategyJson;
        strategy.configs = strategyValueHolder.settingConfigs;
        strategy.permissions = strategyValueHolder.permissions;
        getStrategyManager(context).setStrategy(packageName, strategy);
    }

    @Override
    public void unregisterListener(Context context, String packageName, List<String> keys, IZenviVikStrategyListener listener) {
        // The lambda uses this call's own package and keys, not the ones given when the listener
        // was registered.
        strategyListeners.removeCallbackIgnoreRemoteException(listener, strategy -> unregisterStrategyListener(context, packageName, keys, strategy));
    }
}
