/*
 * Service-provider contract for per-sensor privacy. Callers set or query a sensor's privacy state
 * and deadline, list the available sensor ids, and attach or detach change listeners. Every method
 * takes a Context and may throw UnsupportedTargetPlatformException, so callers need a path for
 * platforms without support.
 */
package com.fenvevia.zenvivik.hardware.sensor;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.List;

@SPI
public interface IZenviVikSensorPrivacyManager {
    void setSensorPrivacy(Context context,
                          int sensor,
                          int source,
                          boolean sensorState,
                          long deadline) throws UnsupportedTargetPlatformException;

    List<Integer> getAvailableSensorIds(Context context) throws UnsupportedTargetPlatformException;

    void addSensorPrivacyListener(Context context,
                                  int sensor,
                                  IZenviVikOnSensorPrivacyListener listener)
            throws UnsupportedTargetPlatformException;

    /**
     * Takes the same sensor id and listener types as addSensorPrivacyListener, the matching
     * registration call.
     */
    void removeSensorPrivacyListener(Context context,
                                     int sensor,
                                     IZenviVikOnSensorPrivacyListener listener)
            throws UnsupportedTargetPlatformException;

    boolean isSensorPrivacyEnabled(Context context, int sensor)
            throws UnsupportedTargetPlatformException;

    long getSensorPrivacyDeadTime(Context context, int sensor)
            throws UnsupportedTargetPlatformException;

    /**
     * Takes a period rather than a sensor id, unlike the other queries here, and returns a long.
     */
    long getSensorStateForPeriod(Context context, int period)
            throws UnsupportedTargetPlatformException;
}
