/*
 * Maps the icon utility interface onto the platform BydIconUtil for the listed platform versions.
 * customIcon delegates directly, while isR4ui is not supported here.
 */
package zenvivik.compat;

import android.app.BydIconUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

/**
 * The implementation of {@link com.fenvevia.zenvivik.app.IZenviVikBydIconUtil}
 */
@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikBydIconUtilImpl implements IZenviVikBydIconUtil {

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        // Always throws; the message says that rse has no isR4ui function.
        throw new UnsupportedTargetPlatformException("rse 没有 isR4ui 这个函数！");
    }

    @Override
    public int customIcon(@NonNull String forName, @Nullable String forLinkedName) {
        // forLinkedName may be null and is passed through unchanged.
        return BydIconUtil.customIcon(forName, forLinkedName);
    }
}
