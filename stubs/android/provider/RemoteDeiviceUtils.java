package android.provider;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Stand-in for the car framework's store of paired remote (Bluetooth) devices, which android-all
 * lacks. The store is the car settings provider, absent here: queries find no device, parameter
 * or model, and writes are dropped. Whether a device is a phone comes from its Bluetooth class.
 */
public class RemoteDeiviceUtils {
    private RemoteDeiviceUtils() {
    }

    public static boolean isMobile(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        return bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PHONE;
    }

    public static boolean deviceExist(ContentResolver resolver, BluetoothDevice device) {
        return false;
    }

    public static void insertDevice(ContentResolver resolver, BluetoothDevice device) {
    }

    public static void deleteDevice(ContentResolver resolver, BluetoothDevice device) {
    }

    public static String getPhoneBrand(ContentResolver resolver, BluetoothDevice device) {
        return null;
    }

    public static String getPhoneModel(ContentResolver resolver, BluetoothDevice device) {
        return null;
    }

    public static void updatePhoneModel(ContentResolver resolver, BluetoothDevice device, String model) {
    }

    public static void updateTime(ContentResolver resolver, BluetoothDevice device, String time) {
    }

    public static int queryDeviceParam(ContentResolver resolver, BluetoothDevice device, int param) {
        return 0;
    }

    public static HashMap<Integer, Integer> queryDeviceParams(ContentResolver resolver, BluetoothDevice device) {
        return new HashMap<>();
    }

    public static void updateDeviceParam(ContentResolver resolver, BluetoothDevice device, int param, int value) {
    }

    public static Queue<BluetoothDevice> queryAuoConnectDevice(ContentResolver resolver) {
        return new LinkedList<>();
    }

    public static BluetoothDevice queryLastConnectDevice(ContentResolver resolver) {
        return null;
    }

    public static List<BluetoothDevice> queryTimerConnectDevice(ContentResolver resolver) {
        return new ArrayList<>();
    }
}
