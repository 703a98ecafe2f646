/*
 * Maps the icon-utility interface onto the platform's static icon utility for the platform version
 * in the annotation. customIcon delegates directly, while isR4ui throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.BydIconUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

/**
 * Di5.0_5.0UI 上 android.app.BydIconUtil 的实现
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class BydIconUtilImpl2 implements IZenviVikBydIconUtil {
    @Override
    public int customIcon(@NonNull String className, @Nullable String funcName) {
        // funcName may be null, per its annotation, and is passed on unchanged.
        return BydIconUtil.customIcon(className, funcName);
    }

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 没有 isR4ui 这个函数！");
    }
}
