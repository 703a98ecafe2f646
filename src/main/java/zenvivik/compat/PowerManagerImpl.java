/*
 * Forwards the IZenviVikPowerManager calls to a platform power manager that is obtained once in
 * the constructor.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class PowerManagerImpl implements IZenviVikPowerManager {
    public BydPowerManager powerManager;

    public PowerManagerImpl(Context context) {
        // powerManager is set only when this check passes. Both methods dereference it, so they
        // need the check to have passed.
        if (ZenviVikPlatformImpl.isPlatform("Di5.1_5.0UI", true)){
            powerManager = BydPowerManager.getInstance(context);
        }
    }

    @Override
    public void dumpWakeLock() throws RemoteException {
        powerManager.dumpWakeLock();
    }

    @Override
    public void setBacklightMode(int backlightMode) throws RemoteException {
        powerManager.setBacklightMode(backlightMode);
    }
}
