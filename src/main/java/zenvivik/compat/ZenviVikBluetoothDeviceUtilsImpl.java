/*
 * Implements the platform Bluetooth device interface by passing every call straight to the
 * matching static RemoteDeiviceUtils method, with the ContentResolver, device and other arguments
 * unchanged. It holds no state of its own, so all results and side effects come from
 * RemoteDeiviceUtils. The annotations bind it to one platform version and mark it as a singleton.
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
 * Registered for platform version Di5.0_5.0UI with isDecoupled false. No constructor is declared,
 * so the default no-argument one applies.
 */
@Platform(versions = {"Di5.0_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class ZenviVikBluetoothDeviceUtilsImpl implements IZenviVikBluetoothDeviceUtils {


    @Override
    public void deleteDevice(ContentResolver resolver, BluetoothDevice device) {
        RemoteDeiviceUtils.deleteDevice(resolver,device);
    }

    @Override
    public boolean deviceExist(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.deviceExist(resolver, device);
    }

    @Override
    public String getPhoneBrand(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneBrand(resolver, device);
    }

    @Override
    public String getPhoneModel(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneModel(resolver, device);
    }

    @Override
    public void insertDevice(ContentResolver resolver, BluetoothDevice device) {
        RemoteDeiviceUtils.insertDevice(resolver, device);
    }

    @Override
    public boolean isMobile(BluetoothDevice device) {
        return RemoteDeiviceUtils.isMobile(device);
    }

    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver resolver) {
        // Delegates to the method spelled queryAuoConnectDevice and returns its queue as received.
        return RemoteDeiviceUtils.queryAuoConnectDevice(resolver);
    }

    @Override
    public int queryDeviceParam(ContentResolver resolver, BluetoothDevice device, int type) {
        // type picks which stored parameter is read, and the int comes back unchanged from
        // RemoteDeiviceUtils.
        return RemoteDeiviceUtils.queryDeviceParam(resolver, device, type);
    }

    @Override
    public HashMap<Integer, Integer> queryDeviceParams(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.queryDeviceParams(resolver, device);
    }

    @Override
    public BluetoothDevice queryLastConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryLastConnectDevice(resolver);
    }

    @Override
    public List<BluetoothDevice> queryTimerConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryTimerConnectDevice(resolver);
    }

    @Override
    public void updateDeviceParam(ContentResolver resolver, BluetoothDevice device, int type, int param) {
        // Writes param under the given type for this device through the resolver, with no checks
        // here.
        RemoteDeiviceUtils.updateDeviceParam(resolver, device, type, param);
    }

    @Override
    public void updatePhoneModel(ContentResolver resolver, BluetoothDevice device, String model) {
        RemoteDeiviceUtils.updatePhoneModel(resolver, device, model);
    }

    @Override
    public void updateTime(ContentResolver resolver, BluetoothDevice device, String time) {
        RemoteDeiviceUtils.updateTime(resolver, device, time);
    }


}
