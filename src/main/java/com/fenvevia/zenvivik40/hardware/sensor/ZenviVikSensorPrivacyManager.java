/*
 * Exposes sensor privacy state and change listeners through two platform objects. The first is the
 * SensorPrivacyManager system service, fetched once in the constructor. The second is
 * BydSensorPrivacyManager, looked up from the passed Context on every call. Adding and removing
 * listeners goes through sensorPrivacyListeners, which wraps each outer listener in a platform
 * listener and passes that inner listener to the private service helpers.
 */
package com.fenvevia.zenvivik40.hardware.sensor;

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

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {

    /**
     * Wraps each IZenviVikOnSensorPrivacyListener in a platform listener that forwards the sensor id
     * and enabled flag unchanged.
     */
    public static class ZenviVik4_0_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {
        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener outerListener) {
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int sensor, boolean enabled) {
                    outerListener.onSensorPrivacyChanged(sensor, enabled);
                }
            };
        }
    }

    public SensorPrivacyManager sensorPrivacyManager;

    public ZenviVik4_0_OnSensorPrivacyListeners sensorPrivacyListeners = new ZenviVik4_0_OnSensorPrivacyListeners();

    /**
     * The system service comes from this Context. isSensorPrivacyEnabled and both listener paths
     * use it and ignore the Context they are given.
     */
    public ZenviVikSensorPrivacyManager(Context context) {
        sensorPrivacyManager = (SensorPrivacyManager) context.getSystemService(SensorPrivacyManager.class);
    }

    private void removeListenerOnService(int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener listener) throws RemoteException  {
        sensorPrivacyManager.removeSensorPrivacyListener(sensor, listener);
    }

    private void addListenerOnService(int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener listener) throws RemoteException  {
        sensorPrivacyManager.addSensorPrivacyListener(sensor, listener);
    }

    @Override
    public void addSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // The sensor id is captured by the lambda because the holder's action receives only the
        // inner listener. This method declares no RemoteException and returns nothing, so the
        // caller gets no sign of whether registration on the service happened.
        sensorPrivacyListeners.addCallbackIgnoreRemoteException(listener, innerListener -> addListenerOnService(sensor, innerListener));
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        // The queries here, and setSensorPrivacy further down, use BydSensorPrivacyManager from
        // the passed Context instead of the stored system service, so for these calls the Context
        // argument does matter.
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
        // Unlike the queries above, this reads from the system service taken in the constructor.
        return sensorPrivacyManager.isSensorPrivacyEnabled(sensor);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // As on the add path, the sensor id is captured for the removal call, while the holder
        // supplies the platform listener that is passed to removeSensorPrivacyListener.
        sensorPrivacyListeners.removeCallbackIgnoreRemoteException(listener, innerListener -> removeListenerOnService(sensor, innerListener));
    }

    @Override
    public void setSensorPrivacy(Context context, int sensor, int source, boolean enabled, long expirationTime) {
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(sensor, source, enabled, expirationTime);
    }

}
