/*
 * Serves skin paths by delegating to the platform CarModeSkinManager singleton, while isFse always
 * throws because this platform lacks that call.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerImpl implements IZenviVikCarModeSkinManager {
    @Override
    public String getSkinPathById(int i) {
        return CarModeSkinManager.getInstance().getSkinPathById(i);
    }

    @Override
    public boolean isFse() throws UnsupportedTargetPlatformException {
        // The message states that this platform has no isFse function, and callers must be ready
        // to catch the exception.
        throw new UnsupportedTargetPlatformException("ries 没有 isFse 这个函数！");
    }
}
