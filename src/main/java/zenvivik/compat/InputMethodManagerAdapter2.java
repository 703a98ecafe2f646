/*
 * Input-method adapter for the Di4.0 3.5 UI platform that only fetches the system
 * InputMethodManager from the given context. Each interface operation shown here throws
 * UnsupportedTargetPlatformException, whose message says the platform lacks it.
 */
package zenvivik.compat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikIInputMethodListener;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager;

/**
 * 适用于 Di4.0 3.5 UI.
 */
@Singleton(singleton = true)
@Platform(versions = "Di4.0_3.5UI")
public class InputMethodManagerAdapter2 implements IZenviVikInputMethodManager {

    /**
     * Set once in the constructor from Context.INPUT_METHOD_SERVICE; it is public and final, so
     * callers reach the platform manager directly.
     */
    public final InputMethodManager inputMethod;

    public InputMethodManagerAdapter2(Context appContext) {
        inputMethod = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    @Override
    public void addListener(IZenviVikIInputMethodListener listener) throws UnsupportedTargetPlatformException {
        // Callers must catch UnsupportedTargetPlatformException; no listener is stored, so
        // removeListener has nothing to undo.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 addListener！");
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 removeListener！");
    }

    @Override
    public boolean getInputShownState() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getInputShownState！");
    }

    @Override
    public int getCurTokenDisplayId() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getCurTokenDisplayId！");
    }
}
