/*
 * Adapts the Bluetooth device-record interface for FSE platforms by forwarding most calls, with
 * their arguments unchanged, to the platform's RemoteDeiviceUtils, which reads and writes device
 * records through the given ContentResolver. Phone brand and model are not available here:
 * getPhoneBrand, getPhoneModel and updatePhoneModel throw UnsupportedTargetPlatformException
 * instead of delegating. The class keeps no state of its own.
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

@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"}, isDecoupled = false)
public class FseBluetoothDeviceUtils implements IZenviVikBluetoothDeviceUtils {
    @Override
    public void deleteDevice(ContentResolver resolver, BluetoothDevice device) {
        RemoteDeiviceUtils.deleteDevice(resolver, device);
    }

    @Override
    public boolean deviceExist(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.deviceExist(resolver, device);
    }

    // Throws before touching the resolver, so code shared across platforms must catch this or skip
    // the brand lookup on FSE.
    @Override
    public String getPhoneBrand(ContentResolver resolver, BluetoothDevice device) {
        throw new UnsupportedTargetPlatformException("fse 平台不支持该接口");
    }

    @Override
    public String getPhoneModel(ContentResolver resolver, BluetoothDevice device) {
        throw new UnsupportedTargetPlatformException("fse 平台不支持该接口");
    }

    @Override
    public void insertDevice(ContentResolver resolver, BluetoothDevice device) {
        RemoteDeiviceUtils.insertDevice(resolver, device);
    }

    @Override
    public boolean isMobile(BluetoothDevice device) {
        return RemoteDeiviceUtils.isMobile(device);
    }

    // Returns the queue RemoteDeiviceUtils builds, without reordering or filtering it here.
    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryAuoConnectDevice(resolver);
    }

    // Reads the single parameter selected by item; queryDeviceParams below fetches the device's
    // parameters as an Integer-to-Integer map in one call.
    @Override
    public int queryDeviceParam(ContentResolver resolver, BluetoothDevice device, int item) {
        return RemoteDeiviceUtils.queryDeviceParam(resolver, device, item);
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

    // Write counterpart of queryDeviceParam: the same item code selects which parameter receives
    // value.
    @Override
    public void updateDeviceParam(ContentResolver resolver, BluetoothDevice device, int item, int value) {
        RemoteDeiviceUtils.updateDeviceParam(resolver, device, item, value);
    }

    @Override
    public void updatePhoneModel(ContentResolver resolver, BluetoothDevice device, String phoneModel) {
        throw new UnsupportedTargetPlatformException("fse 平台不支持该接口");
    }

    // collectTime is passed on as a string, with no parsing or validation here.
    @Override
    public void updateTime(ContentResolver resolver, BluetoothDevice device, String collectTime) {
        RemoteDeiviceUtils.updateTime(resolver, device, collectTime);
    }

}
