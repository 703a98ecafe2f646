/*
 * Keeps one process-wide list of module strategies, reached through getInstance; register appends
 * a strategy only when an equal one is not listed yet.
 */
package zenvivik.compat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The module strategies registered in this process.
 */
public final class StrategyRegistry {
    private static final StrategyRegistry INSTANCE = new StrategyRegistry();

    private final List<ModuleStrategy> strategies = new CopyOnWriteArrayList<>();

    private StrategyRegistry() {
    }

    public static StrategyRegistry getInstance() {
        return INSTANCE;
    }

    public void register(ModuleStrategy strategy) {
        // The contains check means a second register of the same strategy leaves the list
        // unchanged.
        if (!strategies.contains(strategy)) {
            strategies.add(strategy);
        }
    }
}
