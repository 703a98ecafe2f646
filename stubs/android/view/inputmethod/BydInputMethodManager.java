package android.view.inputmethod;

import android.view.Display;

import com.android.internal.view.IInputMethodListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's input method manager extension, which android-all lacks. With
 * one display and no car input method service, the IME's display is the default one and it is not
 * shown; listeners are kept and never called.
 */
public class BydInputMethodManager {
    private static final BydInputMethodManager INSTANCE = new BydInputMethodManager();

    private final List<IInputMethodListener> listeners = new ArrayList<>();

    public static BydInputMethodManager getInstance() {
        return INSTANCE;
    }

    public int getCurTokenDisplayId() {
        return Display.DEFAULT_DISPLAY;
    }

    public boolean getInputShownState() {
        return false;
    }

    public void addListener(IInputMethodListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(IInputMethodListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
