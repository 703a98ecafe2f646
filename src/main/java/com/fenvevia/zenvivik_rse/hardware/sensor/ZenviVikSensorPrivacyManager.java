/*
 * Adapts the platform sensor-privacy APIs to the ZenviVik interface. Enabled-state queries and
 * listener add/remove go through the SensorPrivacyManager obtained once in the constructor. Sensor
 * ids, dead time, period state and setting privacy go through a BydSensorPrivacyManager fetched
 * from the passed Context on each call. Listeners are wrapped by the holder, which hands the
 * platform-side listener to the private add/remove helpers together with the sensor id.
 */
package com.fenvevia.zenvivik_rse.hardware.sensor;

import android.content.Context;
import android.hardware.BydSensorPrivacyManager;
import android.hardware.SensorPrivacyManager;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikOnSensorPrivacyListener;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager;

import java.util.List;

import zenvivik.compat.Singleton;

@Singleton(singleton =true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {
    public SensorPrivacyManager sensorPrivacyManager;

    public ZenviVikSensorPrivacyManager(Context context) {
        // getInstance receives the constructor's Context. A Context passed to a later method does
        // not change which instance this field holds.
        sensorPrivacyManager = SensorPrivacyManager.getInstance(context);
    }

    // Adapts each IZenviVikOnSensorPrivacyListener to the platform OnSensorPrivacyChangedListener.
    // Sensor id and enabled flag are passed through unchanged.
    public static class ZenviVik_rse_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener>{
        @NonNull
        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(@NonNull IZenviVikOnSensorPrivacyListener outterCallback) {
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener(){

                @Override
                @Keep
                public void onSensorPrivacyChanged(int sensor, boolean enabled) {
                    outterCallback.onSensorPrivacyChanged(sensor,enabled);
                }
            };
        }
    }

    public ZenviVik_rse_OnSensorPrivacyListeners privacyListeners = new ZenviVik_rse_OnSensorPrivacyListeners();

    @Override
    public void addSensorPrivacyListener(Context context, int id, IZenviVikOnSensorPrivacyListener listener) {
        // The lambda captures the sensor id, so the platform listener is tied to that one sensor,
        // and removal must use the same id and listener. Nothing is returned, so a failed
        // registration is not visible to the caller.
        privacyListeners.addCallbackIgnoreRemoteException(listener, (callback)-> addPrivacyListener(id, callback));
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        // Returns the list exactly as BydSensorPrivacyManager gives it; no copy or null check is
        // made here.
        return BydSensorPrivacyManager.getInstance(context).getAvailableSensorIds();
    }

    @Override
    public long getSensorPrivacyDeadTime(Context context, int id) {
        return BydSensorPrivacyManager.getInstance(context).getSensorPrivacyDeadTime(id);
    }

    @Override
    public long getSensorStateForPeriod(Context context, int id) {
        return BydSensorPrivacyManager.getInstance(context).getSensorStateForPeriod(id);
    }

    @Override
    public boolean isSensorPrivacyEnabled(Context context, int id) {
        // The Context argument is not used here; the manager cached by the constructor answers.
        return sensorPrivacyManager.isSensorPrivacyEnabled(id);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int id, IZenviVikOnSensorPrivacyListener listener) {
        privacyListeners.removeCallbackIgnoreRemoteException(listener, (callback)-> removePrivacyListener(id, callback));
    }

    @Override
    public void setSensorPrivacy(Context context, int id, int userId, boolean enabled, long timeout) {
        // All four values are passed through in the same order, with no range checks on id, userId
        // or timeout here.
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(id, userId, enabled, timeout);
    }

    private void addPrivacyListener(int id, SensorPrivacyManager.OnSensorPrivacyChangedListener callback) throws RemoteException{
        sensorPrivacyManager.addSensorPrivacyListener(id, callback);
    }

    private void removePrivacyListener(int id, SensorPrivacyManager.OnSensorPrivacyChangedListener callback) throws RemoteException{
        sensorPrivacyManager.removeSensorPrivacyListener(id, callback);
    }
}
