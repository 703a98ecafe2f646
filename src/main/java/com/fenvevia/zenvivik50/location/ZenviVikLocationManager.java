/*
 * Implements IZenviVikLocationManager over two routes into the location service: the
 * ILocationManager binder from ServiceManager and an extended manager from getInstance. Overloads
 * without a user id or package go through systemLocationManager. Overloads with libUserId, userId
 * or a package name call the binder and declare RemoteException. A callback holder turns caller
 * listeners into LocationEnabledCallback objects, which both routes accept, so removal can
 * withdraw the same inner object from both. The automotive GNSS suspend calls have no platform
 * counterpart and always throw.
 */
package com.fenvevia.zenvivik50.location;

import android.content.Context;
import android.location.BydLocationManager;
import android.location.ILocationEnabledListener;
import android.location.ILocationManager;
import android.location.LocationEnabledListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.location.IZenviVikLocationEnabledListener;
import com.fenvevia.zenvivik.location.IZenviVikLocationManager;

import zenvivik.compat.Singleton;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikLocationManager implements IZenviVikLocationManager {

    /**
     * Binder callback usable both with the location service and with LocationManager.
     */
    public abstract static class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener {
    }

    // Each caller listener gets its own LocationEnabledCallback that forwards the enabled flag
    // unchanged; being a binder stub as well, that one object can go to the binder service or to
    // systemLocationManager.
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback> locationEnabledListeners = new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {
        @Override
        public LocationEnabledCallback createInnerCallback(IZenviVikLocationEnabledListener iZenviVikLocationEnabledListener) {
            return new LocationEnabledCallback() {
                @Keep
                @Override
                public void onLocationEnabledChanged(boolean enabled) {
                    iZenviVikLocationEnabledListener.onLocationEnabledChanged(enabled);
                }
            };
        }
    };

    public final ILocationManager locationManager;
    public final BydLocationManager systemLocationManager;

    public ZenviVikLocationManager(Context context) throws RemoteException {
        // The binder lookup comes first, so a missing location service aborts construction with
        // RemoteException before the extended manager is fetched.
        IBinder b = ServiceManager.getService(Context.LOCATION_SERVICE);
        if (b == null) {
            throw new RemoteException("Cannot retrieve Location Manager");
        }
        this.locationManager = ILocationManager.Stub.asInterface(b);
        this.systemLocationManager = BydLocationManager.getInstance(context);
    }

    private void addSystemLocationListener(final LocationEnabledCallback innerCallback) throws RemoteException {
        systemLocationManager.addLocationEnabledListener(innerCallback);
    }

    // attributionTag may be null; packageName and listenerId pass through unchanged after the
    // callback, in the order the binder method takes.
    private void addServiceLocationListener(final String packageName, @Nullable final String attributionTag, final String listenerId, final LocationEnabledCallback innerCallback) throws RemoteException {
        locationManager.addLocationEnabledListener(innerCallback, packageName, attributionTag, listenerId);
    }

    // Unregisters from both routes whichever add overload was used; if systemLocationManager
    // throws RemoteException, the binder removal is not reached.
    private void removeServiceLocationListener(final LocationEnabledCallback innerCallback) throws RemoteException {
        systemLocationManager.removeLocationEnabledListener(innerCallback);
        locationManager.removeLocationEnabledListener(innerCallback);
    }


    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) {
        // The ignore variant absorbs a RemoteException from systemLocationManager; the returned
        // boolean is whatever the holder reports.
        return locationEnabledListeners.addCallbackIgnoreRemoteException
                (listener, (inner) -> addSystemLocationListener(inner));

    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener, String packageName, @Nullable String attributionTag, String listenerId) throws RemoteException {
        // Uses addCallback instead of the ignore variant, and this method declares RemoteException
        // for the caller to handle.
        return locationEnabledListeners.addCallback(listener, (inner) -> addServiceLocationListener(packageName, attributionTag, listenerId, inner));
    }

    @Override
    public long getLocationEnabledDeadTime() {
        return systemLocationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int libUserId) throws RemoteException {
        // libUserId reaches the binder as given, with no conversion.
        return locationManager.getLocationEnabledDeadTimeForUser(libUserId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException {
        return systemLocationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int libUserId) throws RemoteException {
        return locationManager.getLocationEnabledTypeForUser(libUserId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        // Throws no matter what, like setAutomotiveGnssSuspended below.
        throw new UnsupportedTargetPlatformException("Di5.0不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return systemLocationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        // Uses removeCallback, not the ignore variant, with a RemoteException declared here; the
        // holder supplies the inner callback made when the listener was added.
        locationEnabledListeners.removeCallback(listener, (inner) -> removeServiceLocationListener(inner));
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0不存在此接口");
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) {
        systemLocationManager.setLocationEnabledTypeForUser(type);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException {
        locationManager.setLocationEnabledTypeForUser(type, userId);
    }
}
