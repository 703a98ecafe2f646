/*
 * Holds the names and codes for the Bluetooth device provider: its authority and content URI, the
 * column names, the int KEY_ codes paired with parameter columns, column projections and a sort
 * order. Every member is a constant, and the class has no behaviour.
 */
package com.fenvevia.zenvivik.provider;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
/**
 * BT provider const value and const string utility
 */
public class ZenviVikBluetoothDeviceConstants {

    private static final String[] black_list_for_audio_source_device = {"f6:d0:10"};

    public static final String AUTHORITY = "com.fenvevia.bluetoothprovider";

    public static final int DB_VERSION = 1;

    public static final String _ID = "_id";

    public static final String DEVICE_ADDRESS = "address";
    public static final int CLOSE = 0;
    public static final int OPEN = 1;

    public static final String DEVICE_AVRCP = "use_avrcp";
    /**
     * Each KEY_ number stands for the DEVICE_ column declared just above it, from KEY_AVRCP = 1 to
     * KEY_TIME = 6. These numbers are the map keys that
     * IZenviVikBluetoothDeviceUtils.queryDeviceParams returns.
     */
    public static final int KEY_AVRCP = 1;
    public static final String DEVICE_PBAP = "use_pbap";
    public static final int KEY_PBAP = 2;
    public static final String DEVICE_AUTO_CONNECT = "auto_connect";
    public static final int KEY_AUTO_CONNECT = 3;
    public static final String DEVICE_AUTO_ANSWER = "auto_answer";
    public static final int KEY_AUTO_ANSWER = 4;
    public static final String DEVICE_PREFERRED = "is_preferred";
    public static final int KEY_PREFERRED = 5;
    public static final String TIME = "time";
    public static final int KEY_TIME = 6;
    private static final String PROJECTION_FILTERED_MEMBERS[] = {DEVICE_PBAP, DEVICE_AVRCP, DEVICE_AUTO_CONNECT, DEVICE_AUTO_ANSWER, DEVICE_PREFERRED, TIME};
    public static final String PROJECTION_FILTERED_TIME_MEMBERS[] = {DEVICE_ADDRESS, DEVICE_AUTO_CONNECT, DEVICE_PREFERRED, TIME};
    public static final String PROJECTION_CONNECT_TIME_MEMBERS[] = {DEVICE_ADDRESS, TIME};


    /**
     * DEVICE_URL spells out the authority as a literal instead of building it from AUTHORITY, so
     * changing AUTHORITY does not change this URI.
     */
    public static final String DEVICE_URL = "content://com.fenvevia.bluetoothprovider/device";

    /**
     * SORT_ORDER evaluates to "time desc", which orders rows by the time column with the largest
     * value first.
     */
    public static final String SORT_ORDER = TIME + " desc";

    public static final String TAG = "RemoteDeiviceUtils";

    public  static final int MAX_AUTO_CONNECT_DEVICE = 3;

}
