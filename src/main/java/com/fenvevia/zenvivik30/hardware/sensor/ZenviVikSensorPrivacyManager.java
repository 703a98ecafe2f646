/*
 * Adapts the ZenviVik sensor-privacy interface to the platform SensorPrivacyManager and
 * BydSensorPrivacyManager. Enabled checks and listener registration use the SensorPrivacyManager
 * fetched once in the constructor. Sensor ids, dead time, period state and setting privacy instead
 * look up BydSensorPrivacyManager from the passed Context on every call. Listeners never reach the
 * platform directly: the holder wraps each ZenviVik listener in a platform
 * OnSensorPrivacyChangedListener, and add and remove hand that wrapper to the private register and
 * unregister helpers.
 */
package com.fenvevia.zenvivik30.hardware.sensor;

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

@Singleton(singleton = true)
@Platform(versions = {
        "Di3.0_3.5UI", "Di3.0_3.0UI"
})
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {

    // Fetched once from the constructor's Context; the Context arguments of isSensorPrivacyEnabled
    // and of the listener methods are not used.
    public SensorPrivacyManager sensorPrivacyManager;

    // Per-instance holder that links each ZenviVik listener to its platform wrapper, so removal
    // can hand back the wrapper object that was registered.
    public ZenviVik3_0_OnSensorPrivacyListeners privacyListeners = new ZenviVik3_0_OnSensorPrivacyListeners();

    public ZenviVikSensorPrivacyManager(Context context) {
        sensorPrivacyManager = SensorPrivacyManager.getInstance(context);
    }

    @Override
    public void addSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {

        // The platform accepts only its own OnSensorPrivacyChangedListener, so the ZenviVik listener
        // is paired with an inner listener from the holder. That inner object is what gets
        // registered for the given sensor, and a RemoteException from registration does not reach
        // the caller.
        privacyListeners.addCallbackIgnoreRemoteException(listener, innerListener -> {
            registerPrivacyListener(sensor, innerListener);
        });
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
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
        return sensorPrivacyManager.isSensorPrivacyEnabled(sensor);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // The sensor given here is the one passed to the platform removal, together with the
        // wrapper the holder supplies for this listener; as with adding, a RemoteException is not
        // passed on to the caller.
        privacyListeners.removeCallbackIgnoreRemoteException(listener, innerListener -> {
            unregisterPrivacyListener(sensor, innerListener);
        });

    }

    @Override
    public void setSensorPrivacy(Context context, int userId, int sensor, boolean enabled, long deadTimeMillis) {
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(userId, sensor, enabled, deadTimeMillis);
    }

    // Both helpers declare RemoteException so they fit the holder lambdas, where that exception is
    // absorbed.
    private void unregisterPrivacyListener(int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener innerListener) throws RemoteException {
        sensorPrivacyManager.removeSensorPrivacyListener(sensor, innerListener);
    }

    private void registerPrivacyListener(int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener innerListener) throws RemoteException {
        sensorPrivacyManager.addSensorPrivacyListener(sensor, innerListener);
    }

    public static class ZenviVik3_0_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {

        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener listener) {
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Override
                @Keep
                public void onSensorPrivacyChanged(int sensor, boolean enabled) {
                    // Forwards the sensor and the new state unchanged; @Keep stops code shrinking
                    // from removing or renaming this callback.
                    listener.onSensorPrivacyChanged(sensor, enabled);
                }
            };
        }

    }
}
