/*
 * Callback interface for device events: discovery, connection state, departure, deletion and data
 * changes, plus the results of characteristic reads and writes. Most callbacks name a device by
 * deviceId, while discovery and deletion take MAC strings, and the data callbacks also carry an
 * AutoiotProfile.
 */
package zenvivik.compat;

import com.fenvevia.autoiot.service.AutoiotProfile;

import java.util.List;

public interface DeviceEventListener {
    void onDeviceChanged(String deviceId, String uuid, String charUUid);
    void onDeviceLeave(String deviceId);
    void onNewDeviceDiscovered(List<String> devMac);

    void onDeviceChangedWithData(String deviceId, String uuid, String charUUid, AutoiotProfile autoiotProfile);

    void onDeviceConnected(String deviceId);
    void onDeviceDisconnected(String deviceId);
    void onDeviceDeleted(String devMac);

    /**
     * 读取特征值的结果
     */
    void onReadResult(String deviceId, String uuid, String charUUid, AutoiotProfile autoiotProfile);

    /**
     * 写入的结果
     */
    void onWriteResult(String deviceId, String uuid, String charUUid, boolean success);
}
