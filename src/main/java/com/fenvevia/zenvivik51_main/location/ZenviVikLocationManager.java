/*
 * Bridges location-enable state and listeners to IZenviVikLocationManager through two handles: an
 * extended location manager taken from the Context, and the location service's binder interface
 * from ServiceManager. Calls that take a userId go to the binder interface, and the others go to
 * the manager. Listeners are wrapped in LocationEnabledCallback objects, which are both binder
 * stubs and plain listeners. One wrapper can therefore be registered with either handle, and
 * removal detaches it from both.
 */
package com.fenvevia.zenvivik51_main.location;

import android.content.Context;
import android.location.BydLocationManager;
import android.location.ILocationEnabledListener;
import android.location.ILocationManager;
import android.location.LocationEnabledListener;
import android.location.LocationManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.location.IZenviVikLocationEnabledListener;
import com.fenvevia.zenvivik.location.IZenviVikLocationManager;

import zenvivik.compat.Singleton;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikLocationManager implements IZenviVikLocationManager {

    public final BydLocationManager locationManager;

    /**
     * Built with the standard AIDL asInterface pattern, which yields null when no binder is
     * registered under the location service name.
     */
    public final ILocationManager locationManagerService;


    public ZenviVikLocationManager(Context context) {
        locationManager = BydLocationManager.getInstance(context);
        locationManagerService = ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE));
    }

    /**
     * Extends the binder stub and implements the listener interface so the same object can be
     * passed to both locationManager and locationManagerService.
     */
    public abstract static class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener {
    }

    /**
     * Shared by both add overloads and by removal, so a wrapper made by either add path is
     * detached through the same removeLocationEnabledCallback.
     */
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback> locationEnabledCallbacks = new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {
        @Override
        public LocationEnabledCallback createInnerCallback(IZenviVikLocationEnabledListener zenviVikObjectCallback) {
            return new LocationEnabledCallback() {
                @Keep
                @Override
                public void onLocationEnabledChanged(boolean i) {
                    // Passes the enabled flag through unchanged.
                    zenviVikObjectCallback.onLocationEnabledChanged(i);
                }
            };
        }
    };


    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) {
        // Uses the holder's IgnoreRemoteException add and registers with locationManager, so this
        // overload declares no RemoteException.
        return locationEnabledCallbacks.addCallbackIgnoreRemoteException(listener, this::addLocationEnabledCallback);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener, String packageName, @Nullable String attributionTag, String listenerIdentifier) throws RemoteException {
        // Uses plain addCallback and registers with the binder service along with the package,
        // attribution tag and listener identifier. It declares RemoteException for callers to
        // handle.
        return locationEnabledCallbacks.addCallback(listener, (innerListener) -> addLocationEnabledCallbackWithPackage(packageName, attributionTag, listenerIdentifier, innerListener));
    }

    @Override
    public long getLocationEnabledDeadTime() {
        return locationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException {
        // Per-user reads go to the binder service; the overload without a userId above asks
        // locationManager.
        return locationManagerService.getLocationEnabledDeadTimeForUser(userId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException {
        // Despite the name, this overload takes no userId and asks locationManager.
        return locationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws RemoteException {
        return locationManagerService.getLocationEnabledTypeForUser(userId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws RemoteException {
        return locationManager.isAutomotiveGnssSuspended();
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        // Uses plain removeCallback, so a RemoteException from removal reaches the caller.
        locationEnabledCallbacks.removeCallback(listener, this::removeLocationEnabledCallback);
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws RemoteException {
        locationManager.setAutomotiveGnssSuspended(suspended);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) {
        locationManager.setLocationEnabledTypeForUser(type);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException {
        locationManagerService.setLocationEnabledTypeForUser(type, userId);
    }

    private void addLocationEnabledCallback(LocationEnabledCallback innerCallback) throws RemoteException {
        this.locationManager.addLocationEnabledListener(innerCallback);
    }

    private void addLocationEnabledCallbackWithPackage(String packageName, String attributionTag, String listenerIdentifier,LocationEnabledCallback innerCallback) throws RemoteException {
        locationManagerService.addLocationEnabledListener(innerCallback, packageName, attributionTag, listenerIdentifier);
    }

    private void removeLocationEnabledCallback(LocationEnabledCallback innerCallback) throws RemoteException {
        // Removes from both handles because the callback may have been added through either add
        // overload. If the first call throws RemoteException, the second is not attempted.
        this.locationManager.removeLocationEnabledListener(innerCallback);
        locationManagerService.removeLocationEnabledListener(innerCallback);
    }

}
