/*
 * Maps a device-id prefix to a device type by an exact, case-sensitive name match, with
 * UN_KNOWN_DEVICE as the fallback.
 */
package com.fenvevia.car.iot.converter;

public enum DeviceTypeEnum {
    AUTOIOT_SEAT(AutoiotSettingConstants.DeviceIds.AUTOIOT_SEAT),
    AUTOIOT_LOCK(AutoiotSettingConstants.DeviceIds.AUTOIOT_LOCK),
    AUTOIOT_EYEMASSAGER(AutoiotSettingConstants.DeviceIds.AUTOIOT_EYEMASSAGER),
    UN_KNOWN_DEVICE("unknownDevice");

    public final String name;

    DeviceTypeEnum(String name) {
        this.name = name;
    }
    public static DeviceTypeEnum findByName(String name) {
      for(DeviceTypeEnum deviceType : DeviceTypeEnum.values()) {
        // A null name matches no entry and so returns UN_KNOWN_DEVICE.
        if(deviceType.name.equals(name)) {
          return deviceType;
        }

      }
      return UN_KNOWN_DEVICE;
    }

}
