/*
 * Serves the ZenviVik location API from two platform entry points: the BydLocationManager instance
 * and the ILocationManager binder fetched from ServiceManager. Overloads that take a user id or
 * package details call the binder, while the others go through BydLocationManager. Enabled-state
 * listeners are wrapped in LocationEnabledCallback objects that either entry point accepts, and
 * removal unregisters the wrapper from both. Both GNSS suspension methods always throw
 * UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik_ries.location;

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

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikLocationManager implements IZenviVikLocationManager {


    public final BydLocationManager locationManager;
    public final ILocationManager locationService;

    // Each wrapper forwards the new enabled flag unchanged to the ZenviVik listener it was built
    // for.
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>
            enabledListeners = new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {
        @Override
        public LocationEnabledCallback createInnerCallback(IZenviVikLocationEnabledListener listener) {
            return new LocationEnabledCallback() {
                @Keep
                public void onLocationEnabledChanged(boolean locationEnabled) {
                    listener.onLocationEnabledChanged(locationEnabled);
                }
            };
        }
    };


    // A missing binder stops construction with a RemoteException, so no instance exists without a
    // binder behind locationService.
    public ZenviVikLocationManager(Context context) throws RemoteException {
        IBinder binder = ServiceManager.getService(Context.LOCATION_SERVICE);
        if (binder == null) {
            throw new RemoteException("Cannot retrieve Location Manager");
        }
        locationService = ILocationManager.Stub.asInterface(binder);
        locationManager = BydLocationManager.getInstance(context);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) {
        // Takes the BydLocationManager route; this overload declares no exception, so the holder's
        // ignoring variant is used.
        return enabledListeners.addCallbackIgnoreRemoteException(listener, this::registerEnabledListener);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener, String packageName, @Nullable String attributionTag, String listenerIdentifier) throws RemoteException {
        // The lambda captures the three strings and passes them with the wrapper to the binder; a
        // RemoteException from that call propagates to the caller.
        return enabledListeners.addCallback(listener, innerListener -> registerEnabledListenerWithParams(packageName, attributionTag, listenerIdentifier, innerListener));
    }

    @Override
    public long getLocationEnabledDeadTime() {
        return locationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException {
        // The per-user overloads, like this one, call the binder directly; the no-argument forms
        // use BydLocationManager.
        return locationService.getLocationEnabledDeadTimeForUser(userId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException {
        return locationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws RemoteException {
        return locationService.getLocationEnabledTypeForUser(userId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        // Always throws, as does setAutomotiveGnssSuspended; callers must handle
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        enabledListeners.removeCallback(listener, this::unregisterEnabledListener);
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries不存在此接口");
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) {
        locationManager.setLocationEnabledTypeForUser(type);
    }

    @Override
    public void setLocationEnabledTypeForUser(int userId, int type) throws RemoteException {
        locationService.setLocationEnabledTypeForUser(userId, type);
    }

    private void registerEnabledListenerWithParams(String packageName, String attributionTag, String listenerIdentifier, LocationEnabledCallback callback) throws RemoteException {
        locationService.addLocationEnabledListener(callback, packageName, attributionTag, listenerIdentifier);
    }

    private void registerEnabledListener(LocationEnabledCallback callback) throws RemoteException {
        locationManager.addLocationEnabledListener(callback);
    }

    // The wrapper is removed from both entry points because either add overload may have
    // registered it, and removal is not told which one did.
    private void unregisterEnabledListener(LocationEnabledCallback callback) throws RemoteException {

        locationManager.removeLocationEnabledListener(callback);
        locationService.removeLocationEnabledListener(callback);
    }

    // Combines the binder stub with LocationEnabledListener, so one wrapper object fits both
    // addLocationEnabledListener signatures and both removal calls.
    public static abstract class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener {

    }
}
