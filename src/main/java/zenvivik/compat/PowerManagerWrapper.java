package zenvivik.compat;

import android.content.Context;
import android.os.BydPowerManager;
import android.os.PowerManager;
import android.os.RemoteException;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.IZenviVikPowerManager;

/**
 * Used only on Di5.0_5.0UI. Both methods forward straight to the car's power manager taken for the
 * given context.
 */
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class PowerManagerWrapper implements IZenviVikPowerManager{

    public BydPowerManager powerManager;

    public PowerManagerWrapper(Context context){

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
