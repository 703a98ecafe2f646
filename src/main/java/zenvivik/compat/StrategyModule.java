/*
 * Starts and re-runs a strategy query task: init prepares the task and posts it, and a network
 * callback posts it again while the strategy is not enabled. refresh, synchronized on the
 * instance, posts the task only when it is not already running. The enabled flag is guarded
 * separately by a static LOCK shared by every instance.
 */
package zenvivik.compat;

import android.content.Context;

public class StrategyModule implements ContextInitializer {
    public static final Object LOCK = new Object();
    public boolean strategyEnabled = false;
    public StrategySettings settings = StrategySettings.getInstance();
    public ModuleStrategy strategy = ModuleStrategy.getInstance();
    public StrategyQueryTask queryTask;

    /**
     * Registers the singleton strategy before creating the task, which receives this module.
     */
    public StrategyModule() {
        StrategyRegistry.getInstance().register(this.strategy);
        this.queryTask = new StrategyQueryTask(this);
    }

    public final synchronized void refresh() {
        if (!this.queryTask.isRunning()) {
            ThreadScheduler.getInstance().post(this.queryTask);
        }
    }

    @Override // zenvivik.compat.ContextInitializer
    public void init(Context context) {
        Log2.log("[module] strategy module > TRUE");
        this.queryTask.prepare();
        refresh();
        com.tencent.beacon.base.net.b.e.c(context, new com.tencent.beacon.base.net.b.e.a() {
            @Override // com.tencent.beacon.base.net.b.e.a
            public void a() {
                // Takes the same monitor as refresh, so the two checks and the post happen
                // together without another refresh interleaving.
                synchronized (StrategyModule.this) {
                    if (!StrategyModule.this.isStrategyEnabled() && !StrategyModule.this.queryTask.isRunning()) {
                        StrategyModule.this.refresh();
                    }
                }
            }

            @Override // com.tencent.beacon.base.net.b.e.a
            public void b() {
            }
        });
    }

    public ModuleStrategy getModuleStrategy() {
        return this.strategy;
    }

    public void setStrategyEnabled(boolean enabled) {
        synchronized (LOCK) {
            this.strategyEnabled = enabled;
        }
    }

    public StrategySettings getStrategySettings() {
        return this.settings;
    }

    public boolean isStrategyEnabled() {
        boolean enabled;
        synchronized (LOCK) {
            enabled = this.strategyEnabled;
        }
        return enabled;
    }
}
