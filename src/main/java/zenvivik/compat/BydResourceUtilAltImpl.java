/*
 * Provides window background handling for the Di5.0 version. setWindowBackground delegates to the
 * static BydResourceUtil call for the given activity, while getWindowBackground is not supported
 * here and always throws UnsupportedTargetPlatformException.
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
 * Di5.0 implementation of IZenviVikBydResourceUtil, built like BydResourceUtilImpl.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class BydResourceUtilAltImpl implements IZenviVikBydResourceUtil {
    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ZenviVik_rse 没有 getWindowBackground 这个函数！");
    }

    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        // The activity is passed straight to the platform helper.
        BydResourceUtil.setWindowBackground(activity);
    }
}
