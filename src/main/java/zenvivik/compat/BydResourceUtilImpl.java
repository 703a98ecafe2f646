/*
 * Implements the theme utility for the listed RSE platform versions. Reading the window background
 * is not offered there and always throws, while setting it is passed straight to the platform's
 * static helper for the given activity.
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
 * 主题工具类
 */
@Platform(
        versions = {"RSE_5.0UI", "RSE_RUI"}
)
@Singleton(singleton = true)
public class BydResourceUtilImpl implements IZenviVikBydResourceUtil {

    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        // Throws on every call, so callers on these platforms must catch the exception or avoid
        // this method.
        throw new UnsupportedTargetPlatformException("ZenviVik_rse 没有 getWindowBackground 这个函数！");
    }

    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        BydResourceUtil.setWindowBackground(activity);
    }
}
