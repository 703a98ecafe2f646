package android.strategyservice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the car's strategy service ("strategy"), which android-all lacks. It keeps the
 * strategy last set for each service and hands it back, or an empty strategy when none was set;
 * listeners are kept and never called, as no cloud pushes strategies here.
 */
public class StrategyManager {
    private final Map<String, Strategy> strategies = new HashMap<>();
    private final Map<IStrategyListener, String> listeners = new HashMap<>();

    public synchronized Strategy getStrategy(String service, List<String> paths) {
        Strategy strategy = strategies.get(service);
        return strategy != null ? strategy : new Strategy();
    }

    public synchronized void setStrategy(String service, Strategy strategy) {
        strategies.put(service, strategy);
    }

    public synchronized void registerListener(String service, List<String> paths, IStrategyListener listener) {
        listeners.put(listener, service);
    }

    public synchronized void unregisterListener(String service, List<String> paths, IStrategyListener listener) {
        listeners.remove(listener);
    }
}
