package android.location;

import android.os.RemoteException;

/**
 * Stand-in for the car framework's location switch listener, which android-all lacks. It hears
 * of changes to the location switch only through BydLocationManager.setLocationEnabledTypeForUser.
 */
public interface LocationEnabledListener {
    void onLocationEnabledChanged(boolean enabled) throws RemoteException;
}
