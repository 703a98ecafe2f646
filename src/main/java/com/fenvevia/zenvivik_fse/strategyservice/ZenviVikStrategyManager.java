/*
 * Connects the app's strategy interface to the platform strategy service. It reads and writes a
 * named strategy by copying configs, permissions and data between the platform Strategy and a
 * StrategyValueHolder, and it adds or removes change listeners. Every call reaches the service
 * through getStrategyManager, which looks the service up from the first Context it gets and keeps
 * the handle. Listeners pass through callbackHolder, which gives the service a platform
 * IStrategyListener in place of each app listener, and both registration and removal go through
 * that same holder.
 */
package com.fenvevia.zenvivik_fse.strategyservice;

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

@Platform(isDecoupled = false, versions = {"FSE_RUI", "FSE_5.0UI","FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikStrategyManager implements IZenviVikStrategyManager {

    // Cached service handle. It stays null until getStrategyManager first finds the service, and
    // nothing in this class clears it afterwards.
    public StrategyManager strategyManager;
    // Each IZenviVikStrategyListener reaches the service as an IStrategyListener.Stub that forwards
    // onStrategyChange unchanged. createInnerCallback returns a new stub on every call.
    public ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener> callbackHolder = new ZenviVikCallbackHolders<IZenviVikStrategyListener, IStrategyListener>() {
        @Override
        public IStrategyListener createInnerCallback(IZenviVikStrategyListener listener) {
            return new IStrategyListener.Stub() {
                @Keep
                public void onStrategyChange(String strategyName, List<String> config) throws RemoteException {
                    listener.onStrategyChange(strategyName, config);
                }
            };
        }
    };

    // Only the Context of the first successful call is used. Later calls return the cached handle
    // and ignore their argument. If getSystemService returns null, the field stays null and the
    // next call repeats the lookup.
    public final StrategyManager getStrategyManager(Context context) {
        if (strategyManager == null) {
            // The service name is a plain string rather than one of the Context constants, which
            // the lint check flags; the annotation silences that check.
            @SuppressLint("WrongConstant")
            StrategyManager temp = (StrategyManager) context.getSystemService("strategy");
            strategyManager = temp;
        }
        return this.strategyManager;
    }

    @Override
    public StrategyValueHolder getStrategy(Context context, String strategyName, List<String> configName) {
        // Both the name and configName go to the service as given. The holder receives the
        // Strategy's three fields by direct assignment, with no copying.
        Strategy strategy = getStrategyManager(context).getStrategy(strategyName, configName);
        StrategyValueHolder strategyValueHolder = new StrategyValueHolder();
        strategyValueHolder.settingConfigs = strategy.configs;
        strategyValueHolder.permissions = strategy.permissions;
        strategyValueHolder.strategyJson = strategy.strategyData;
        return strategyValueHolder;
    }

    @Override
    public void registerListener(Context context, String strategyName, List<String> config, IZenviVikStrategyListener callback) {
        // The service registration runs inside the lambda, using the inner IStrategyListener that
        // the holder supplies. addStrategyListener can throw RemoteException there, but this
        // method declares none.
        callbackHolder.addCallbackIgnoreRemoteException(callback, (innerCallback) -> {
            this.addStrategyListener(context, strategyName, config, innerCallback);
        });
    }

    private void addStrategyListener(Context context, String strategyName, List<String> config, IStrategyListener callback) throws RemoteException {
        getStrategyManager(context).registerListener(strategyName, config, callback);
    }

    @Override
    public void setStrategy(Context context, String strategyName, StrategyValueHolder strategyValueHolder) {
        // The field mapping reverses getStrategy: strategyJson becomes strategyData and
        // settingConfigs becomes configs. A holder filled by getStrategy can therefore be written
        // back with the same values.
        Strategy strategy = new Strategy();
        strategy.strategyData = strategyValueHolder.strategyJson;
        strategy.configs = strategyValueHolder.settingConfigs;
        strategy.permissions = strategyValueHolder.permissions;
        getStrategyManager(context).setStrategy(strategyName, strategy);
    }

    @Override
    public void unregisterListener(Context context, String strategyName, List<String> config, IZenviVikStrategyListener callback) {
        // Removal sends the service the same strategy name and config list used at registration,
        // together with the inner callback that the holder supplies for this listener.
        callbackHolder.removeCallbackIgnoreRemoteException(callback, innerCallback -> {
            this.removeStrategyListener(context, strategyName, config, innerCallback);
        });
    }

    private void removeStrategyListener(Context context, String strategyName, List<String> config, IStrategyListener callback) throws RemoteException {
        getStrategyManager(context).unregisterListener(strategyName, config, callback);
    }
}
