package privinix.support.video.presentation;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the performance-screen views that are attached, weakly.
 */
public final class PerformScreenManager {
    private static final PerformScreenManager INSTANCE = new PerformScreenManager();
    private final Set<PerformScreenListener> views = Collections.newSetFromMap(new WeakHashMap<>());

    private PerformScreenManager() {
    }

    public static PerformScreenManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(PerformScreenListener view) {
        views.add(view);
    }

    public synchronized void unregister(PerformScreenListener view) {
        views.remove(view);
    }

    /** A registered view asks to be shown again; the views draw themselves, so nothing more is due. */
    public synchronized void refresh(PerformScreenListener view) {
    }
}
