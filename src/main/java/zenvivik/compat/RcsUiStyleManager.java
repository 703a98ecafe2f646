/*
 * Gives RCS_RUI builds a UI style manager whose one-argument init passes the application to the
 * platform UiStyleManager. The overload that takes a style prefix always throws.
 */
package zenvivik.compat;

import android.app.Application;
import android.app.UiStyleManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

/**
 * UiStyle 管理器
 */
@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class RcsUiStyleManager implements IZenviVikUiStyleManager {

    @Override
    public void init(Application application) {
        UiStyleManager.init(application);
    }

    /**
     * The prefix is never applied. Callers on RCS_RUI must use the one-argument init.
     */
    @Override
    public void init(Application application, String uiStylePrefix) {
        throw new UnsupportedTargetPlatformException("rcs 没有 init(Application application, String uiStylePrefix) 方法");
    }
}
