package zenvivik.compat;

/**
 * Stand-in for the report service's strategy query: the analytics server that answers it can't be
 * had here, so a run finds no strategy and leaves the module's strategy disabled (StrategyModule
 * asks again when the network comes back).
 */
public class StrategyQueryTask implements Runnable {
    private final StrategyModule module;
    private volatile boolean running;

    public StrategyQueryTask(StrategyModule module) {
        this.module = module;
    }

    public boolean isRunning() {
        return running;
    }

    /** Nothing is cached from an earlier query, so there is nothing to load before the first run. */
    public void prepare() {
    }

    @Override
    public void run() {
        running = true;
        try {
            Log2.log("[strategy] no strategy server, strategy stays " + (module.isStrategyEnabled() ? "on" : "off"));
        } finally {
            running = false;
        }
    }
}
