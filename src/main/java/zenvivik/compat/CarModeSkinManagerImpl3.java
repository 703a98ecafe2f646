/*
 * Bridges the car-mode skin interface on the listed builds. Skin path lookup goes straight to the
 * platform singleton, and isFse is unsupported.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerImpl3 implements IZenviVikCarModeSkinManager {

    @Override
    public String getSkinPathById(int skinId) {
        return CarModeSkinManager.getInstance().getSkinPathById(skinId);
    }

    @Override
    public boolean isFse() throws UnsupportedTargetPlatformException {
        // Always throws, so callers on these builds get an exception instead of a boolean.
        throw new UnsupportedTargetPlatformException("FSE 没有 isFse 这个函数！");
    }
}
