/*
 * Adapts Android's SensorPrivacyManager and the platform BydSensorPrivacyManager to
 * IZenviVikSensorPrivacyManager. Adding and removing listeners and isSensorPrivacyEnabled use the
 * SensorPrivacyManager fetched once in the constructor. Available ids, dead time, period state and
 * setSensorPrivacy look up BydSensorPrivacyManager on each call, using the Context argument of
 * that call. A callback holder wraps each client listener in a SensorPrivacyManager listener that
 * forwards sensorId and blocked unchanged. The listener methods and isSensorPrivacyEnabled ignore
 * their Context parameter.
 */
package com.fenvevia.zenvivik51.hardware.sensor;

import android.content.Context;
import android.hardware.BydSensorPrivacyManager;
import android.hardware.SensorPrivacyManager;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikOnSensorPrivacyListener;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager;

import java.util.List;

import zenvivik.compat.Singleton;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {

    public SensorPrivacyManager sensorPrivacyManager;

    public static class ZenviVik5_1_Decouple_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {
        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(final IZenviVikOnSensorPrivacyListener listener) {
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int sensorId, boolean blocked) {
                    listener.onSensorPrivacyChanged(sensorId, blocked);
                }
            };
        }
    }

    /**
     * Shared by add and remove, so the remove call gets the same platform listener that was
     * created when the client listener was added.
     */
    public ZenviVik5_1_Decouple_OnSensorPrivacyListeners privacyListeners = new ZenviVik5_1_Decouple_OnSensorPrivacyListeners();

    public ZenviVikSensorPrivacyManager(Context context) {
        // Only this service is resolved here; the constructor's context is not stored.
        sensorPrivacyManager = context.getSystemService(SensorPrivacyManager.class);
    }

    private void removeBydSensorPrivacyListener(int sensorId, SensorPrivacyManager.OnSensorPrivacyChangedListener listener) throws RemoteException {
        // Passes through the sensorId given by the caller together with the platform listener
        // supplied by the holder.
        sensorPrivacyManager.removeSensorPrivacyListener(sensorId, listener);
    }

    private void addBydSensorPrivacyListener(int sensorId, SensorPrivacyManager.OnSensorPrivacyChangedListener listener) throws RemoteException {
        sensorPrivacyManager.addSensorPrivacyListener(sensorId, listener);
    }

    @Override
    public void addSensorPrivacyListener(Context context, int sensorId, IZenviVikOnSensorPrivacyListener listener) throws UnsupportedTargetPlatformException {
        // The lambda captures sensorId, so the platform listener is registered for that sensor
        // only.
        privacyListeners.addCallbackIgnoreRemoteException(
                listener, innerCallback -> addBydSensorPrivacyListener(sensorId, innerCallback));
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        // Uses the Context passed to this call, not anything kept from construction.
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
    public boolean isSensorPrivacyEnabled(Context context, int sensor) throws UnsupportedTargetPlatformException {
        // The context argument is unused; the answer comes from the stored SensorPrivacyManager.
        return sensorPrivacyManager.isSensorPrivacyEnabled(sensor);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int sensorId, IZenviVikOnSensorPrivacyListener listener) throws UnsupportedTargetPlatformException {
        privacyListeners.removeCallbackIgnoreRemoteException(
                listener, innerCallback -> removeBydSensorPrivacyListener(sensorId, innerCallback));
    }

    @Override
    public void setSensorPrivacy(Context context, int sensor, int state, boolean enabled, long time) {
        // Forwards all four values unchanged to the platform manager resolved from this call's
        // context.
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(sensor, state, enabled, time);
    }
}
