package android.view.inputmethod;

import android.view.Display;

/**
 * Stand-in for the car framework's input method manager extension, which android-all lacks. With
 * one display and no car input method service, the IME's display is the default one and it is not
 * shown.
 */
public class BydInputMethodManager {
    private static final BydInputMethodManager INSTANCE = new BydInputMethodManager();

    public static BydInputMethodManager getInstance() {
        return INSTANCE;
    }

    public int getCurTokenDisplayId() {
        return Display.DEFAULT_DISPLAY;
    }

    public boolean getInputShownState() {
        return false;
    }
}
