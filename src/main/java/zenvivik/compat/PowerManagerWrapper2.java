/*
 * Forwards wake-lock dumps and backlight mode changes to the platform power manager, which is
 * obtained once from the context at construction, for the versions named in its annotation. A
 * RemoteException from either call reaches the caller unchanged.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class PowerManagerWrapper2 implements IZenviVikPowerManager {

    public BydPowerManager powerManager;

    public PowerManagerWrapper2(Context context) {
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
