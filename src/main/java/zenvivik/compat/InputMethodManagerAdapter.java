/*
 * Implements IZenviVikInputMethodManager for the two Di3.0 platform tags, where each of its four
 * methods throws UnsupportedTargetPlatformException with a message saying that Di3.0 lacks that
 * method. Callers on these platforms must catch the exception instead of expecting a value or a
 * registered listener.
 */
package zenvivik.compat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikIInputMethodListener;
import com.fenvevia.zenvivik.view.inputmethod.IZenviVikInputMethodManager;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class InputMethodManagerAdapter implements IZenviVikInputMethodManager {

    public final InputMethodManager inputMethodManager;

    // Looks up the input method service from the given context once, at construction.
    public InputMethodManagerAdapter(Context context) {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public int getCurTokenDisplayId() throws UnsupportedTargetPlatformException {
        // The message names the missing method; nothing is queried from the system.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getCurTokenDisplayId 方法！");
    }

    @Override
    public boolean getInputShownState() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getInputShownState 方法！");
    }

    @Override
    public void addListener(IZenviVikIInputMethodListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 addListener 方法！");
    }

    @Override
    public void removeListener(IZenviVikIInputMethodListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 removeListener 方法！");
    }
}
