/*
 * Adapts Bluetooth remote-device record operations to the IZenviVikBluetoothDeviceUtils interface
 * by forwarding every call unchanged to the static methods of RemoteDeiviceUtils. Each method
 * passes its ContentResolver, BluetoothDevice and any extra arguments straight through and returns
 * whatever the platform call returns. Results, null handling and failures therefore all come from
 * RemoteDeiviceUtils. The class holds no fields, so no state is shared between calls.
 */
package zenvivik.compat;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.provider.RemoteDeiviceUtils;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikBluetoothDeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * Platform ties this implementation to the two listed UI versions, and Singleton marks it for one
 * shared instance; with no fields, sharing it carries nothing from one caller to the next.
 */
@Platform(isDecoupled = false, versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class BluetoothDeviceUtilsImpl4 implements IZenviVikBluetoothDeviceUtils {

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

    @Override
    public boolean isMobile(BluetoothDevice bluetoothDevice) {
        return RemoteDeiviceUtils.isMobile(bluetoothDevice);
    }

    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver contentResolver) {
        // The interface method queryAutoConnectDevice maps onto
        // RemoteDeiviceUtils.queryAuoConnectDevice, and the Queue it returns is handed back
        // directly.
        return RemoteDeiviceUtils.queryAuoConnectDevice(contentResolver);
    }

    @Override
    public int queryDeviceParam(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, int param) {
        // Reads the single value stored under the param key for this device; queryDeviceParams
        // returns every key and value for the device as one map instead.
        return RemoteDeiviceUtils.queryDeviceParam(contentResolver, bluetoothDevice, param);
    }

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
    public void updateDeviceParam(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, int param, int value) {
        // Writes value under the param key for this device and is the write counterpart of
        // queryDeviceParam.
        RemoteDeiviceUtils.updateDeviceParam(contentResolver, bluetoothDevice, param, value);
    }

    @Override
    public void updatePhoneModel(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, String model) {
        RemoteDeiviceUtils.updatePhoneModel(contentResolver, bluetoothDevice, model);
    }

    @Override
    public void updateTime(ContentResolver contentResolver, BluetoothDevice bluetoothDevice, String time) {
        RemoteDeiviceUtils.updateTime(contentResolver, bluetoothDevice, time);
    }
}
