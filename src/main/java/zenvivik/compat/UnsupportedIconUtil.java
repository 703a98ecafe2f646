/*
 * RCS_RUI placeholder for the icon utility. The constructor ignores its Context and keeps no
 * state, and both methods throw UnsupportedTargetPlatformException naming the missing function.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydIconUtil;

@Singleton(singleton = true)
@Platform(versions = {"RCS_RUI"})
public class UnsupportedIconUtil implements IZenviVikBydIconUtil {

    public UnsupportedIconUtil(Context context) {
    }

    @Override
    public int customIcon(String s, @Nullable String s1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 customIcon 这个函数！");
    }

    // Throws rather than returning false, so callers cannot use it as a capability check.
    @Override
    public boolean isR4ui() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 isR4ui 这个函数！");
    }
}
