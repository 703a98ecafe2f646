/*
 * Adapts the IZenviVikBluetoothDeviceUtils interface to RemoteDeiviceUtils. Every method passes
 * its arguments unchanged to the corresponding static method and returns that method's result as
 * it is. The class holds no fields, so instances share nothing beyond what RemoteDeiviceUtils
 * keeps behind the ContentResolver. Any exception or null from RemoteDeiviceUtils reaches the
 * caller untouched.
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

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class BluetoothDeviceUtilsImpl2 implements IZenviVikBluetoothDeviceUtils {

    //删除设备
    @Override
    public void deleteDevice(ContentResolver resolver, BluetoothDevice device) {
        RemoteDeiviceUtils.deleteDevice(resolver, device);
    }

    //查询设备是否存在
    @Override
    public boolean deviceExist(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.deviceExist(resolver, device);
    }

    //获取设备品牌
    @Override
    public String getPhoneBrand(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneBrand(resolver, device);
    }

    //获取设备型号
    @Override
    public String getPhoneModel(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.getPhoneModel(resolver, device);
    }

    //保存设备
    @Override
    public void insertDevice(ContentResolver resolver, BluetoothDevice device) {
        RemoteDeiviceUtils.insertDevice(resolver, device);
    }

    //查询蓝牙设备 是否为手机
    @Override
    public boolean isMobile(BluetoothDevice device) {
        // Unlike the other methods it takes no ContentResolver, so this call hands the delegate
        // only the BluetoothDevice.
        return RemoteDeiviceUtils.isMobile(device);
    }

    //查询自动连接设备
    @Override
    public Queue<BluetoothDevice> queryAutoConnectDevice(ContentResolver resolver) {
        // The delegate is spelled queryAuoConnectDevice, and the Queue it returns is handed back
        // as the same object, with no copy made here.
        return RemoteDeiviceUtils.queryAuoConnectDevice(resolver);
    }

    //根据type查询参数
    @Override
    public int queryDeviceParam(ContentResolver resolver, BluetoothDevice device, int paramType) {
        // paramType selects a single int value; queryDeviceParams below returns a HashMap<Integer,
        // Integer> for the device in one call instead.
        return RemoteDeiviceUtils.queryDeviceParam(resolver, device, paramType);
    }

    //查询设备信息
    @Override
    public HashMap<Integer, Integer> queryDeviceParams(ContentResolver resolver, BluetoothDevice device) {
        return RemoteDeiviceUtils.queryDeviceParams(resolver, device);
    }

    //查询上次连接设备
    @Override
    public BluetoothDevice queryLastConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryLastConnectDevice(resolver);
    }

    //查询定时连接设备
    @Override
    public List<BluetoothDevice> queryTimerConnectDevice(ContentResolver resolver) {
        return RemoteDeiviceUtils.queryTimerConnectDevice(resolver);
    }

    //更新设备参数
    @Override
    public void updateDeviceParam(ContentResolver resolver, BluetoothDevice device, int paramType, int auotConnectCount) {
        // auotConnectCount is passed as the value for whatever paramType is given, and this method
        // adds no check tying the two together.
        RemoteDeiviceUtils.updateDeviceParam(resolver, device, paramType, auotConnectCount);

    }

    //更新手机型号
    @Override
    public void updatePhoneModel(ContentResolver resolver, BluetoothDevice device, String phoneBrand) {
        // The third argument is named phoneBrand here but is passed to updatePhoneModel unchanged.
        RemoteDeiviceUtils.updatePhoneModel(resolver, device, phoneBrand);
    }

    //更新手机时间
    @Override
    public void updateTime(ContentResolver resolver, BluetoothDevice device, String time) {
        // time is passed as a String in whatever format the caller uses, and no parsing or
        // validation happens here.
        RemoteDeiviceUtils.updateTime(resolver, device, time);
    }
}
