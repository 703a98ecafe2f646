package quavolix.common.debugs;

import quavolix.common.app.ActivityStateTracker;

public final class DebugConfig {

    private DebugConfig() {
    }

    /**
     * True in a debuggable build; false while no application is known yet.
     */
    public static boolean isDebug() {
        return ActivityStateTracker.getApplication() != null
                && ActivityStateTracker.getInstance().isDebugEnabled();
    }
}
