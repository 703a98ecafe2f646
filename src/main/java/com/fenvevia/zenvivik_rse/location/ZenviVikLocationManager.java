/*
 * Exposes location-enabled state and listeners through two platform paths. Calls without a user id
 * go to BydLocationManager, and per-user calls go to the ILocationManager binder. The constructor
 * fetches the binder from ServiceManager and throws RemoteException when it is absent. The holder
 * wraps each listener in a LocationEnabledCallback that either path accepts, and removal calls
 * both paths. The two GNSS suspension methods always throw.
 */
package com.fenvevia.zenvivik_rse.location;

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

@Singleton(singleton =true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikLocationManager implements IZenviVikLocationManager {
    public final ILocationManager locationManagerService;
    public final BydLocationManager locationManager;
    // Shared by both addLocationEnabledListener overloads and by removeLocationEnabledListener, so
    // a listener added either way is removed through this same holder.
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback> enabledListeners =
            new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {
                @NonNull
                @Override
                public LocationEnabledCallback createInnerCallback(@NonNull IZenviVikLocationEnabledListener outterCallback) {
                    return new LocationEnabledCallback() {
                        @Keep
                        public void onLocationEnabledChanged(boolean enabled) {
                            outterCallback.onLocationEnabledChanged(enabled);
                        }
                    };
                }

            };


    public ZenviVikLocationManager(Context context) throws RemoteException {
        // Looked up by the standard location service name. A null binder means the service is not
        // published, and the constructor throws rather than leave locationManagerService unset.
        final IBinder binder = ServiceManager.getService(Context.LOCATION_SERVICE);
        if (binder == null) {
            throw new RemoteException("Cannot retrieve Location Manager");
        }
        locationManagerService = ILocationManager.Stub.asInterface(binder);
        locationManager = BydLocationManager.getInstance(context);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener, String packageName, @Nullable String attributionTag, String listenerId) throws RemoteException {
        // Registers through the binder service, passing packageName with the wrapper. This
        // overload declares RemoteException. The overload below instead uses the holder's
        // ignore-exception variant and the local BydLocationManager.
        return enabledListeners.addCallback(listener, (callback)->addRemoteListener(packageName, callback));
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) {
        return enabledListeners.addCallbackIgnoreRemoteException(listener, this::addLocalListener);
    }



    @Override
    public long getLocationEnabledDeadTime() {
        return locationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException {
        // Per-user calls go to the binder service; the matching calls without a user id use
        // BydLocationManager.
        return locationManagerService.getLocationEnabledDeadTimeForUser(userId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException {
        return locationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws RemoteException {
        return locationManagerService.getLocationEnabledTypeForUser(userId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        // Always throws, because this platform has no GNSS suspension call;
        // setAutomotiveGnssSuspended does the same.
        throw new UnsupportedTargetPlatformException("RSE不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        enabledListeners.removeCallback(listener, this::removeListener);
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE不存在此接口");
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) {
        locationManager.setLocationEnabledTypeForUser(type);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException {
        locationManagerService.setLocationEnabledTypeForUser(type, userId);
    }

    // One object serves both paths. As an ILocationEnabledListener.Stub it can be passed to the
    // binder service, and as a LocationEnabledListener it can be passed to BydLocationManager.
    public static abstract class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener{ }

    private void addLocalListener(LocationEnabledCallback callback) throws RemoteException{
        locationManager.addLocationEnabledListener(callback);
    }
    // Calls both removals because either add overload may have registered this callback. If the
    // local removal throws RemoteException, the binder removal is not reached.
    private void removeListener(LocationEnabledCallback callback) throws RemoteException{
        locationManager.removeLocationEnabledListener(callback);
        locationManagerService.removeLocationEnabledListener(callback);
    }

    private void addRemoteListener(String packageName, LocationEnabledCallback callback) throws RemoteException{
        // Only the wrapper and packageName reach the binder service here.
        locationManagerService.addLocationEnabledListener(callback, packageName);
    }
}
