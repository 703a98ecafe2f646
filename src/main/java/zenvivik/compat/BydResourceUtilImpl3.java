/*
 * Window background support for the Di4.0 version. Setting the background of an activity delegates
 * to the static platform helper, while fetching it as a Drawable is unavailable and throws
 * UnsupportedTargetPlatformException on each call.
 */
package zenvivik.compat;

import android.app.Activity;
import android.app.BydResourceUtil;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil;

/**
 * Di4.0 implementation of IZenviVikBydResourceUtil, built like BydResourceUtilAdapter.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class BydResourceUtilImpl3 implements IZenviVikBydResourceUtil {
    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        BydResourceUtil.setWindowBackground(activity);
    }

    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        // Callers on this version get this exception, never a Drawable or null.
        throw new UnsupportedTargetPlatformException("Di4.0.30 没有 getWindowBackground 这个函数！");
    }
}
