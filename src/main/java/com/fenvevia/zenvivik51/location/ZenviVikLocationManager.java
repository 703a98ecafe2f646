/*
 * Adapts location services to IZenviVikLocationManager through two routes. The first is
 * BydLocationManager, looked up on each call from the stored application context. The second is
 * the ILocationManager binder proxy taken from ServiceManager in the constructor. A callback
 * holder wraps each client listener in a LocationEnabledCallback that forwards the enabled flag.
 * The one-argument add registers that callback with BydLocationManager, and the four-argument add
 * registers it directly with the binder. Removal unregisters it from both, so a listener can be
 * removed however it was added.
 */
package com.fenvevia.zenvivik51.location;

import android.content.Context;
import android.location.BydLocationManager;
import android.location.ILocationEnabledListener;
import android.location.ILocationManager;
import android.location.LocationEnabledListener;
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

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikLocationManager implements IZenviVikLocationManager {

    /**
     * Abstract because onLocationEnabledChanged is supplied by the anonymous subclass in
     * createInnerCallback. Extending the binder Stub lets the callback be passed to
     * ILocationManager, and implementing LocationEnabledListener lets BydLocationManager accept
     * the same object.
     */
    public abstract static class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener {}

    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback> locationListeners =
            new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {
        @Override
        public LocationEnabledCallback createInnerCallback(final IZenviVikLocationEnabledListener listener) {
            return new LocationEnabledCallback() {
                @Keep
                @Override
                public void onLocationEnabledChanged(boolean enabled) {
                    listener.onLocationEnabledChanged(enabled);
                }
            };
        }
    };

    public Context context;
    /**
     * Resolved once. Note that the two automotive GNSS methods look the service up again on every
     * call instead of using this field.
     */
    public final ILocationManager locationManager;

    public ZenviVikLocationManager(Context context) {
        this.context = context.getApplicationContext();
        locationManager = ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE));
    }

    private void removeBydLocationListener(LocationEnabledCallback listener) throws RemoteException {
        BydLocationManager.getInstance(context).removeLocationEnabledListener(listener);
        // Both removals run because either add overload may have registered this callback. If the
        // first call throws RemoteException, the binder removal is skipped.
        locationManager.removeLocationEnabledListener(listener);
    }

    private void addBydLocationListener(String packageName, String attributeTag, String listenerId, LocationEnabledCallback listener) throws RemoteException {
        this.locationManager.addLocationEnabledListener(listener, packageName, attributeTag, listenerId);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) {
        // The method reference is bound to the BydLocationManager instance looked up on this call.
        // The boolean result is whatever the holder returns.
        return locationListeners.addCallbackIgnoreRemoteException(
                listener, BydLocationManager.getInstance(context)::addLocationEnabledListener);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener,
                                              String packageName,
                                              @Nullable String attributeTag,
                                              String listenerId) throws UnsupportedTargetPlatformException, RemoteException {
        // Uses addCallback rather than the ignoring variant, and this method declares
        // RemoteException. A nullable attributeTag is passed through as given.
        return locationListeners.addCallback(
                listener, innerCallback -> addBydLocationListener(packageName, attributeTag, listenerId, innerCallback));
    }

    @Override
    public long getLocationEnabledDeadTime() {
        return BydLocationManager.getInstance(context).getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException {
        // Variants that take a userId go straight to the binder for that user; those without one
        // ask BydLocationManager.
        return locationManager.getLocationEnabledDeadTimeForUser(userId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException {
        return BydLocationManager.getInstance(context).getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws RemoteException {
        return locationManager.getLocationEnabledTypeForUser(userId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws RemoteException {
        return ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE)).isAutomotiveGnssSuspended();
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return BydLocationManager.getInstance(context).isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        // The holder supplies the callback created for this client listener, and
        // removeBydLocationListener then unregisters it from both routes.
        locationListeners.removeCallback(listener, this::removeBydLocationListener);
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws RemoteException {
        ILocationManager.Stub.asInterface(ServiceManager.getService(Context.LOCATION_SERVICE)).setAutomotiveGnssSuspended(suspended);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) {
        BydLocationManager.getInstance(context).setLocationEnabledTypeForUser(type);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException {
        // Sets the type for the given userId through the binder, while the one-argument overload
        // above goes through BydLocationManager.
        locationManager.setLocationEnabledTypeForUser(type, userId);
    }
}
