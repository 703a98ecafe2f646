/*
 * Implements IZenviVikBluetoothDeviceUtils by forwarding each call, with the same arguments, to
 * the matching static method of RemoteDeiviceUtils and returning its result unchanged. The class
 * keeps no state, so calls need no particular order. Every method except isMobile takes the
 * caller's ContentResolver and passes it straight through.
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

@Platform(isDecoupled = false, versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class BluetoothDeviceUtilsImpl implements IZenviVikBluetoothDeviceUtils {

    @Override
    public void deleteDevice(final ContentResolver c, final BluetoothDevice device) {
        RemoteDeiviceUtils.deleteDevice(c, device);
    }

    @Override
    public boolean deviceExist(final ContentResolver c, final BluetoothDevice device) {
        return RemoteDeiviceUtils.deviceExist(c, device);
    }

    @Override
    public String getPhoneBrand(final ContentResolver c, final BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneBrand(c, device);
    }

    @Override
    public String getPhoneModel(final ContentResolver c, final BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneModel(c, device);
    }

    @Override
    public void insertDevice(final ContentResolver c, final BluetoothDevice device) {
        RemoteDeiviceUtils.insertDevice(c, device);
    }

    @Override
    public boolean isMobile(final BluetoothDevice device) {
        // The only method that needs no ContentResolver; it works from the BluetoothDevice alone.
        return RemoteDeiviceUtils.isMobile(device);
    }

    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(final ContentResolver c) {
        // The platform method is spelled queryAuoConnectDevice; the returned Queue is handed back
        // as is.
        return RemoteDeiviceUtils.queryAuoConnectDevice(c);
    }

    @Override
    public int queryDeviceParam(final ContentResolver c, final BluetoothDevice device, final int device_parm) {
        // device_parm is passed through unchanged; queryDeviceParams below returns a HashMap of
        // Integer to Integer instead of one value.
        return RemoteDeiviceUtils.queryDeviceParam(c, device, device_parm);
    }

    @Override
    public HashMap<Integer, Integer> queryDeviceParams(final ContentResolver c, final BluetoothDevice device) {
        return RemoteDeiviceUtils.queryDeviceParams(c, device);
    }

    @Override
    public BluetoothDevice queryLastConnectDevice(final ContentResolver c) {
        return RemoteDeiviceUtils.queryLastConnectDevice(c);
    }

    @Override
    public List<BluetoothDevice> queryTimerConnectDevice(final ContentResolver c) {
        return RemoteDeiviceUtils.queryTimerConnectDevice(c);
    }

    @Override
    public void updateDeviceParam(final ContentResolver c, final BluetoothDevice device, final int parm, final int paramValue) {
        // Neither parm nor paramValue is checked here; both go to the platform as given.
        RemoteDeiviceUtils.updateDeviceParam(c, device, parm, paramValue);
    }

    @Override
    public void updatePhoneModel(final ContentResolver c, final BluetoothDevice device, final String phone_model) {
        RemoteDeiviceUtils.updatePhoneModel(c, device, phone_model);
    }

    @Override
    public void updateTime(final ContentResolver c, final BluetoothDevice device, final String time) {
        // time stays a String; no parsing or formatting happens in this class.
        RemoteDeiviceUtils.updateTime(c, device, time);
    }
}
