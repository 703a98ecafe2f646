/*
 * Exposes the device-record operations of the Bluetooth helper interface by forwarding each of its
 * fourteen methods unchanged to the matching static method of RemoteDeiviceUtils. Each call passes
 * through the caller's ContentResolver and BluetoothDevice. No state is kept, so calls can come in
 * any order, and results, nulls and exceptions are whatever the helper produces. Reads cover
 * existence, phone brand and model, integer parameters, and the auto-connect, last-connected and
 * timer-connect devices. Writes insert or delete a device, or update a parameter, the model or a
 * time string.
 */
package zenvivik.compat;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.provider.RemoteDeiviceUtils;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikBluetoothDeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;

@Platform(isDecoupled = false, versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton=true)
public class BluetoothDeviceUtilsImpl3 implements IZenviVikBluetoothDeviceUtils {
    @Override
    public void deleteDevice(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        RemoteDeiviceUtils.deleteDevice(contentResolver, bluetoothDevice);
    }

    @Override
    public boolean deviceExist(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        return RemoteDeiviceUtils.deviceExist(contentResolver, bluetoothDevice);
    }

    @Override
    public String getPhoneBrand(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        return RemoteDeiviceUtils.getPhoneBrand(contentResolver, bluetoothDevice);
    }

    @Override
    public String getPhoneModel(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        return RemoteDeiviceUtils.getPhoneModel(contentResolver, bluetoothDevice);
    }

    @Override
    public void insertDevice(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        RemoteDeiviceUtils.insertDevice(contentResolver, bluetoothDevice);
    }

    // Unlike the other methods, this one needs no ContentResolver. It declares
    // UnsupportedTargetPlatformException, but this class never throws it itself.
    @Override
    public boolean isMobile(BluetoothDevice bluetoothDevice) throws UnsupportedTargetPlatformException {
        return RemoteDeiviceUtils.isMobile(bluetoothDevice);
    }

    // Returns the helper's Queue as it is; its order and its emptiness are set by
    // RemoteDeiviceUtils.queryAuoConnectDevice.
    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver contentResolver) {
        return RemoteDeiviceUtils.queryAuoConnectDevice(contentResolver);
    }

    @Override
    public int queryDeviceParam(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, int paramKey) {
        return RemoteDeiviceUtils.queryDeviceParam(contentResolver, bluetoothDevice, paramKey);
    }

    // Returns the helper's Integer-to-Integer map for the device, whereas queryDeviceParam reads a
    // single int for one paramKey.
    @Override
    public HashMap<Integer, Integer> queryDeviceParams(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        return RemoteDeiviceUtils.queryDeviceParams(contentResolver, bluetoothDevice);
    }

    @Override
    public BluetoothDevice queryLastConnectDevice(ContentResolver contentResolver) {
        return RemoteDeiviceUtils.queryLastConnectDevice(contentResolver);
    }

    @Override
    public List<BluetoothDevice> queryTimerConnectDevice(ContentResolver contentResolver) {
        return RemoteDeiviceUtils.queryTimerConnectDevice(contentResolver);
    }

    @Override
    public void updateDeviceParam(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, int paramKey, int value) {
        RemoteDeiviceUtils.updateDeviceParam(contentResolver, bluetoothDevice, paramKey, value);
    }

    @Override
    public void updatePhoneModel(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, String phoneModel) {
        RemoteDeiviceUtils.updatePhoneModel(contentResolver, bluetoothDevice, phoneModel);
    }

    // The time is passed along as a String; this class does no parsing or formatting of it.
    @Override
    public void updateTime(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, String time) {
        RemoteDeiviceUtils.updateTime(contentResolver, bluetoothDevice, time);
    }
}
