/*
 * Serves icon lookups on the DiR and Di5.1 versions. customIcon hands both names to the static
 * BydIconUtil.customIcon and returns its resource result, while isR4ui is not offered here and
 * always throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.BydIconUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

/**
 * DiR/Di5.1 implementation of IZenviVikBydIconUtil, built like ZenviVikBydIconUtilImpl.
 */
@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI", "Di5.1_5.0UI"})
public class BydIconUtilImpl implements IZenviVikBydIconUtil {
    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rse 没有 isR4ui 这个函数！");
    }

    @Override
    public int customIcon(@NonNull String forName, @Nullable String forLinkedName) {
        // forLinkedName may be null and is passed on as given.
        return BydIconUtil.customIcon(forName, forLinkedName);
    }
}
