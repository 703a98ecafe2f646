/*
 * Receives the outcome of device info reads and control commands, each with an int status.
 */
package com.fenvevia.car.iot;

import com.fenvevia.car.iot.converter.AutoiotSetting;

public interface ICarIotManagerCallback {

    void getIotDeviceInfoCallback(AutoiotSetting setting, int status);

    void controlIotDeviceCallback(AutoiotSetting setting, int status);

}
