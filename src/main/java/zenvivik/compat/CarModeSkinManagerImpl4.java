/*
 * Adapts the platform CarModeSkinManager singleton to IZenviVikCarModeSkinManager for the versions
 * in @Platform, forwarding skin path lookups and rejecting isFse.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class CarModeSkinManagerImpl4 implements IZenviVikCarModeSkinManager {
    @Override
    public String getSkinPathById(int id) throws UnsupportedTargetPlatformException {
        // Each lookup goes to the platform singleton; nothing is cached here.
        return CarModeSkinManager.getInstance().getSkinPathById(id);
    }

    @Override
    public boolean isFse() throws UnsupportedTargetPlatformException {
        // Every call fails with UnsupportedTargetPlatformException; no fallback value is returned.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 CarModeSkinManager 类！");
    }
}
