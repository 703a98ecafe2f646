/*
 * Gives the FSE versions listed in @Platform their window background support. setWindowBackground
 * forwards the activity to the static BydResourceUtil call, and getWindowBackground throws
 * UnsupportedTargetPlatformException, so only the setter is usable here.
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
 * FSE implementation of IZenviVikBydResourceUtil, built like BydResourceUtilImpl.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class BydResourceUtilImpl4 implements IZenviVikBydResourceUtil {
    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        // Thrown for every context, so no Drawable is returned.
        throw new UnsupportedTargetPlatformException("ZenviVik_rse 没有 getWindowBackground 这个函数！");
    }

    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        BydResourceUtil.setWindowBackground(activity);
    }
}
