/*
 * Implements the UI style manager for DiR_RUI, where both init overloads throw
 * UnsupportedTargetPlatformException and so never initialise anything with the Application.
 */
package zenvivik.compat;

import android.app.Application;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

/**
 * UI style manager for DiR; both init variants are unsupported.
 */
@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class DiRUiStyleManager implements IZenviVikUiStyleManager {

    @Override
    public void init(Application application) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("DiR 没有 init 这个函数！");
    }

    /**
     * configStr is never parsed, so a malformed string gets the same exception.
     */
    @Override
    public void init(Application application, String configStr) throws UnsupportedTargetPlatformException{
        throw new UnsupportedTargetPlatformException("DiR 没有 init 这个函数！");
    }

}
