package android.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's activity manager extension, which android-all lacks. As on a
 * parked car with no vendor service: listeners are kept and never called, there are no preferred
 * apps, no top package is known and a kill request does nothing.
 */
public class BydActivityManager {
    private static final BydActivityManager INSTANCE = new BydActivityManager();

    private final List<Object> listeners = new ArrayList<>();

    public static BydActivityManager getInstance() {
        return INSTANCE;
    }

    public void registerActivityListener(IActivityListener listener) {
        add(listener);
    }

    public void unregisterActivityListener(IActivityListener listener) {
        remove(listener);
    }

    public void registerActivityTopListener(IActivityTopListener listener) {
        add(listener);
    }

    public void unregisterActivityTopListener(IActivityTopListener listener) {
        remove(listener);
    }

    public void registerActivityTopListenerMultiDisplay(IActivityTopListenerMultiDisplay listener) {
        add(listener);
    }

    public void unregisterActivityTopListenerMultiDisplay(IActivityTopListenerMultiDisplay listener) {
        remove(listener);
    }

    public List<String> getPreferredApps() {
        return new ArrayList<>();
    }

    public int getPssAdj(int pid) {
        return 0;
    }

    public String getTopPackageName() {
        return null;
    }

    public void killApplicationEx(String packageName, int pid, int uid, String reason) {
    }

    private void add(Object listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    private void remove(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
