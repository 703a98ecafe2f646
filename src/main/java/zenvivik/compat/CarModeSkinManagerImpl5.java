/*
 * Skin-manager adapter for the platform version named in its @Platform annotation. Skin paths are
 * looked up through the platform CarModeSkinManager singleton, while isFse always throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerImpl5 implements IZenviVikCarModeSkinManager {

    public CarModeSkinManagerImpl5() {

    }

    @Override
    public String getSkinPathById(int id) {
        // The id and the returned path pass through unchanged.
        return CarModeSkinManager.getInstance().getSkinPathById(id);
    }

    @Override
    public boolean isFse() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 没有 isFse 这个函数！");
    }
}
