/*
 * Provides IZenviVikUiStyleManager for the listed platform versions. The one-argument init goes to
 * UiStyleManager.init. The overload that also takes a UI version has no counterpart there and
 * always throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.Application;
import android.app.UiStyleManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class UiStyleManagerWrapper implements IZenviVikUiStyleManager {
    @Override
    public void init(Application application) {
        UiStyleManager.init(application);
    }

    @Override
    public void init(Application application, String uiVersion) {
        throw new UnsupportedTargetPlatformException("ries 没有 init(Application application, String uiStylePrefix) 方法");
    }
}
