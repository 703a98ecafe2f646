/*
 * Declares a store of per-device Bluetooth records in which every call except isMobile takes a
 * ContentResolver. Callers add or remove a BluetoothDevice, read devices back as auto-connect,
 * last-connected or timed collections, and read or update a device's phone model, brand, time and
 * int parameters. Only queryLastConnectDevice and isMobile declare
 * UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.provider;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * database operation for save bluetooth device Info
 */

@SPI
public interface IZenviVikBluetoothDeviceUtils {

    /**
     * Returns a Queue, so callers take devices in queue order rather than by index.
     */
    Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver resolver);

    BluetoothDevice queryLastConnectDevice(ContentResolver resolver)
            throws UnsupportedTargetPlatformException;

    List<BluetoothDevice> queryTimerConnectDevice(ContentResolver resolver);

    boolean isMobile(BluetoothDevice dev) throws UnsupportedTargetPlatformException;

    void insertDevice(ContentResolver resolver, BluetoothDevice dev);

    void deleteDevice(ContentResolver resolver, BluetoothDevice dev);

    void updatePhoneModel(ContentResolver resolver, BluetoothDevice dev, String model);

    String getPhoneModel(ContentResolver resolver, BluetoothDevice dev);

    /**
     * Map keys are the KEY_* numbers from ZenviVikBluetoothDeviceConstants.
     */
    HashMap<Integer, Integer> queryDeviceParams(ContentResolver resolver, BluetoothDevice dev);

    /**
     * Reads one parameter by its int key, whereas queryDeviceParams returns them all in one map.
     */
    int queryDeviceParam(ContentResolver resolver, BluetoothDevice dev, int key_t);

    void updateDeviceParam(ContentResolver resolver, BluetoothDevice dev, int key, int value);

    void updateTime(ContentResolver resolver, BluetoothDevice dev, String time);

    boolean deviceExist(ContentResolver resolver, BluetoothDevice dev);

    String getPhoneBrand(ContentResolver resolver, BluetoothDevice dev);
}
