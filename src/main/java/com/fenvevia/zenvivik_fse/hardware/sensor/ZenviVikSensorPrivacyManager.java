/*
 * Adapts sensor privacy queries and listeners to the ZenviVik interface. Listeners pass through
 * listenerHolders, whose createInnerCallback wraps each ZenviVik listener in a platform
 * OnSensorPrivacyChangedListener; the static addListener and removeListener then hand that wrapper
 * to SensorPrivacyManager for one sensor. The id, dead-time and period queries and
 * setSensorPrivacy use BydSensorPrivacyManager resolved from the application context stored at
 * construction. Listener calls and isSensorPrivacyEnabled resolve SensorPrivacyManager from the
 * context the caller passes.
 */
package com.fenvevia.zenvivik_fse.hardware.sensor;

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

@Platform(versions = {"FSE_RUI","FSE_5.0UI","FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager  implements IZenviVikSensorPrivacyManager {
    public SensorPrivacyManager sensorPrivacyManager;
    public Context context;
    public ZenviVik_fse_OnSensorPrivacyListeners listenerHolders = new ZenviVik_fse_OnSensorPrivacyListeners();

    public ZenviVikSensorPrivacyManager(Context context) {
        // Keeping the application context rather than the caller's context means the stored
        // reference is not tied to an activity's lifetime.
        this.context = context.getApplicationContext();
        this.sensorPrivacyManager = this.context.getSystemService(SensorPrivacyManager.class);
    }

    public static class ZenviVik_fse_OnSensorPrivacyListeners
            extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {

        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener listener) {
            // Each platform change is passed to the ZenviVik listener with sensor and enabled
            // unchanged. @Keep stops shrinking tools from removing or renaming a method that only
            // the platform calls.
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int sensor, boolean enabled) {
                    listener.onSensorPrivacyChanged(sensor, enabled);
                }
            };
        }
    }

    @Override
    public void addSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // The IgnoreRemoteException variant lets the lambda throw RemoteException without this
        // method declaring it. The lambda receives the platform-typed wrapper, not the ZenviVik
        // listener.
        listenerHolders.addCallbackIgnoreRemoteException(listener, it -> addListener(context, sensor, it));
    }

    // Resolves the manager from the given context on each call rather than using the
    // sensorPrivacyManager field.
    public static void addListener(Context context, int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener it) throws RemoteException {
        SensorPrivacyManager.getInstance(context).addSensorPrivacyListener(sensor, it);
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        // These BydSensorPrivacyManager calls use the context stored at construction; the context
        // argument does not reach the platform.
        return BydSensorPrivacyManager.getInstance(this.context).getAvailableSensorIds();
    }

    @Override
    public long getSensorPrivacyDeadTime(Context context, int sensor) {
        return BydSensorPrivacyManager.getInstance(this.context).getSensorPrivacyDeadTime(sensor);
    }

    @Override
    public long getSensorStateForPeriod(Context context, int period) {
        return BydSensorPrivacyManager.getInstance(this.context).getSensorStateForPeriod(period);
    }

    @Override
    public boolean isSensorPrivacyEnabled(Context context, int state) {
        // The manager comes from the caller's context, and the int argument goes to
        // isSensorPrivacyEnabled unchanged.
        return SensorPrivacyManager.getInstance(context).isSensorPrivacyEnabled(state);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // Removal also goes through the holder, so the lambda gets a platform listener, not the
        // ZenviVik listener itself.
        listenerHolders.removeCallbackIgnoreRemoteException(listener,it -> removeListener(context, sensor, it));
    }

    public static void removeListener(Context context, int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener it) throws RemoteException {
        SensorPrivacyManager.getInstance(context).removeSensorPrivacyListener(sensor, it);
    }

    @Override
    public void setSensorPrivacy(Context context, int sensor, int userId, boolean enabled, long deadTime) {
        // sensor, userId, enabled and deadTime are passed in the same order and unchanged.
        BydSensorPrivacyManager.getInstance(this.context).setSensorPrivacy(sensor, userId, enabled, deadTime);
    }
}
