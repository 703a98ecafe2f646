/*
 * Passes window background reads and writes straight to the platform resource utility for the
 * listed platform versions. No state is held, so both methods act only on the context or activity
 * passed in.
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
 * 标记为单例
 */
@Singleton(singleton = true)
@Platform( versions = {"RIES_RUI", "RIES_5.0UI"} )
public class ResourceUtilImpl implements IZenviVikBydResourceUtil {

    @Override
    public Drawable getWindowBackground(Context context) throws UnsupportedTargetPlatformException {
        // Returns whatever Drawable the platform resolves for the given context.
        return BydResourceUtil.getWindowBackground(context);
    }

    @Override
    public void setWindowBackground(Activity activity) throws UnsupportedTargetPlatformException {
        // Applies the platform's background to the given activity.
        BydResourceUtil.setWindowBackground(activity);
    }
}
