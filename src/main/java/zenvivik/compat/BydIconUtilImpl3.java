/*
 * Covers icon lookups on the Di4.0 version, where neither method exists. isR4ui and customIcon
 * both throw UnsupportedTargetPlatformException without reading their arguments, so no resource id
 * is ever returned.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

/**
 * Di4.0 implementation of IZenviVikBydIconUtil, built like LegacyIconUtil.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class BydIconUtilImpl3 implements IZenviVikBydIconUtil {
    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 isR4ui 这个函数！");
    }

    @Override
    public int customIcon(@NonNull String str, @Nullable String str2) throws UnsupportedTargetPlatformException {
        // Neither name is read, so a null or empty name fails the same way.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 customIcon 这个函数！");
    }
}
