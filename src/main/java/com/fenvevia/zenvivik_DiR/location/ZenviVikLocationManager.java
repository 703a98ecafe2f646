/*
 * Adapts location-enabled state, type settings and change listeners to IZenviVikLocationManager
 * through two back ends. The location service binder handles calls that take a user id or package
 * details, and the platform location manager handles the rest. Listeners are wrapped by a shared
 * callback holder in LocationEnabledCallback objects, which are both binder stubs and local
 * listeners, so one wrapper can be registered with either back end. Removal goes through the same
 * holder and unregisters from both back ends. GNSS suspension has no counterpart here and throws.
 */
package com.fenvevia.zenvivik_DiR.location;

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

/**
 * DiR_RUI 平台定位管理服务实现
 */
@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class ZenviVikLocationManager implements IZenviVikLocationManager {

    public final ILocationManager locationService;
    public final BydLocationManager locationManager;

    public ZenviVikLocationManager(Context context) throws RemoteException {
        // Fetches the raw location service binder; a null result makes construction fail with
        // RemoteException rather than leave locationService unset.
        IBinder binder = ServiceManager.getService(Context.LOCATION_SERVICE);
        if (binder == null) {
            throw new RemoteException("Cannot retrieve Location Manager");
        }
        // Converts the binder to an ILocationManager proxy used for the per-user and
        // remote-listener calls.
        this.locationService = ILocationManager.Stub.asInterface(binder);
        locationManager = BydLocationManager.getInstance(context);
    }

    /**
     * 用于分离IZenviVikLocationEnabledListener与Inner Listener的关系以及分离Inner Listener分别在两个ILocationManager中对应的关系以方便反注册
     */
    public final ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback> callbacks = new ZenviVikCallbackHolders<IZenviVikLocationEnabledListener, LocationEnabledCallback>() {
        // Each ZenviVik listener gets its own inner callback that forwards the enabled flag
        // unchanged.
        @Override
        public LocationEnabledCallback createInnerCallback(IZenviVikLocationEnabledListener callback) {
            return new LocationEnabledCallback() {
                @Keep
                @Override
                public void onLocationEnabledChanged(boolean b) {
                    callback.onLocationEnabledChanged(b);
                }
            };
        }
    };

    
    /**
     * Passes the callback as a binder, together with the package name, attribution tag and
     * listener id, to the location service.
     */
    private void addRemoteEnabledListener(String packageName, @Nullable String attributionTag, String listenerId, LocationEnabledCallback listener) throws RemoteException {
        locationService.addLocationEnabledListener(listener, packageName, attributionTag, listenerId);
    }

    private void addLocalEnabledListener(LocationEnabledCallback callback) throws RemoteException {
        locationManager.addLocationEnabledListener(callback);
    }

    /**
     * The callback may have been added through either back end, so both are asked to remove it,
     * the local manager first.
     */
    private void removeEnabledListener(LocationEnabledCallback callback) throws RemoteException {
        locationManager.removeLocationEnabledListener(callback);
        locationService.removeLocationEnabledListener(callback);
    }

    
    
    
    
    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener iZenviVikCallback) {
        // Registers with the local manager only; returns the holder's boolean result and declares
        // no RemoteException.
        return callbacks.addCallbackIgnoreRemoteException(iZenviVikCallback, callback -> addLocalEnabledListener(callback));
    }

    
    
    
    
    @Override
    public boolean addLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener iZenviVikCallback, String packageName, @Nullable String attributionTag, String listenerId) throws RemoteException {
        // Uses addCallback rather than the IgnoreRemoteException variant, and this overload
        // declares RemoteException to its caller.
        return callbacks.addCallback(iZenviVikCallback, callback -> addRemoteEnabledListener(packageName, attributionTag, listenerId, callback));
    }

    
    
    
    @Override
    public long getLocationEnabledDeadTime() {
        return locationManager.getLocationEnabledDeadTime();
    }

    
    
    
    
    @Override
    public long getLocationEnabledDeadTimeForUser(int i) throws RemoteException {
        // The user id is forwarded to the location service; the no-argument
        // getLocationEnabledDeadTime uses the local manager instead.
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
        // Always throws on this platform, as does setAutomotiveGnssSuspended.
        throw new UnsupportedTargetPlatformException("DiR不存在此接口");
    }

    
    
    
    @Override
    public boolean isLocationEnabledForUser(UserHandle userHandle) {
        return locationManager.isLocationEnabledForUser(userHandle);
    }

    
    
    
    @Override
    public void removeLocationEnabledListener(@NonNull IZenviVikLocationEnabledListener listener) throws RemoteException {
        // Runs removeEnabledListener on the inner callback the holder provides, so both back ends
        // drop it.
        callbacks.removeCallback(listener, callback -> removeEnabledListener(callback));
    }

    
    
    @Override
    public void setAutomotiveGnssSuspended(boolean showOnScreen) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("DiR不存在此接口");
    }

    
    
    @Override
    public void setLocationEnabledTypeForUser(int modeType) {
        // Without a user id the mode goes to the local manager; the two-argument overload sends it
        // to the service for user i.
        locationManager.setLocationEnabledTypeForUser(modeType);
    }

    
    
    
    @Override
    public void setLocationEnabledTypeForUser(int i, int modeType) throws RemoteException {
        locationService.setLocationEnabledTypeForUser(i, modeType);
    }

    /**
     * Extending the binder stub lets the service hold the object remotely, and implementing
     * LocationEnabledListener lets the local manager accept the same object.
     */
    public static abstract class LocationEnabledCallback extends ILocationEnabledListener.Stub implements LocationEnabledListener {}
}
