/*
 * On Di3.0_3.5UI and Di3.0_3.0UI, both IZenviVikUiStyleManager init overloads throw
 * UnsupportedTargetPlatformException, whose message says Di3.0 has no UiStyleManager class.
 * Nothing is initialised and no state is kept.
 */
package zenvivik.compat;

import android.app.Application;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

/**
 * Di3.0 implementation of IZenviVikUiStyleManager, built like UiStyleManagerStub.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class UiStyleManagerAdapter implements IZenviVikUiStyleManager {
    @Override
    public void init(Application application) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 UiStyleManager 类！");
    }

    // The String argument is never read; this overload fails exactly like the one above.
    @Override
    public void init(Application application, String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 UiStyleManager 类！");
    }
}
