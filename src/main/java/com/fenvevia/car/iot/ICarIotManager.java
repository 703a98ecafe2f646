/*
 * Declares the calls to register and drop a listener, read or control an IoT device through an
 * AutoiotSetting, and list device ids.
 */
package com.fenvevia.car.iot;

import android.os.RemoteException;

import com.fenvevia.car.iot.converter.AutoiotSetting;

import java.util.List;

public interface ICarIotManager {

    void registerListener(ICarIotManagerCallback callback);

    void unregisterListener();

    boolean getIotDeviceInfo(AutoiotSetting setting);

    boolean controlIotDevice(AutoiotSetting setting);

    List<String> getDeviceList() throws RemoteException;

}
