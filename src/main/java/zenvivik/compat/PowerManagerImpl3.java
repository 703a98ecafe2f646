/*
 * Power-manager adapter that obtains the platform power manager once, from the Context in its
 * constructor, and forwards wake-lock dumps and backlight modes to it unchanged.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

/**
 * Power manager.
 */
@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class PowerManagerImpl3 implements IZenviVikPowerManager {

    public BydPowerManager powerManager;

    public PowerManagerImpl3(Context context) {
        powerManager = BydPowerManager.getInstance(context);
    }

    @Override
    public void dumpWakeLock() throws RemoteException {
        powerManager.dumpWakeLock();
    }

    @Override
    public void setBacklightMode(int mode) {
        // The mode value passes through without any range check.
        powerManager.setBacklightMode(mode);
    }
}
