/*
 * Adapts sensor privacy queries, settings and change listeners to IZenviVikSensorPrivacyManager.
 * Each ZenviVik listener is wrapped in a framework OnSensorPrivacyChangedListener through a
 * callback holder. The wrapper is registered per sensor via SensorPrivacyManager.getInstance, so
 * removal must use the same listener and sensor. Available ids, dead time, period state and
 * setting privacy go through the platform sensor privacy manager with the stored application
 * context, while the enabled check uses the caller's context.
 */
package com.fenvevia.zenvivik_DiR.hardware.sensor;

import android.content.Context;
import android.hardware.BydSensorPrivacyManager;
import android.hardware.SensorPrivacyManager;
import android.os.Build;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikOnSensorPrivacyListener;
import com.fenvevia.zenvivik.hardware.sensor.IZenviVikSensorPrivacyManager;

import java.util.List;

import zenvivik.compat.Singleton;

/**
 * DiR_RUI 平台传感器隐私管理服务实现
 */
@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {

    public ZenviVikSensorPrivacyManager(Context context) {
        // Keeping the application context means the instance does not hold onto a shorter-lived
        // context passed by the caller.
        this.context = context.getApplicationContext();
        // The SensorPrivacyManager system service is only looked up from API 31; on older releases
        // the field stays null.
        if (Build.VERSION.SDK_INT >= 31) {
            sensorPrivacyManager = this.context.getSystemService(SensorPrivacyManager.class);
        }

    }

    public Context context;

    public SensorPrivacyManager sensorPrivacyManager;
    public ZenviVikDiR_OnSensorPrivacyListeners callbacks = new ZenviVikDiR_OnSensorPrivacyListeners();

    /**
     * Maps each IZenviVikOnSensorPrivacyListener to the framework listener type that the static
     * add and remove helpers register.
     */
    public static class ZenviVikDiR_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {

        /**
         * Forwards the sensor id and the new enabled state unchanged to the ZenviVik listener.
         */
        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener callback) {
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int i, boolean b) {
                    callback.onSensorPrivacyChanged(i, b);
                }
            };
        }
    }

    /**
     * Static so the holder lambda can call it with the caller's context; each call fetches the
     * manager through getInstance rather than reading the sensorPrivacyManager field.
     */
    public static void addPrivacyListener(Context context, int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener listener) throws RemoteException {
        SensorPrivacyManager.getInstance(context).addSensorPrivacyListener(sensor, listener);
    }

    public static void removePrivacyListener(Context context, int sensor, SensorPrivacyManager.OnSensorPrivacyChangedListener listener) throws RemoteException {
        SensorPrivacyManager.getInstance(context).removeSensorPrivacyListener(sensor, listener);
    }


    
    
    
    @Override
    public void addSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // The sensor id is captured by the lambda, so the ZenviVik listener is registered for that
        // sensor only.
        callbacks.addCallbackIgnoreRemoteException(listener, callback -> addPrivacyListener(context, sensor, callback));
    }

    
    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        // Reads this.context, the application context from the constructor, not the context
        // argument.
        return BydSensorPrivacyManager.getInstance(this.context).getAvailableSensorIds();
    }

    
    
    
    @Override
    public long getSensorPrivacyDeadTime(Context context, int i) {
        return BydSensorPrivacyManager.getInstance(this.context).getSensorPrivacyDeadTime(i);
    }

    
    
    @Override
    public long getSensorStateForPeriod(Context context, int i) {
        return BydSensorPrivacyManager.getInstance(this.context).getSensorStateForPeriod(i);
    }

    
    
    @Override
    public boolean isSensorPrivacyEnabled(Context context, int i) {
        return SensorPrivacyManager.getInstance(context).isSensorPrivacyEnabled(i);
    }

    
    
    
    @Override
    public void removeSensorPrivacyListener(Context context, int sensor, IZenviVikOnSensorPrivacyListener listener) {
        // Pass the same sensor and listener used when adding; the holder supplies the inner
        // listener for removal.
        callbacks.removeCallbackIgnoreRemoteException(listener, callback -> removePrivacyListener(context, sensor, callback));
    }

    
    
    @Override
    public void setSensorPrivacy(Context context, int i, int i1, boolean b, long l) {
        // All four arguments are forwarded in order to the platform manager.
        BydSensorPrivacyManager.getInstance(this.context).setSensorPrivacy(i, i1, b, l);
    }
}
