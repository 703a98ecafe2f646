package zenvivik.compat;

/**
 * The report module's strategy settings, one per process.
 */
public final class StrategySettings {
    private static final StrategySettings INSTANCE = new StrategySettings();

    private StrategySettings() {
    }

    public static StrategySettings getInstance() {
        return INSTANCE;
    }
}
