/*
 * Placeholder UI style manager for the Di4.0_3.5UI platform: both init overloads throw
 * UnsupportedTargetPlatformException without using their arguments, so no initialization ever
 * happens.
 */
package zenvivik.compat;

import android.app.Application;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class UiStyleManagerStub implements IZenviVikUiStyleManager {

    @Override
    public void init(Application application) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 UiStyleManager 类！");
    }

    @Override
    public void init(Application application, String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 UiStyleManager 类！");
    }
}
