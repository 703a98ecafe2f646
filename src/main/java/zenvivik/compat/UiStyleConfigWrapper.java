/*
 * Answers UI style queries by forwarding them to the platform UiStyleConfig obtained once at
 * construction. isR4ui has no platform counterpart here and always throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class UiStyleConfigWrapper implements IZenviVikUiStyleConfig {
    public UiStyleConfig uiStyleConfig;

    public UiStyleConfigWrapper(Context context) {
        // Looked up once here. Every later query goes to this same stored object, so the context
        // given at construction decides which config is used.
        uiStyleConfig = UiStyleConfig.getInstance(context);
    }

    @Override
    public boolean isOcean() {
        return uiStyleConfig.isOcean();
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
    public int getUiStyle() {
        return uiStyleConfig.getUiStyle();
    }

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        // Callers must catch this exception; this method never returns a false result.
        throw new UnsupportedTargetPlatformException("Di5.0 没有 isR4ui 这个函数！");
    }
}
