/*
 * On Di4.0_3.5UI, getUiStyle, isDenza, isDynasty and isOcean are answered by the platform
 * UiStyleConfig fetched in the constructor. isF and isR4ui throw
 * UnsupportedTargetPlatformException instead.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

/**
 * Di4.0 implementation of IZenviVikUiStyleConfig, built like UiStyleConfigWrapper2.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class UiStyleConfigImpl2 implements IZenviVikUiStyleConfig {
    // Set once in the constructor from UiStyleConfig.getInstance. Each passing method dereferences
    // it, so if it is set to null they throw NullPointerException.
    public UiStyleConfig styleConfig;

    public UiStyleConfigImpl2(Context context) {
        styleConfig = UiStyleConfig.getInstance(context);
    }

    @Override
    public int getUiStyle() {
        return styleConfig.getUiStyle();
    }

    @Override
    public boolean isDenza() {
        return styleConfig.isDenza();
    }

    @Override
    public boolean isDynasty() {
        return styleConfig.isDynasty();
    }

    @Override
    public boolean isF() throws UnsupportedTargetPlatformException {
        // Di4.0 callers get this exception rather than false, so they must catch it if they want a
        // fallback answer.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 isF 这个函数！");
    }

    @Override
    public boolean isOcean() {
        return styleConfig.isOcean();
    }

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        // Thrown on every call, like isF, without consulting styleConfig.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 isR4ui 这个函数！");
    }
}
