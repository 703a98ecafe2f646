package android.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's window manager extension, which android-all lacks. There is
 * one screen and no cross-screen drag: drag-drop callbacks are kept and never called, the
 * physical orientation is 0 and the IME policy is 0.
 */
public class BydWindowManager {
    private static final BydWindowManager INSTANCE = new BydWindowManager();

    private final List<IDragDropedListener> callbacks = new ArrayList<>();

    public static BydWindowManager getInstance() {
        return INSTANCE;
    }

    public void registerDragDropControllerCallback(IDragDropedListener callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public void unregisterDragDropControllerCallback(IDragDropedListener callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public void updateDragDropCurrentPosition(int displayId) {
    }

    public int getPhysicalWindowOrientation() {
        return 0;
    }

    public int getDisplayImePolicyForMultiIme(int windowType) {
        return 0;
    }
}
