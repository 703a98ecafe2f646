/*
 * Provides the DiR platform's window-background helpers as a singleton. Getting a background for a
 * context and applying one to an activity both pass straight through to the platform's static
 * resource utility, with no checks or caching added.
 */
package zenvivik.compat;

import android.app.Activity;
import android.app.BydResourceUtil;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikBydResourceUtil;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class ResourceUtilImpl2 implements IZenviVikBydResourceUtil {
    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        return BydResourceUtil.getWindowBackground(context);
    }

    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        BydResourceUtil.setWindowBackground(activity);
    }
}
