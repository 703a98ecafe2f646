/*
 * Implements the BYD icon helper for the Di3.0 3.0UI platform, where neither customIcon nor isR4ui
 * exists: both methods throw UnsupportedTargetPlatformException unconditionally, so callers must
 * catch it or avoid calling them on this platform.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

@Platform(versions = {"Di3.0_3.0UI"})
@Singleton(singleton = true)
public class Di3BydIconUtil implements IZenviVikBydIconUtil {
    @Override
    public int customIcon(@NonNull String appId, @Nullable String iconName) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 customIcon 这个函数！");
    }

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 isR4ui 这个函数！");
    }
}
