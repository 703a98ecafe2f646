/*
 * Adapts the framework's RemoteDeiviceUtils static helpers to the IZenviVikBluetoothDeviceUtils
 * interface for the platform version listed in @Platform. Every method forwards its
 * ContentResolver, BluetoothDevice and other arguments unchanged and returns whatever the helper
 * returns. Null handling, errors and the meaning of parameter keys therefore all come from
 * RemoteDeiviceUtils. The class holds no state of its own, so its calls need no particular order.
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

@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class BluetoothDeviceManager implements IZenviVikBluetoothDeviceUtils {
    @Override
    public void deleteDevice(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        RemoteDeiviceUtils.deleteDevice(contentResolver, bluetoothDevice);
    }

    @Override
    public boolean deviceExist(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        return RemoteDeiviceUtils.deviceExist(contentResolver, bluetoothDevice);
    }

    @Override
    public String getPhoneBrand(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneBrand(resolver, device);
    }

    @Override
    public String getPhoneModel(ContentResolver contentResolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneModel(contentResolver, device);
    }

    // Inserts without calling deviceExist first, so whether a repeated insert for the same device
    // adds a duplicate depends entirely on the helper.
    @Override
    public void insertDevice(ContentResolver contentResolver, BluetoothDevice bluetoothDevice) {
        RemoteDeiviceUtils.insertDevice(contentResolver, bluetoothDevice);
    }

    @Override
    public boolean isMobile(BluetoothDevice device) {
        return RemoteDeiviceUtils.isMobile(device);
    }

    // The helper's Queue is returned as is, so the order in which callers poll devices is whatever
    // RemoteDeiviceUtils built.
    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryAuoConnectDevice(resolver);
    }

    @Override
    public int queryDeviceParam(ContentResolver resolver, BluetoothDevice device, int param) {
        return RemoteDeiviceUtils.queryDeviceParam(resolver, device, param);
    }

    @Override
    public HashMap<Integer, Integer> queryDeviceParams(ContentResolver resolver,
            BluetoothDevice device) {
        return RemoteDeiviceUtils.queryDeviceParams(resolver, device);
    }

    @Override
    public BluetoothDevice queryLastConnectDevice(ContentResolver contentResolver) {
        return RemoteDeiviceUtils.queryLastConnectDevice(contentResolver);
    }

    @Override
    public List<BluetoothDevice> queryTimerConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryTimerConnectDevice(resolver);
    }

    // i and i1 are passed in the same positions, so their meaning is defined by
    // RemoteDeiviceUtils.updateDeviceParam.
    @Override
    public void updateDeviceParam(ContentResolver contentResolver, BluetoothDevice bluetoothDevice,
            int i, int i1) {
        RemoteDeiviceUtils.updateDeviceParam(contentResolver, bluetoothDevice, i, i1);
    }

    @Override
    public void updatePhoneModel(ContentResolver contentResolver, BluetoothDevice bluetoothDevice,
            String s) {
        RemoteDeiviceUtils.updatePhoneModel(contentResolver, bluetoothDevice, s);
    }

    // The time string is forwarded without parsing or format checks, so any validation happens in
    // the helper.
    @Override
    public void updateTime(ContentResolver resolver, BluetoothDevice device, String time) {
        RemoteDeiviceUtils.updateTime(resolver, device, time);
    }
}
