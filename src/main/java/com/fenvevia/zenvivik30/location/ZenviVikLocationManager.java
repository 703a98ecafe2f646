/*
 * Adapts the ZenviVik location interface to two platform paths. BydLocationManager handles calls
 * without a user argument, while the ILocationManager binder of the "location" system service
 * handles per-user calls and package-scoped listener registration. The constructor must find that
 * service or it throws, so both final fields are set on every built instance. Listeners go through
 * a callback holder that wraps each ZenviVik listener in a stub usable by both paths; each add
 * overload registers on one path, while removal unregisters from both. GNSS suspension is not
 * available here and always throws.
 */
package com.fenvevia.zenvivik30.location;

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

@Singleton(singleton = true)
@Platform(versions = {
        "Di3.0_3.5UI", "Di3.0_3.0UI"
})
public class ZenviVikLocationManager implements IZenviVikLocationManager {


    public final ILocationManager locationService;
    public final BydLocationManager locationManager;


    // The wrapper extends the binder stub and the platform listener type at once, so the same
    // object can be handed either to BydLocationManager or to the service.
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledListenerStub> locationListeners = new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledListenerStub>() {
        @Override
        public LocationEnabledListenerStub createInnerCallback(IZenviVikLocationEnabledListener iZenviVikLocationEnabledListener) {
            return new LocationEnabledListenerStub() {
                @Keep
                public void onLocationEnabledChanged(boolean z) {
                    iZenviVikLocationEnabledListener.onLocationEnabledChanged(z);
                }
            };
        }
    };


    public ZenviVikLocationManager(Context context) throws RemoteException {
        IBinder iBinder = ServiceManager.getService("location");
        // Without the binder no field is assigned and a RemoteException is thrown instead, so no
        // half-built instance exists.
        if (iBinder != null) {
            locationService = ILocationManager.Stub.asInterface(iBinder);
            locationManager = BydLocationManager.getInstance(context);
            return;
        }
        throw new RemoteException("Cannot retrieve Location Manager");
    }


    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) {

        // Registers with BydLocationManager only; a RemoteException is absorbed by the holder, and
        // the returned boolean comes from the holder's add.
        return locationListeners.addCallbackIgnoreRemoteException(listener, innerListener -> {
            registerEnabledListener(innerListener);
        });
    }

    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener, String str, @Nullable String str2, String str3) throws RemoteException {
        // Only str is used, as the package name for the service registration; str2 and str3 are
        // ignored. Unlike the other overload, a RemoteException reaches the caller.
        return locationListeners.addCallback(listener, innerListener -> {
            registerEnabledListenerForUser(str, innerListener);
        });
    }

    @Override
    public long getLocationEnabledDeadTime() {
        return locationManager.getLocationEnabledDeadTime();
    }

    @Override
    public long getLocationEnabledDeadTimeForUser(int i) throws RemoteException {
        // Per-user overloads go straight to the service binder, while the matching calls without a
        // user argument go to BydLocationManager.
        return locationService.getLocationEnabledDeadTimeForUser(i);
    }

    @Override
    public int getLocationEnabledTypeForUser() throws RemoteException {
        return locationManager.getLocationEnabledTypeForUser();
    }

    @Override
    public int getLocationEnabledTypeForUser(int i) throws RemoteException {
        return locationService.getLocationEnabledTypeForUser(i);
    }

    @Override
    public boolean isAutomotiveGnssSuspended() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0不存在此接口");
    }

    @Override
    public boolean isLocationEnabledForUser(UserHandle handle) {
        return locationManager.isLocationEnabledForUser(handle);
    }

    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        // Removal does not track which add overload was used, so it always unregisters from both
        // paths.
        locationListeners.removeCallback(listener, innerListener -> {
            unregisterEnabledListener(innerListener);
        });

    }

    @Override
    public void setAutomotiveGnssSuspended(boolean z) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0不存在此接口");
    }

    @Override
    public void setLocationEnabledTypeForUser(int i) {
        locationManager.setLocationEnabledTypeForUser(i);
    }

    @Override
    public void setLocationEnabledTypeForUser(int i, int i2) throws RemoteException, UnsupportedTargetPlatformException {
        locationService.setLocationEnabledTypeForUser(i, i2);
    }


    private void unregisterEnabledListener(LocationEnabledListenerStub innerListener) throws RemoteException {
        // The manager is unregistered first; if that throws, the service removal below is skipped
        // and the RemoteException reaches the caller.
        locationManager.removeLocationEnabledListener(innerListener);
        locationService.removeLocationEnabledListener(innerListener);
    }

    private void registerEnabledListener(LocationEnabledListenerStub innerListener) throws RemoteException {
        locationManager.addLocationEnabledListener(innerListener);
    }


    private void registerEnabledListenerForUser(String packageName, LocationEnabledListenerStub stub) throws RemoteException {
        locationService.addLocationEnabledListener(stub, packageName);
    }


    // Left abstract because onLocationEnabledChanged is supplied by the anonymous subclass created
    // in the holder.
    public abstract static class LocationEnabledListenerStub extends ILocationEnabledListener.Stub implements LocationEnabledListener {
    }

}
