/*
 * UI-style queries for the platforms tagged RIES_RUI and RIES_5.0UI. An android.app.UiStyleConfig
 * is fetched once from the context at construction, and every query forwards to it unchanged.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class UiStyleConfigImpl implements IZenviVikUiStyleConfig {

    // The field is public and reassignable, so later calls use whatever is stored here, and a null
    // value makes them throw NullPointerException.
    public UiStyleConfig uiStyleConfig;

    public UiStyleConfigImpl(Context context) {
        uiStyleConfig = UiStyleConfig.getInstance(context);
    }

    @Override
    public int getUiStyle() {
        return uiStyleConfig.getUiStyle();
    }

    @Override
    public boolean isDenza() {
        return uiStyleConfig.isDenza();
    }

    @Override
    public boolean isDynasty() {
        return uiStyleConfig.isDynasty();
    }

    @Override
    public boolean isF() {
        return uiStyleConfig.isF();
    }

    @Override
    public boolean isOcean() {
        return uiStyleConfig.isOcean();
    }

    // Declares the checked exception but only forwards the call.
    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        return uiStyleConfig.isR4ui();
    }
}
