/*
 * Bridges the ZenviVik strategy interface to the platform StrategyManager. Every public operation
 * first gets the manager through getStrategyManager, which looks it up from the given Context on
 * first use and caches it. getStrategy and setStrategy copy three fields between the platform
 * Strategy and StrategyValueHolder in opposite directions. Listener registration and removal go
 * through listenerHolders, and the lambdas passed to it call the private remote helpers with that
 * call's Context, service name and paths.
 */
package com.fenvevia.zenvivik51.strategyservice;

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

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {
    /**
     * Stays null until getStrategyManager first finds the service; read it through that method
     * rather than directly.
     */
    public StrategyManager strategyManager;
    /**
     * Each platform listener made here forwards onStrategyChange, with the same service name and
     * list, to the ZenviVik listener it wraps.
     */
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> listenerHolders = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(IZenviVikStrategyListener delegate) {
            // A new stub is built per call, each tied to the single ZenviVik listener passed in.
            return new IStrategyListener.Stub() {
                @Keep
                @Override
                public void onStrategyChange(String arg0, List<String> arg1) throws RemoteException {
                    delegate.onStrategyChange(arg0, arg1);
                }
            };
        }
    };

    /**
     * Only the first Context that yields a non-null service is used; later calls ignore their
     * Context. If the lookup returns null, nothing is cached and the next call tries again.
     */
    @SuppressLint("WrongConstant")
    public final StrategyManager getStrategyManager(Context context) {
        if (this.strategyManager == null) {
            this.strategyManager = (StrategyManager) context.getSystemService("strategy");
        }
        return this.strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String services, List<String> paths) {
        // Assumes the service returns a non-null Strategy. Fields are assigned by reference:
        // configs becomes settingConfigs, permissions keeps its name, and strategyData becomes
        // strategyJson.
        Strategy strategy = getStrategyManager(context).getStrategy(services, paths);
        StrategyValueHolder h = new StrategyValueHolder();
        h.settingConfigs = strategy.configs;
        h.permissions = strategy.permissions;
        h.strategyJson = strategy.strategyData;
        return h;
    }

    @Override
    public void registerListener(Context context, String services, List<String> paths, IZenviVikStrategyListener listener) {
        // The lambda captures context, services and paths, so the platform registration for the
        // stub supplied by the holder uses this call's values.
        this.listenerHolders.addCallbackIgnoreRemoteException(listener, (iStrategyListener) -> {
            registerRemoteListener(context, services, paths, iStrategyListener);
        });
    }

    @Override
    public void setStrategy(Context context, String services, StrategyValueHolder strategy) {
        // Reverse of the getStrategy mapping: strategyJson goes to strategyData and settingConfigs
        // to configs.
        Strategy strategy2 = new Strategy();
        strategy2.strategyData = strategy.strategyJson;
        strategy2.configs = strategy.settingConfigs;
        strategy2.permissions = strategy.permissions;
        getStrategyManager(context).setStrategy(services, strategy2);
    }

    @Override
    public void unregisterListener(Context context, String services, List<String> paths, IZenviVikStrategyListener listener) {
        // Services and paths are taken from this call, not remembered from registerListener.
        this.listenerHolders.removeCallbackIgnoreRemoteException(listener, (iStrategyListener -> {
            unregisterRemoteListener(context, services, paths, iStrategyListener);
        }));
    }

    /**
     * Declares RemoteException so the lambdas in registerListener and unregisterListener can pass
     * the platform's checked exception on to the holder.
     */
    private void registerRemoteListener(Context context, String services, List<String> paths, IStrategyListener listener) throws RemoteException {
        this.getStrategyManager(context).registerListener(services, paths, listener);
    }

    private void unregisterRemoteListener(Context context, String services, List<String> paths, IStrategyListener listener) throws RemoteException {
        this.getStrategyManager(context).unregisterListener(services, paths, listener);
    }
}
