/*
 * Implements IZenviVikPowerManager for the DiR and Di3.0 versions in its annotation. Both calls
 * are forwarded to the platform power manager fetched once in the constructor, and a
 * RemoteException from it passes straight to the caller.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

/**
 * DiR/Di3.0 implementation of IZenviVikPowerManager, built like PowerManagerWrapper2.
 */
@Platform(versions = {"DiR_RUI", "Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class PowerManagerAdapter implements IZenviVikPowerManager {
    // Public and not final; both methods use whatever instance it holds at call time.
    public BydPowerManager powerManager;

    public PowerManagerAdapter(Context context) {
        powerManager = BydPowerManager.getInstance(context);
    }

    @Override
    public void dumpWakeLock() throws RemoteException {
        powerManager.dumpWakeLock();
    }

    @Override
    public void setBacklightMode(int nightMode) throws RemoteException {
        powerManager.setBacklightMode(nightMode);
    }
}
