/*
 * Wraps the platform UiStyleConfig behind IZenviVikUiStyleConfig for RCS_RUI. The constructor gets
 * the instance for the given Context once, and every query forwards to it unchanged.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Platform(
        versions = {"RCS_RUI", }
)
@Singleton(
        singleton = true
)
public class UiStyleConfigHolder implements IZenviVikUiStyleConfig {

    public UiStyleConfig uiStyleConfig;

    public UiStyleConfigHolder(Context context) {
        uiStyleConfig = UiStyleConfig.getInstance(context);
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

    // The exception appears only in the declaration; this body only forwards to
    // uiStyleConfig.isR4ui().
    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        return uiStyleConfig.isR4ui();
    }

    @Override
    public int getUiStyle() {
        return uiStyleConfig.getUiStyle();
    }
}
