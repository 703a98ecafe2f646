/*
 * Implements IZenviVikPowerManager for the Di4.0 version in its annotation. It keeps the platform
 * power manager fetched once at construction and forwards both calls to it unchanged, so any
 * RemoteException reaches the caller.
 */
package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

/**
 * Di4.0 implementation of IZenviVikPowerManager, built like PowerManagerWrapper.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class PowerManagerImpl2 implements IZenviVikPowerManager{
    // Public and not final; the two methods use whatever it holds when they run.
    public BydPowerManager powerManager;

    public PowerManagerImpl2(Context context){
        powerManager=BydPowerManager.getInstance(context);
    }

    @Override
    public void dumpWakeLock() throws RemoteException {
        powerManager.dumpWakeLock();
    }

    @Override
    public void setBacklightMode(int mode) throws RemoteException {
        powerManager.setBacklightMode(mode);
    }
}
