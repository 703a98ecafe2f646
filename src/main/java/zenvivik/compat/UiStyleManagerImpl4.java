/*
 * Forwards both init calls, with or without a tag, to the platform UiStyleManager for the given
 * Application.
 */
package zenvivik.compat;

import android.app.Application;
import android.app.UiStyleManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

/**
 * Platform ZenviVik 5.0
 *
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class UiStyleManagerImpl4 implements IZenviVikUiStyleManager {

    @Override
    public void init(Application app) {
        UiStyleManager.init(app);
    }

    @Override
    public void init(Application app, String tag) {
        // The tag is passed through unchanged.
        UiStyleManager.init(app, tag);
    }
}
