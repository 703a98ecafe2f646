package zenvivik.compat;

/**
 * The strategy of the report modules, one per process; StrategyModule registers it.
 */
public final class ModuleStrategy {
    private static final ModuleStrategy INSTANCE = new ModuleStrategy();

    private ModuleStrategy() {
    }

    public static ModuleStrategy getInstance() {
        return INSTANCE;
    }
}
