/*
 * Serves IZenviVikSensorPrivacyManager from the framework SensorPrivacyManager plus an extended
 * privacy manager. Listener registration and isSensorPrivacyEnabled use the framework manager,
 * which is fetched once in the constructor. Available ids, dead time, period state and
 * setSensorPrivacy fetch the extended manager from the supplied context on every call. Listeners
 * pass through a callback holder that keeps one platform listener per caller listener, so removal
 * can hand back the exact object that was added.
 */
package com.fenvevia.zenvivik50.hardware.sensor;

import android.content.Context;
import android.hardware.BydSensorPrivacyManager;
import android.hardware.SensorPrivacyManager;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikOnSensorPrivacyListener;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager;

import java.util.List;

import zenvivik.compat.Singleton;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {

    public SensorPrivacyManager sensorPrivacyManager;

    // Wraps each IZenviVikOnSensorPrivacyListener in a platform listener that forwards the sensor id
    // and enabled flag unchanged.
    public static class ZenviVik5_0_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener>{
        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener iZenviVikOnSensorPrivacyListener) {

            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int sensor, boolean enabled) {
                    iZenviVikOnSensorPrivacyListener.onSensorPrivacyChanged(sensor, enabled);
                }
            };
        }
    }

    // Initialized at its declaration, so it is ready before the constructor body runs.
    public ZenviVik5_0_OnSensorPrivacyListeners privacyListeners = new ZenviVik5_0_OnSensorPrivacyListeners();

    public ZenviVikSensorPrivacyManager(Context context) {
        sensorPrivacyManager = context.getSystemService(SensorPrivacyManager.class);
    }

    // Pair a sensor id with the holder's inner listener; they declare RemoteException so the add
    // and remove lambdas can call them directly.
    private void addPrivacyListener(int i, SensorPrivacyManager.OnSensorPrivacyChangedListener onSensorPrivacyChangedListener) throws RemoteException {
        sensorPrivacyManager.addSensorPrivacyListener(i, onSensorPrivacyChangedListener);
    }

    private void removePrivacyListener(int i, SensorPrivacyManager.OnSensorPrivacyChangedListener onSensorPrivacyChangedListener) throws RemoteException {
        sensorPrivacyManager.removeSensorPrivacyListener(i, onSensorPrivacyChangedListener);
    }

    @Override
    public void addSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // The context argument is not used; the captured sensor id is sent with the inner
        // listener, and the IgnoreRemoteException variant keeps any RemoteException from reaching
        // the caller.
        privacyListeners.addCallbackIgnoreRemoteException(listener,(inner) -> addPrivacyListener(sensor, inner));
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        // Looks up the extended manager with the passed context on each call rather than caching
        // it in a field.
        return BydSensorPrivacyManager.getInstance(context).getAvailableSensorIds();
    }

    @Override
    public long getSensorPrivacyDeadTime(Context context, int sensor) {
        return BydSensorPrivacyManager.getInstance(context).getSensorPrivacyDeadTime(sensor);
    }

    @Override
    public long getSensorStateForPeriod(Context context, int sensor) {
        return BydSensorPrivacyManager.getInstance(context).getSensorStateForPeriod(sensor);
    }

    @Override
    public boolean isSensorPrivacyEnabled(Context context, int sensor) {
        // Uses the cached framework manager, so the context argument plays no part in the result.
        return sensorPrivacyManager.isSensorPrivacyEnabled(sensor);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // The sensor id given here goes to the platform together with the inner listener the
        // holder created for this caller listener.
        privacyListeners.removeCallbackIgnoreRemoteException(listener, (inner) -> removePrivacyListener(sensor, inner));
    }

    @Override
    public void setSensorPrivacy(Context context, int sensor, int source, boolean state, long deadTime) {
        // sensor, source, state and deadTime are forwarded unchanged to a fresh getInstance
        // lookup.
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(sensor, source, state, deadTime);
    }
}
