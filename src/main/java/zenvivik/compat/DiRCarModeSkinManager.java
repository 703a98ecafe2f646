/*
 * Forwards skin-path lookups and the isFse query to the platform CarModeSkinManager on DiR_RUI.
 */
package zenvivik.compat;

import android.app.CarModeSkinManager;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCarModeSkinManager;

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class DiRCarModeSkinManager implements IZenviVikCarModeSkinManager {

    @Override
    public String getSkinPathById(int skinId) {
        return CarModeSkinManager.getInstance().getSkinPathById(skinId);
    }

    /**
     * Calls the static isFse directly rather than going through getInstance.
     */
    @Override
    public boolean isFse() {
        return CarModeSkinManager.isFse();
    }
}
