/*
 * Implements IZenviVikBluetoothDeviceUtils for the RSE platform versions by delegating each
 * supported call to the static RemoteDeiviceUtils helper, with the same ContentResolver and
 * device. Insert, delete, existence checks, parameter queries and updates, time updates and the
 * auto, last and timer connection lookups all go through that helper unchanged. The phone brand,
 * phone model, mobile check and model update have no RSE counterpart and throw
 * UnsupportedTargetPlatformException. Code shared across platforms must therefore catch that
 * exception or avoid those calls here.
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

@Platform(
        versions = {"RSE_5.0UI", "RSE_RUI"},
        isDecoupled = false
)
@Singleton(singleton = true)
public class BluetoothDeviceProviderRse implements IZenviVikBluetoothDeviceUtils {
    @Override
    public void deleteDevice(ContentResolver context, BluetoothDevice device) {
        RemoteDeiviceUtils.deleteDevice(context, device);
    }

    @Override
    public boolean deviceExist(ContentResolver context, BluetoothDevice device) {
        return RemoteDeiviceUtils.deviceExist(context, device);
    }

    @Override
    public String getPhoneBrand(ContentResolver context, BluetoothDevice device) {
        // The message says RSE has no getPhoneBrand method; no default value is returned, so the
        // exception is the only outcome.
        throw new UnsupportedTargetPlatformException("RSE 没有 getPhoneBrand 方法！");
    }

    @Override
    public String getPhoneModel(ContentResolver context, BluetoothDevice device) {
        throw new UnsupportedTargetPlatformException("RSE 没有 getPhoneModel 方法！");
    }

    @Override
    public void insertDevice(ContentResolver context, BluetoothDevice device) {
        RemoteDeiviceUtils.insertDevice(context, device);
    }

    @Override
    public boolean isMobile(BluetoothDevice device) throws UnsupportedTargetPlatformException {
        // The exception is unchecked, since the other methods throw it without declaring it;
        // listing it in the throws clause here only documents it.
        throw new UnsupportedTargetPlatformException("RSE 没有 isMobile 方法！");
    }

    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver context) {
        // Returns the helper's Queue directly, so its ordering and any null come from
        // RemoteDeiviceUtils.
        return RemoteDeiviceUtils.queryAuoConnectDevice(context);
    }

    @Override
    public int queryDeviceParam(ContentResolver context, BluetoothDevice device, int param) {
        // param is an integer key passed through unchanged; queryDeviceParams below returns the
        // helper's HashMap of integer pairs for the same device.
        return RemoteDeiviceUtils.queryDeviceParam(context, device, param);
    }

    @Override
    public HashMap<Integer, Integer> queryDeviceParams(ContentResolver context, BluetoothDevice device) {
        return RemoteDeiviceUtils.queryDeviceParams(context, device);
    }

    @Override
    public BluetoothDevice queryLastConnectDevice(ContentResolver context) {
        return RemoteDeiviceUtils.queryLastConnectDevice(context);
    }

    @Override
    public List<BluetoothDevice> queryTimerConnectDevice(ContentResolver context) {
        return RemoteDeiviceUtils.queryTimerConnectDevice(context);
    }

    @Override
    public void updateDeviceParam(ContentResolver context, BluetoothDevice device, int param, int value) {
        // No range check on param or value happens here; whatever the helper accepts is written.
        RemoteDeiviceUtils.updateDeviceParam(context, device, param, value);
    }

    @Override
    public void updatePhoneModel(ContentResolver context, BluetoothDevice device, String info) {
        throw new UnsupportedTargetPlatformException("RSE 没有 updatePhoneModel 方法！");
    }

    @Override
    public void updateTime(ContentResolver context, BluetoothDevice phoneInfo, String timerin) {
        // timerin is a String passed through unchanged, so its format is whatever
        // RemoteDeiviceUtils.updateTime accepts.
        RemoteDeiviceUtils.updateTime(context, phoneInfo, timerin);
    }
}
