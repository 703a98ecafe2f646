/*
 * On FSE_RUI, FSE_5.0UI and FSE5.1_5.0UI, init(Application) is handed to the platform
 * UiStyleManager. The two-argument init is answered with UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.Application;
import android.app.UiStyleManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

/**
 * FSE implementation of IZenviVikUiStyleManager, built like UiStyleManagerWrapper.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class UiStyleManagerImpl2 implements IZenviVikUiStyleManager {
    @Override
    public void init(Application application) {
        UiStyleManager.init(application);
    }

    @Override
    public void init(Application application, String uiVersion) {
        // Throws without calling UiStyleManager, so nothing is set up. A caller must use the
        // one-argument init to have UiStyleManager initialised.
        throw new UnsupportedTargetPlatformException("ries 没有 init(Application application, String uiStylePrefix) 方法");
    }
}
