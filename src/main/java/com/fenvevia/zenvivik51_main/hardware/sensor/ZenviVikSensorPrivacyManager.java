/*
 * Exposes sensor privacy queries, privacy changes and change listeners through
 * IZenviVikSensorPrivacyManager. Queries and setSensorPrivacy look up a manager from the Context
 * passed to each call. Listeners are wrapped by sensorPrivacyListeners and added or removed
 * through the static helpers, which call SensorPrivacyManager with the sensor id given.
 */
package com.fenvevia.zenvivik51_main.hardware.sensor;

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

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {
    public SensorPrivacyManager sensorPrivacyManager;
    public ZenviVikSensorPrivacyManager(Context context) {
        // Filled through the standard getSystemService lookup; the methods shown use the context
        // argument of each call instead.
        this.sensorPrivacyManager = context.getSystemService(SensorPrivacyManager.class);
    }

    /**
     * Shared by add and remove, so both operate on the same set of wrapped listeners.
     */
    public ZenviVik5_1_OnSensorPrivacyListeners sensorPrivacyListeners = new ZenviVik5_1_OnSensorPrivacyListeners();


    /**
     * Adapts each IZenviVikOnSensorPrivacyListener to a platform OnSensorPrivacyChangedListener that
     * passes the sensor id and flag through unchanged.
     */
    public static class ZenviVik5_1_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {
        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener zenviVikObjectCallback) {
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int sensorId, boolean i) {
                    // Forwards the sensor id and flag as received.
                    zenviVikObjectCallback.onSensorPrivacyChanged(sensorId, i);
                }
            };
        }
    }

    @Override
    public void addSensorPrivacyListener(Context context, int i, IZenviVikOnSensorPrivacyListener listener) {
        // The context and sensor id are captured in the lambda, and the platform listener it
        // receives is registered for that id.
        sensorPrivacyListeners.addCallbackIgnoreRemoteException(listener, (innerCallback) -> addSensorPrivacyListenerInternal(context, i, innerCallback));
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        return BydSensorPrivacyManager.getInstance(context).getAvailableSensorIds();
    }

    @Override
    public long getSensorPrivacyDeadTime(Context context, int i) {
        return BydSensorPrivacyManager.getInstance(context).getSensorPrivacyDeadTime(i);
    }

    @Override
    public long getSensorStateForPeriod(Context context, int i) {
        return BydSensorPrivacyManager.getInstance(context).getSensorStateForPeriod(i);
    }

    @Override
    public boolean isSensorPrivacyEnabled(Context context, int i) {
        // Unlike the other queries, this one reads the standard SensorPrivacyManager rather than
        // the extended manager.
        return SensorPrivacyManager.getInstance(context).isSensorPrivacyEnabled(i);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int i, IZenviVikOnSensorPrivacyListener listener) {
        // Removal uses the context and id given here, not those from registration, so pass the
        // same ones used when adding.
        sensorPrivacyListeners.removeCallbackIgnoreRemoteException(listener, (innerCallback) -> removeSensorPrivacyListenerInternal(context, i, innerCallback));
    }

    @Override
    public void setSensorPrivacy(Context context, int i, int i2, boolean z, long i3) {
        // All four values are forwarded in the order received.
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(i, i2, z, i3);
    }

    /**
     * Static and declaring RemoteException so it fits the holder's registration lambda; it keeps
     * no state of its own.
     */
    public static void addSensorPrivacyListenerInternal(Context context, int i, SensorPrivacyManager.OnSensorPrivacyChangedListener onSensorPrivacyChangedListener) throws RemoteException {
        SensorPrivacyManager.getInstance(context).addSensorPrivacyListener(i, onSensorPrivacyChangedListener);
    }

    public static void removeSensorPrivacyListenerInternal(Context context, int i, SensorPrivacyManager.OnSensorPrivacyChangedListener onSensorPrivacyChangedListener) throws RemoteException {
        SensorPrivacyManager.getInstance(context).removeSensorPrivacyListener(i, onSensorPrivacyChangedListener);
    }
}
