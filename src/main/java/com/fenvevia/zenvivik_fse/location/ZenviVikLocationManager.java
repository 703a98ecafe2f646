/*
 * Adapts location-enabled state and listeners to the ZenviVik interface through two platform
 * handles fixed at construction. BydLocationManager serves calls about the current user, and the
 * raw ILocationManager binder serves calls that take a userId as well as listener registration.
 * listenerHolders wraps each ZenviVik listener in a LocationEnabledCallback, so the binder
 * receives a stub it can call back. Methods with no counterpart on this platform throw
 * UnsupportedTargetPlatformException on every call.
 */
package com.fenvevia.zenvivik_fse.location;

import android.content.Context;
import android.location.BydLocationManager;
import android.location.ILocationEnabledListener;
import android.location.ILocationManager;
import android.location.LocationEnabledListener;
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

@Platform(versions = {"FSE_RUI","FSE_5.0UI","FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikLocationManager  implements IZenviVikLocationManager {
    public final BydLocationManager locationManager;
    public final ILocationManager locationBinder;
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback> listenerHolders = new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {

        @Override
        public LocationEnabledCallback createInnerCallback(IZenviVikLocationEnabledListener listener) {
            // The wrapper forwards each locationEnabled value to the ZenviVik listener. A
            // RemoteException from that listener propagates out of onLocationEnabledChanged.
            return new LocationEnabledCallback() {
                @Keep
                @Override
                public void onLocationEnabledChanged(boolean locationEnabled) throws RemoteException {
                    listener.onLocationEnabledChanged(locationEnabled);
                }
            };
        }
    };

    public ZenviVikLocationManager(Context context) throws RemoteException {
        // The binder is looked up under the service name "location". A null result makes the
        // constructor throw RemoteException, so no instance exists with a null locationBinder.
        IBinder locationService = ServiceManager.getService("location");
        if (locationService == null)
            throw new RemoteException("Cannot retrieve Location Manager");
        this.locationBinder = ILocationManager.Stub.asInterface(locationService);
        // BydLocationManager is fetched only after the binder check, so it is never obtained when
        // the lookup fails.
        this.locationManager = BydLocationManager.getInstance(context);
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws UnsupportedTargetPlatformException {
        // Always throws. Only the overload that also takes packageName, listenerId and
        // adasFunctionId is supported here.
        throw new UnsupportedTargetPlatformException("FSE 没有 addLocationEnabledListener 这个函数！");
    }

    // Uses addCallback rather than the IgnoreRemoteException variant, and this method declares
    // RemoteException. The boolean result comes from the holder.
    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener,
                                              String packageName, @Nullable String listenerId, String adasFunctionId) throws RemoteException {
        // The binder receives the LocationEnabledCallback wrapper, not the ZenviVik listener.
        // listenerId may be null.
        return listenerHolders.addCallback(listener,it -> addEnabledListener(packageName, listenerId, adasFunctionId, it));
    }

    @Override
    public long getLocationEnabledDeadTime() throws UnsupportedTargetPlatformException {
        // The no-argument query goes through BydLocationManager, while the userId overload below
        // asks the binder directly.
        return locationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int userId) throws RemoteException {
        return locationBinder.getLocationEnabledDeadTimeForUser(userId);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException, UnsupportedTargetPlatformException {
        return locationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int userId) throws RemoteException, UnsupportedTargetPlatformException {
        // Passing userId selects the binder path. The no-argument overload above goes through
        // BydLocationManager.
        return locationBinder.getLocationEnabledTypeForUser(userId);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        // The UserHandle is passed to BydLocationManager unchanged; this query does not touch the
        // binder.
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException, UnsupportedTargetPlatformException {
        // The binder is given the wrapper, not the ZenviVik listener.
        listenerHolders.removeCallback(listener, it -> removeEnabledListener(it));
    }

    @Override
    public void setAutomotiveGnssSuspended(boolean suspended) throws UnsupportedTargetPlatformException {
        // Always throws, like isAutomotiveGnssSuspended, because neither GNSS call exists on this
        // platform.
        throw new UnsupportedTargetPlatformException("FSE不存在此接口");
    }

    @Override
    public void setLocationEnabledTypeForUser(int type) throws UnsupportedTargetPlatformException {
        locationManager.setLocationEnabledTypeForUser(type);
    }

    @Override
    public void setLocationEnabledTypeForUser(int type, int userId) throws RemoteException, UnsupportedTargetPlatformException {
        // type and userId reach the binder unchanged. The single-argument overload goes through
        // BydLocationManager instead.
        locationBinder.setLocationEnabledTypeForUser(type, userId);
    }

    // Combines the binder stub with LocationEnabledListener, so one object can be handed to
    // ILocationManager and also serve as the holder's inner callback type. Subclasses supply
    // onLocationEnabledChanged.
    public abstract static class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener {

    }

    private void addEnabledListener(String packageName, String listenerId, String adasFunctionId, LocationEnabledCallback listenerId2) throws RemoteException {
        // The callback goes first, followed by packageName, listenerId and adasFunctionId in that
        // order. listenerId2 is the wrapper object, not an id.
        locationBinder.addLocationEnabledListener(listenerId2, packageName, listenerId, adasFunctionId);
    }

    private void removeEnabledListener(LocationEnabledCallback it) throws RemoteException {
        locationBinder.removeLocationEnabledListener(it);
    }
}
