/*
 * Callback taking a sensor id and its new boolean privacy state, registered per sensor through
 * IZenviVikSensorPrivacyManager.
 */
package com.fenvevia.zenvivik.hardware.sensor;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikOnSensorPrivacyListener {
    void onSensorPrivacyChanged(int sensor, boolean sensorState);
}
