/*
 * Adapts the location interface to a platform that backs only part of it. The constructor fetches
 * the system location binder and the platform's location manager once. Overloads without a user id
 * delegate to locationManager, while overloads taking a userId call the binder-backed
 * locationService directly and can throw RemoteException. Listener registration and GNSS
 * suspension have no backing here, so each of those methods throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.content.Context;
import android.location.BydLocationManager;
import android.location.ILocationManager;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.location.IZenviVikLocationEnabledListener;
import com.fenvevia.zenvivik.location.IZenviVikLocationManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class LegacyLocationManager implements IZenviVikLocationManager {
    /**
     * Both fields are set once in the constructor and never reassigned; being public, they let
     * other code reach the underlying managers directly.
     */
    public final BydLocationManager locationManager;
    public final ILocationManager locationService;

    public LegacyLocationManager(Context context) throws RemoteException {
        IBinder b = ServiceManager.getService(Context.LOCATION_SERVICE);
        // A missing binder becomes a RemoteException, so construction fails instead of leaving
        // locationService null for the per-user calls.
        if (b == null) {
            throw new RemoteException("Cannot retrieve Location Manager");
        }
        // asInterface returns the in-process implementation when the binder is local, otherwise a
        // proxy that forwards each call over IPC.
        locationService = ILocationManager.Stub.asInterface(b);
        locationManager = BydLocationManager.getInstance(context);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0不存在此接口");
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener, String packageName, @Nullable String attributionTag, String listenerId) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0不存在此接口");
    }

    @Override
    public long getLocationEnabledDeadTime() throws UnsupportedTargetPlatformException {
        return locationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws UnsupportedTargetPlatformException, RemoteException {
        // This goes through the service binder with an explicit user id, so a dead or failing
        // remote service reaches the caller as RemoteException.
        return locationService.getLocationEnabledDeadTimeForUser(userId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException, UnsupportedTargetPlatformException {
        return locationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws UnsupportedTargetPlatformException, RemoteException {
        return locationService.getLocationEnabledTypeForUser(userId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0不存在此接口");
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0不存在此接口");
    }

    /**
     * state is passed through unchanged; no range check is made here, so any validation is up to
     * locationManager.
     */
    @Override
    public void setLocationEnabledTypeForUser(int state) throws UnsupportedTargetPlatformException {
        locationManager.setLocationEnabledTypeForUser(state);
    }

    @Override
    public void setLocationEnabledTypeForUser(int state, int userId) throws RemoteException, UnsupportedTargetPlatformException {
        locationService.setLocationEnabledTypeForUser(state, userId);
    }
}
