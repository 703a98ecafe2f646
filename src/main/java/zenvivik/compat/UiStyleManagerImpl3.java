/*
 * Stateless UI-style manager, tagged as decoupled for Di5.1_5.0UI. It passes each init call, with
 * or without a style string, straight to the static UiStyleManager.init of the same shape.
 */
package zenvivik.compat;

import android.app.Application;
import android.app.UiStyleManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleManager;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class UiStyleManagerImpl3 implements IZenviVikUiStyleManager {

    @Override
    public void init(Application application) {
        UiStyleManager.init(application);
    }

    @Override
    public void init(Application application, String uiStyle) {
        UiStyleManager.init(application, uiStyle);
    }
}
