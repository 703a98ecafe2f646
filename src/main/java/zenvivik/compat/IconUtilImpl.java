/*
 * Adapts the platform icon utility to the IZenviVikBydIconUtil interface for the listed platform
 * versions. It keeps one application context, and icon lookups pass that context through
 * MemorySafeContext before the platform call. isR4ui is not supported on these versions and throws
 * on every call.
 */
package zenvivik.compat;

import android.app.BydIconUtil;
import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.MemorySafeContext;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

/**
 * 标记为单例
 */
@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class IconUtilImpl implements IZenviVikBydIconUtil {

    public Context context;

    public IconUtilImpl(Context context) {
        // Stores the application context, not the caller's own context; a null argument fails here
        // with a NullPointerException.
        this.context = context.getApplicationContext();
    }

    @Override
    public int customIcon(String pkg, @Nullable String activityName) {
        // activityName may be null and is handed on unchanged; the int result comes straight from
        // the platform call.
        return BydIconUtil.customIcon(MemorySafeContext.get(context), pkg, activityName);
    }

    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        // Callers on these platform versions must catch this checked exception instead of
        // expecting a boolean.
        throw new UnsupportedTargetPlatformException("ries 没有 isR4ui 这个函数！");
    }
}
