/*
 * Implements IZenviVikLocationManager for the RCS_RUI version. The constructor binds two handles:
 * the ILocationManager binder interface looked up through ServiceManager, and the LocationManager
 * system service taken from the given Context. Only isLocationEnabledForUser does real work,
 * through LocationManager. Every other method throws UnsupportedTargetPlatformException whatever
 * its arguments, so callers must catch it or avoid those calls on this platform.
 */
package zenvivik.compat;

import android.content.Context;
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

@Platform(
        versions = {"RCS_RUI"}
)
@Singleton(singleton = true)
public class LocationManagerImpl implements IZenviVikLocationManager {
    public final ILocationManager locationService;
    public final LocationManager locationManager;

    public LocationManagerImpl(Context context) throws RemoteException {
        // When getService returns null, construction fails at once with RemoteException, so no
        // instance exists without a location binder.
        IBinder b = ServiceManager.getService("location");
        if (b == null) {
            throw new RemoteException("Cannot retrieve Location Manager");
        }
        // asInterface turns the raw binder into an ILocationManager proxy.
        locationService = ILocationManager.Stub.asInterface(b);
        // "location" is the name that Context.LOCATION_SERVICE holds, so this yields the standard
        // LocationManager.
        locationManager = (LocationManager) context.getSystemService("location");
    }

    @Override
    public boolean addLocationEnabledListener(
            @NonNull IZenviVikLocationEnabledListener iZenviVikLocationEnabledListener) throws UnsupportedTargetPlatformException {
        // Neither overload of addLocationEnabledListener registers anything on this platform; both
        // throw before using their arguments.
        throw new UnsupportedTargetPlatformException("rcs 不存在addLocationEnabledListener方法");
    }

    @Override
    public boolean addLocationEnabledListener(
            @NonNull IZenviVikLocationEnabledListener iZenviVikLocationEnabledListener,
            String packageName,
            @Nullable String attributionTag,
            String execution) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 不存在addLocationEnabledListener方法");
    }

    @Override
    public long getLocationEnabledDeadTime() throws UnsupportedTargetPlatformException {
        // Deadline queries fail here both with and without a user id, and no default value is
        // returned.
        throw new UnsupportedTargetPlatformException("rcs不存在getLocationEnabledDeadTime()方法");
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在getLocationEnabledDeadTimeForUser(int userId)方法");
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException, UnsupportedTargetPlatformException {
        // Type queries likewise fail for the current user and for an explicit user id.
        throw new UnsupportedTargetPlatformException("rcs没有getLocationEnabledTypeForUser()方法");
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs没有getLocationEnabledTypeForUser(int userId)方法");
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        // GNSS suspension can neither be read nor set on this platform; the setter below fails the
        // same way.
        throw new UnsupportedTargetPlatformException("rcs不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        // The one working query: it asks LocationManager whether location is enabled for the given
        // user.
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener iZenviVikLocationEnabledListener) throws UnsupportedTargetPlatformException {
        // Removing a listener fails too, so add and remove stay consistent: neither is available.
        throw new UnsupportedTargetPlatformException("rcs不存在此接口");
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在此接口");
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) throws UnsupportedTargetPlatformException {
        // Setting the enabled type fails both with and without a user id.
        throw new UnsupportedTargetPlatformException("rcs不存在setLocationEnabledTypeForUser(int type)方法");
    }

    @Override
    public void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException, UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs不存在setLocationEnabledTypeForUser(int type, int userId)方法");
    }
}
