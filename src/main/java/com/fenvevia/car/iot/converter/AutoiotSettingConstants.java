/*
 * Holds the device id names and the attribute keys, each key shaped prefix_suffix; the suffix may
 * contain spaces. Several keys share one value under two names, such as MODE_FAN_MODE and
 * AUTOIOT_CONTROL_FAN_MODE. The static helpers join and split on underscores, and AutoiotSetting
 * and DefaultTaskWrapper rely on this shape.
 */
package com.fenvevia.car.iot.converter;

import android.util.Pair;

import zenvivik.compat.StringUtils;

public class AutoiotSettingConstants {

  /**
   * 设备类型
   */
  public static class DeviceIds {

    /** 眼部按摩仪 */
    public static final String AUTOIOT_EYEMASSAGER = "eyeMassager";

    /** 智能座椅 */
    public static final String AUTOIOT_SEAT = "seat";

    //车锁
    public static final String AUTOIOT_LOCK = "lock";
  }

  /**
   * 设备属性具体属性
   */
  public static class Attr {
    /**
     * 锁定开关
     */
    public static final String AUTOIOT_LOCK_SWITCH = "switch_Lock Switch";

    /**
     * Isofix是连接座椅与车身的安全系统
     */
    public static final String AUTOIOT_ISOFIX_LOCK_STATE = "state_Isofix Lock State";

    /**
     * 设备工作状态
     */
    public static final String AUTOIOT_DEVICE_WORK_STATE = "state_Device Work State";

    /**
     * 转向角度
     */
    public static final String AUTOIOT_CONTROL_ROT_DEGREE = "rot_Degree";

    /**
     * 模式-切换模式
     */
    public static final String AUTOIOT_CONTROL_CHANGE_MODE = "mode_Change Mode";

    /**
     * 模式-风扇模式
     */
    public static final String AUTOIOT_CONTROL_FAN_MODE = "mode_Fan Mode";

    /**
     * 模式-温感模式
     */
    public static final String AUTOIOT_CONTROL_TEMP_MODE = "mode_Temp Mode";

    /**
     * 模式-振动模式
     */
    public static final String AUTOIOT_CONTROL_VIRATE_MODE = "mode_Vibrate Mode";


    /**
     * 当前方向
     */
    public static final String STATE_CURRENT_ORIENTATION = "state_Current Orientation";

    /**
     * 模式-振动模式
     */
    public static final String MODE_VIRATE_MODE = "mode_Vibrate Mode";
    /**
     * 模式-风扇模式
     */
    public static final String MODE_FAN_MODE = "mode_Fan Mode";
    /**
     * 模式-温感模式
     */
    public static final String MODE_TEMP_MODE = "mode_Temp Mode";
    /**
     * 模式-切换模式
     */
    public static final String MODE_CHANGE_MODE = "mode_Change Mode";

    /**
     * 设备工作状态
     */
    public static final String AUTOIOT_DEVICE_STATE = "state_Device Work State";

    // 电池电量
    public static final String AUTOIOT_BATTERY_LEVEL = "btry_btry lvl";
    // 卡扣锁定状态
    public static final String STATE_BUCKLE_LOCK = "state_Buckle Lock";

    // 升降器锁定状态
    public static final String STATE_LOCK_UP_DOWN_STATE = "state_Lock UpDown State";


  }
  /**
   * Joins with one underscore; for example, "mode" and "Change Mode" give "mode_Change Mode". Null
   * parts become "null" through string concatenation.
   */
  public static String assembleAttr(String prefix,String suffix) {
    return prefix + "_" + suffix;
  }

  public static DeviceTypeEnum deviceType(String deviceId) {
    // A null deviceId throws NullPointerException. For example, "seat_01" gives AUTOIOT_SEAT, but
    // a bare "seat" has one item and gives UN_KNOWN_DEVICE. "seat_" does the same, because split
    // drops trailing empty strings.
    String[] items = deviceId.split("_");
    if ((items.length) > 1) {
      return DeviceTypeEnum.findByName(items[0]);
    }else {
      return DeviceTypeEnum.UN_KNOWN_DEVICE;
    }
  }


  public static Pair<String, String> parserAttr(String attr) {
    if (StringUtils.isEmpty(attr)) {
      return null;
    }
    // Only the first two pieces are kept, so "a_b_c" yields (a, b). "_x" yields ("", x). A value
    // with no underscore, or with only trailing ones such as "mode_", yields null.
    String[] attrs = attr.split("_");
    return (attrs.length > 1)?Pair.create(attrs[0], attrs[1]) : null;

  }
}
