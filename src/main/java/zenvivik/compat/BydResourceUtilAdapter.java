/*
 * Adapts the platform BydResourceUtil to IZenviVikBydResourceUtil for the version named in its
 * annotation: setting a window background passes straight through to the platform call, while
 * reading one always throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.Activity;
import android.app.BydResourceUtil;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil;

@Platform(versions = {"Di3.0_3.0UI"})
@Singleton(singleton = true)
public class BydResourceUtilAdapter implements IZenviVikBydResourceUtil {
    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        BydResourceUtil.setWindowBackground(activity);
    }

    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        // Makes no platform call and never returns a Drawable, so callers need a fallback path for
        // this version.
        throw new UnsupportedTargetPlatformException("Di3.0.30 没有 getWindowBackground 这个函数！");
    }
}
