/*
 * Implements IZenviVikBydIconUtil for this platform. customIcon forwards straight to the
 * framework's BydIconUtil. isR4ui always throws UnsupportedTargetPlatformException, so callers
 * must catch it or skip the call here.
 */
package zenvivik.compat;

import android.app.BydIconUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

@Singleton(singleton = true)
@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class BydIconUtilAdapter implements IZenviVikBydIconUtil {

    @Override
    public int customIcon(@NonNull String pkgName, @Nullable String clsName) {
        // Passes the package and optional class name through unchanged and returns the framework's
        // int as is.
        return BydIconUtil.customIcon(pkgName, clsName);
    }

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 isR4ui 这个函数！");
    }
}
