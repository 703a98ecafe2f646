/*
 * Forwards UI style initialization to the platform UiStyleManager, either with the application
 * alone or with an added JSON path; it holds no state and returns nothing.
 */
package zenvivik.compat;

import android.app.Application;
import android.app.UiStyleManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class UiStyleManagerImpl implements IZenviVikUiStyleManager {

    @Override
    public void init(final Application context) {
        UiStyleManager.init(context);
    }

    @Override
    public void init(final Application context, final String jsonPath) {
        UiStyleManager.init(context, jsonPath);
    }

}
