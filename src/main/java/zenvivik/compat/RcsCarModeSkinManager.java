/*
 * Car-mode skin manager for the RCS_RUI platform: skin paths come straight from the platform
 * CarModeSkinManager singleton, while isFse is unsupported and always throws.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class RcsCarModeSkinManager implements IZenviVikCarModeSkinManager {

    @Override
    public String getSkinPathById(int id) {
        return CarModeSkinManager.getInstance().getSkinPathById(id);
    }

    @Override
    public boolean isFse() throws UnsupportedTargetPlatformException {
        // Callers must catch this; the message states RCS has no isFse.
        throw new UnsupportedTargetPlatformException("rcs 没有 isFse 这个函数！");
    }
}
