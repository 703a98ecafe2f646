/*
 * Bridges ZenviVik sensor privacy calls onto the platform SensorPrivacyManager and
 * BydSensorPrivacyManager. Listeners pass through privacyListeners, which wraps each one in a
 * platform OnSensorPrivacyChangedListener before it is added to or removed from privacyManager.
 * isSensorPrivacyEnabled uses the manager fetched in the constructor. The other queries and
 * setSensorPrivacy look up BydSensorPrivacyManager from the context given on each call.
 */
package com.fenvevia.zenvivik_ries.hardware.sensor;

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

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikSensorPrivacyManager implements IZenviVikSensorPrivacyManager {

    public SensorPrivacyManager privacyManager;
    public ZenviVik_ries_OnSensorPrivacyListeners privacyListeners;

    // The context is used only here, to fetch the SensorPrivacyManager that the listener calls and
    // isSensorPrivacyEnabled reuse.
    public ZenviVikSensorPrivacyManager(Context context) {
        privacyListeners = new ZenviVik_ries_OnSensorPrivacyListeners();
        privacyManager = SensorPrivacyManager.getInstance(context);
    }

    @Override
    public void addSensorPrivacyListener(Context context, int i, IZenviVikOnSensorPrivacyListener onSensorPrivacyListener) {
        // This method declares no checked exception, so the holder variant used here must keep the
        // RemoteException declared by registerPrivacyListener from reaching the caller; the
        // context argument is unused.
        privacyListeners.addCallbackIgnoreRemoteException(onSensorPrivacyListener, inner -> {
            registerPrivacyListener(i, inner);
        });
    }

    private void registerPrivacyListener(int i, SensorPrivacyManager.OnSensorPrivacyChangedListener onSensorPrivacyChangedListener) throws RemoteException {
        privacyManager.addSensorPrivacyListener(i, onSensorPrivacyChangedListener);
    }

    @Override
    public List<Integer> getAvailableSensorIds(Context context) {
        return BydSensorPrivacyManager.getInstance(context).getAvailableSensorIds();
    }

    @Override
    public long getSensorPrivacyDeadTime(Context context, int userId) {
        return BydSensorPrivacyManager.getInstance(context).getSensorPrivacyDeadTime(userId);
    }

    @Override
    public long getSensorStateForPeriod(Context context, int i) {
        return BydSensorPrivacyManager.getInstance(context).getSensorStateForPeriod(i);
    }

    @Override
    public boolean isSensorPrivacyEnabled(Context context, int i) {
        // Reads from the manager cached at construction; the context argument is ignored.
        return privacyManager.isSensorPrivacyEnabled(i);
    }

    @Override
    public void removeSensorPrivacyListener(Context context, int i, IZenviVikOnSensorPrivacyListener onSensorPrivacyListener) {
        // Removal mirrors addSensorPrivacyListener: the holder supplies the platform listener for
        // this ZenviVik listener, which is removed under sensor id i, so callers pass the same id
        // they added with.
        privacyListeners.removeCallbackIgnoreRemoteException(onSensorPrivacyListener, inner -> {
            unregisterPrivacyListener(i, inner);
        });
    }

    private void unregisterPrivacyListener(int i, SensorPrivacyManager.OnSensorPrivacyChangedListener onSensorPrivacyChangedListener) throws RemoteException {
        privacyManager.removeSensorPrivacyListener(i, onSensorPrivacyChangedListener);
    }

    @Override
    public void setSensorPrivacy(Context context, int i, int i1, boolean enable, long l) {
        // All four values go to the platform call unchanged and in the same order.
        BydSensorPrivacyManager.getInstance(context).setSensorPrivacy(i, i1, enable, l);
    }

    // Pairs each ZenviVik listener with the platform listener created for it; add and remove both
    // rely on this pairing.
    public static class ZenviVik_ries_OnSensorPrivacyListeners extends ZenviVikCallbackHolders<IZenviVikOnSensorPrivacyListener, SensorPrivacyManager.OnSensorPrivacyChangedListener> {

        @Override
        public SensorPrivacyManager.OnSensorPrivacyChangedListener createInnerCallback(IZenviVikOnSensorPrivacyListener zenviVikCallback) {
            // Each ZenviVik listener gets its own platform listener, which relays the sensor id and
            // new state unchanged.
            return new SensorPrivacyManager.OnSensorPrivacyChangedListener() {
                @Keep
                @Override
                public void onSensorPrivacyChanged(int i, boolean b) {
                    zenviVikCallback.onSensorPrivacyChanged(i, b);
                }
            };
        }
    }
}
