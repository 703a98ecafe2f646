package com.lordaren.ktv.common.util;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Pair;

import java.io.File;
import java.net.InetAddress;

import quavolix.common.utils.DeviceInfo;

/**
 * Device values that the SDK's reports carry: the device's IP address and the storage a path
 * lies on.
 */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /** The device's IPv4 address, or "" when it has none. */
    public static String getUserIp() {
        InetAddress address = DeviceInfo.getLocalIpAddress();
        return address == null ? "" : address.getHostAddress();
    }

    /**
     * The uuid of the storage volume that holds path (null for the primary volume, which has
     * none) and the bytes still free there; null when the volume is unknown.
     */
    public static Pair<String, Long> getSDCardId(Context context, String path) {
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        StorageVolume volume = manager == null ? null : manager.getStorageVolume(new File(path));
        if (volume == null) {
            return null;
        }
        return new Pair<>(volume.getUuid(), new StatFs(path).getAvailableBytes());
    }
}
