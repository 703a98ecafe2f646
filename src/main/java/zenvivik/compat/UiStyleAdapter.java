/*
 * Forwards UI style queries to the platform UiStyleConfig fetched once in the constructor; every
 * getter returns the platform answer unchanged.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class UiStyleAdapter implements IZenviVikUiStyleConfig {

    public UiStyleConfig uiStyleConfig;

    public UiStyleAdapter(Context context) {
        // All six getters share this instance, so the context is needed only at construction.
        this.uiStyleConfig = UiStyleConfig.getInstance(context);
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

    // Only this getter declares UnsupportedTargetPlatformException, though its body delegates like
    // the others.
    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        return uiStyleConfig.isR4ui();
    }
}
