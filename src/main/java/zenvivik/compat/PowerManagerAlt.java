/*
 * Implements IZenviVikPowerManager for the RIES versions in its annotation. The constructor
 * fetches the platform power manager for the context once, and dumpWakeLock and setBacklightMode
 * forward to it, letting RemoteException reach the caller.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

/**
 * RIES implementation of IZenviVikPowerManager, built like PowerManagerWrapper2.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class PowerManagerAlt implements IZenviVikPowerManager {
    // Both methods read this public field at call time, so replacing it redirects them.
    public BydPowerManager powerManager;

    public PowerManagerAlt(Context context) {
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
