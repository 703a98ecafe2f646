/*
 * Serves skin paths on the Di5.1 version. getSkinPathById asks the platform CarModeSkinManager
 * singleton on each call, and isFse throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

/**
 * Di5.1 implementation of IZenviVikCarModeSkinManager, built like CarModeSkinManagerImpl5.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerImpl2 implements IZenviVikCarModeSkinManager {
    public CarModeSkinManagerImpl2() {
    }

    @Override
    public String getSkinPathById(int id) {
        // The instance is looked up on every call and never cached.
        return CarModeSkinManager.getInstance().getSkinPathById(id);
    }

    @Override
    public boolean isFse() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 没有 isFse 这个函数！");
    }
}
