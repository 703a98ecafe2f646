package android.hardware.bydauto;

/**
 * Feature ids kept as int constants. Each is a static final int with a constant initializer, so
 * the compiler copies its value into every class that uses it. After a value changes, every user
 * must be recompiled, or it keeps the old number. Constants used together as labels in one switch
 * must hold distinct values, since Java rejects duplicate case labels.
 */
public class BYDAutoFeatureIds {

    /* 车身 */

    public static final int BODYWORK_STEERING_WHEEL_ANGEL = 0x11F00008;

    /**
     * This id and the three after it are BODYWORK_ONLINE_HAS_0x04B200 (0x4B200000) plus a small
     * offset: 0x10, 0x16, 0x18 and 0x20. The offsets stay inside the low 12 bits. An offset of
     * 0x1000 or more would carry into the bits that hold the shifted code, e.g. 0x4B200000 +
     * 0x1000 = 0x4B201000.
     */
    public static final int BODYWORK_RIGHT_SLIDE_STATE = 0x4B200010;

    public static final int BODYWORK_RIGHT_SLIDE_ACTION = 0x4B200016;

    public static final int BODYWORK_RIGHT_SLIDE_PERCENT = 0x4B200018;

    public static final int BODYWORK_SLIDE_STATE = 0x4B200020;

    /**
     * Same value as BODYWORK_RIGHT_SLIDE_ACTION with the top bit added: 0x4B200016 | 0x80000000 =
     * 0xCB200016. That top bit makes this a negative int in Java. Code that splits ids into fields
     * must shift with >>> or mask first, since >> copies the sign into the upper bits. Widening to
     * long also sign-extends, so mask with 0xFFFFFFFFL to get 0xCB200016 back as a positive long.
     */
    public static final int BODYWORK_RIGHT_SLIDE_ACTION_ONLINE = 0xCB200016;

    public static final int BODYWORK_STEERING_WHEEL_SPEED = 0x11F00018;

    public static final int BODYWORK_POWER_DAY_MODE = 0x0000057B;

    public static final int BODYWORK_PANORAMA_SUNROOF_ONLINE = 0x00000000;

    /**
     * Every non-zero entry in this group equals the hex code in its name shifted left by 12 bits.
     * For example, 0x03AC00 becomes 0x3AC00000 and 0x04C201 becomes 0x4C201000. Only codes up to
     * 0x07FFFF fit this pattern in a positive 32-bit int. 0x080000 shifted by 12 gives 0x80000000,
     * which is negative. From 0x100000 up, the top digit falls off the int.
     */
    public static final int BODYWORK_ONLINE_HAS_0x039600 = 0x39600000;
    public static final int BODYWORK_ONLINE_HAS_0x039CFF = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03A700 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03AC00 = 0x3AC00000;
    public static final int BODYWORK_ONLINE_HAS_0x03AD00 = 0x3AD00000;
    public static final int BODYWORK_ONLINE_HAS_0x03B300 = 0x3B300000;
    public static final int BODYWORK_ONLINE_HAS_0x03B400 = 0x3B400000;
    public static final int BODYWORK_ONLINE_HAS_0x03BB00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03C100 = 0x3C100000;
    public static final int BODYWORK_ONLINE_HAS_0x03C800 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D901 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D902 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D903 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D904 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D905 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D906 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D911 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D956 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D958 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D959 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95A = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95B = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95C = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D95D = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x03D9AA = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x040100 = 0x40100000;
    public static final int BODYWORK_ONLINE_HAS_0x040600 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x040700 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x040800 = 0x40800000;
    public static final int BODYWORK_ONLINE_HAS_0x040D00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041200 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041300 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041700 = 0x41700000;
    public static final int BODYWORK_ONLINE_HAS_0x041A00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041C00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x041F00 = 0x41F00000;
    public static final int BODYWORK_ONLINE_HAS_0x042900 = 0x42900000;
    public static final int BODYWORK_ONLINE_HAS_0x042E00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x043200 = 0x43200000;
    public static final int BODYWORK_ONLINE_HAS_0x043300 = 0x43300000;
    public static final int BODYWORK_ONLINE_HAS_0x043400 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x043800 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x044700 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x044F00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x045300 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x046100 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x046C00 = 0x46C00000;
    public static final int BODYWORK_ONLINE_HAS_0x047000 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x047500 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x048600 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x048D00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x048E00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049000 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049400 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049501 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049502 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049503 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049504 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049505 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049506 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049507 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049508 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049509 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04950A = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04950B = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x049C00 = 0x49C00000;
    public static final int BODYWORK_ONLINE_HAS_0x04A100 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A401 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A402 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A501 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A502 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A503 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A504 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A505 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A506 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A507 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A508 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A509 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A50A = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04A50B = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04B200 = 0x4B200000;
    public static final int BODYWORK_ONLINE_HAS_0x04B800 = 0x4B800000;
    public static final int BODYWORK_ONLINE_HAS_0x04BB00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04BF00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04C201 = 0x4C201000;
    public static final int BODYWORK_ONLINE_HAS_0x04C202 = 0x4C202000;
    public static final int BODYWORK_ONLINE_HAS_0x04C203 = 0x4C203000;
    public static final int BODYWORK_ONLINE_HAS_0x04C800 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04E501 = 0x4E501000;
    public static final int BODYWORK_ONLINE_HAS_0x04EDFF = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04FA00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x04FB00 = 0x4FB00000;
    public static final int BODYWORK_ONLINE_HAS_0x04FD00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x234A00 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x24F200 = 0x00000000;
    public static final int BODYWORK_ONLINE_HAS_0x24F701 = 0x00000000;

    public static final int BODYWORK_STEERING_WHEEL_SENSOR_CAL_FLAG = 0x00000000;

    public static final int BODYWORK_STEERING_WHEEL_SENSOR_FLAG = 0x00000000;

    /**
     * Right front door lock status
     */
    public static final int BODYWORK_RF_DOOR_LOCK_STATUS = 0x00000000;

    /**
     * Right rear door lock status
     */
    public static final int BODYWORK_RR_DOOR_LOCK_STATUS = 0x00000000;

    /**
     * Right front window control set
     */
    public static final int BODYWORK_RF_WINDOW_CTRL_SET = 0x00000000;

    /**
     * Right front window init
     */
    public static final int BODYWORK_RF_WINDOW_INIT = 0x00000000;

    /**
     * Right front window target position set
     */
    public static final int BODYWORK_RF_WINDOW_TARGET_POSITION_SET = 0x00000000;

    /**
     * Right rear window control set
     */
    public static final int BODYWORK_RR_WINDOW_CTRL_SET = 0x00000000;

    /**
     * RR window init
     */
    public static final int BODYWORK_RR_WINDOW_INIT = 0x00000000;

    /**
     * Right rear window target position set
     */
    public static final int BODYWORK_RR_WINDOW_TARGET_POSITION_SET = 0x00000000;

    /**
     * Sun shade panel control set
     */
    public static final int BODYWORK_SUNSHADE_PANEL_CTL_SET = 0x00000000;

    /**
     * Sunshade panel
     */
    public static final int BODYWORK_SUNSHADE_PANEL = 0x00000000;

    /**
     * Sunshade panel percent
     */
    public static final int BODYWORK_SUNSHADE_PANEL_PERCENT = 0x00000000;

    /**
     * Sunshade panel percent set
     */
    public static final int BODYWORK_SUNSHADE_PANEL_PERCENT_SET = 0x00000000;

    /**
     * Right electric slide state set
     */
    public static final int BODYWORK_R_ELEC_SLIDE_STATE_SET = 0x00000000;

    /**
     * Right strut motor running status
     */
    public static final int BODYWORK_RIGHT_STRUT_MOTOR_RUNNING_STATUS = 0x00000000;

    /**
     * Window anti-pinch configuration
     */
    public static final int BODYWORK_WINDOW_ANTIPINCH_CONFIG = 0x00000000;

    /**
     * Rear position light status
     */
    public static final int BODYWORK_REAR_POSITION_LIGHT_STATUS = 0x00000000;

    /**
     * Sunroof window blind init state
     */
    public static final int BODYWORK_SUNROOF_WINDOBLIND_INIT_STATE = 0x00000000;

    /**
     * Sunroof position
     */
    public static final int BODYWORK_SUNROOF_POSITION = 0x00000000;

    /**
     * Sunroof state
     */
    public static final int BODYWORK_SUNROOF_STATE = 0x00000000;

    /**
     * sunroof init state
     */
    public static final int BODYWORK_SUNROOF_INIT_STATE = 0x00000000;

    /**
     * Sunroof window blind position
     */
    public static final int BODYWORK_SUNROOF_WINDOBLIND_POSITION = 0x00000000;

    /**
     * Sunroof close notice
     */
    public static final int BODYWORK_SUNROOF_CLOSE_NOTICE = 0x00000000;

    /**
     * POWER_LEVEL
     */
    public static final int BODYWORK_POWER_LEVEL = 0x00000000;
    /**
     * REMOTE_CONTROL_UNLOCK
     */
    public static final int BODYWORK_REMOTE_CONTROL_UNLOCK = 0x00000000;
    /**
     * Left front window Open percentage
     */
    public static final int BODYWORK_WINDOW_LEFT_FRONT_PERCENT = 0x00000000;
    /**
     * Right front window Open percentage
     */
    public static final int BODYWORK_WINDOW_RIGHT_FRONT_PERCENT = 0x00000000;
    /**
     * Left rear window Open percentage
     */
    public static final int BODYWORK_WINDOW_LEFT_REAR_PERCENT = 0x00000000;
    /**
     * Right rear window Open percentage
     */
    public static final int BODYWORK_WINDOW_RIGHT_REAR_PERCENT = 0x00000000;

    public static final int BODYWORK_RIGHT_FRONT_WINDOW = 0x00000000;
    public static final int BODYWORK_RIGHT_REAR_WINDOW = 0x00000000;
    public static final int BODYWORK_RIGHT_HAND_FRONT_DOOR = 0x00000000;
    public static final int BODYWORK_RIGHT_HAND_REAR_DOOR = 0x00000000;

    /**
     * 语音限制
     */
    public static final int BODYWORK_SMART_VOICE_LIMIT = 0x00000000;

    /**
     * CarSetting
     * 座椅和方向盘位置设置信息
     */
    public static final int BODY_SEAT_POSITION_SET_INFO = 0x00000000;
    /**
     * 后视镜水平位置设置 调节
     */
    public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 后视镜垂直位置调节
     */
    public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION = 0x00000000;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅水平位置设置 调节
     */
    public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅垂直位置设置 调节
     */
    public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION = 0x00000000;
    /**
     * 驾驶员座椅坐点位置设置  调节
     */
    public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION = 0x00000000;
    /**
     * 驾驶员座椅靠背位置设置
     */
    public static final int BODY_DRIVER_SEAT_BACKREST_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_BACKREST_POSITION = 0x00000000;
    /**
     * 驾驶员座椅头枕垂直位置设置
     */
    public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅头枕水平位置设置
     */
    public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 驾驶员座椅腿托位置设置
     */
    public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION_SET = 0x00000000;
    public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION = 0x00000000;
    /**
     * 方向盘水平位置设置 调节
     */
    public static final int BODY_CAR_ST_HORIZONTAL_POSITION_SET = 0x00000000;
    public static final int BODY_CAR_ST_HORIZONTAL_POSITION = 0x00000000;
    /**
     * 方向盘垂直位置设置 调节
     */
    public static final int BODY_CAR_ST_VERTICAL_POSITION_SET = 0x00000000;
    public static final int BODY_CAR_ST_VERTICAL_POSITION = 0x00000000;
    /**
     * BodyMaintenance
     */
    public static final int BODY_CHANGE_ENGINE_OIL = 0x00000000;
    public static final int BODY_OIL_LIFE = 0x00000000;
    public static final int BODY_CHANGE_TRANSMISSION_OIL = 0x00000000;
    public static final int BODY_ENGINE_OIL_LIFE_RESET_FEEDBACK = 0x00000000;
    public static final int BODY_TRANSMISSION_OIL_LIFE = 0x00000000;
    public static final int BODY_TRANSMISSION_OIL_LIFE_RESET_FEEDBACK = 0x00000000;
    public static final int BODY_LONG_TERM_COOLANT_LIFE = 0x00000000;
    public static final int BODY_REPLACE_LONG_TERM_COOLANT = 0x00000000;
    public static final int BODY_BLADE_BATTERY_COOLANT_LIFE = 0x00000000;
    public static final int BODY_REPLACE_THE_BLADE_BATTERY_COOLANT = 0x00000000;
    public static final int BODY_REPLACE_BRAKE_FLUID = 0x00000000;
    public static final int BODY_BRAKE_FLUID_LIFE = 0x00000000;
    public static final int BODY_BRAKE_FLUID_LIFE_RESET_FEEDBACK = 0x00000000;
    /**
     * 刀片电池冷却液更换
     */
    public static final int BODY_BLADE_BATTERY_COOLANT_LIFE_RESET_FEEDBACK = 0x00000000;
    /**
     * 长效冷却液更换
     */
    public static final int BODY_LONG_TERM_COOLANT_LIFE_RESET_FEEDBACK = 0x00000000;

    /* 充电 */

    public static final int CHARGING_AC_CHARGING_CURRENT = 0x00000000;
    public static final int CHARGING_AC_CHARGING_CURRENT_SET = 0x00000000;
    public static final int CHARGING_AC_CHARGING_CURRENT_TYPE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_DAY = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_HOUR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_MINUTE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_MONTH = 0x00000000;
    public static final int CHARGING_APPOINTMENT_CAR_YEAR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_SOC = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_DATE_FLAG = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_DAY = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_DAY_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_HOUR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_HOUR_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MONTH = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_MONTH_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_YEAR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_END_TIME_YEAR_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_DATE_FLAG = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_DAY = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_DAY_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_HOUR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_HOUR_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MONTH = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_MONTH_SET = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_YEAR = 0x00000000;
    public static final int CHARGING_APPOINTMENT_START_TIME_YEAR_SET = 0x00000000;
    public static final int CHARGING_BATTERRY_DEVICE_STATE = 0x00000000;
    public static final int CHARGING_BATTERRY_HEATING_SWITCH_SET = 0x00000000;
    /**
     * The top bit is set, so this is a negative int in Java. The same care with >> and widening
     * applies as for BODYWORK_RIGHT_SLIDE_ACTION_ONLINE: (long) 0x9900004F gives
     * 0xFFFFFFFF9900004F unless it is masked with 0xFFFFFFFFL.
     */
    public static final int CHARGING_BATTERY_TYPE = 0x9900004F;
    public static final int CHARGING_BMS_CHARGING_INTERFACE = 0x00000000;
    public static final int CHARGING_BMS_PILE_OPERATOR = 0x00000000;
    public static final int CHARGING_CAPACITY = 0x00000000;
    public static final int CHARGING_CAP_STATE = 0x00000000;
    /**
     * Same base-plus-offset form as the right slide ids. It is BODYWORK_ONLINE_HAS_0x04FB00
     * (0x4FB00000) plus 0x20 here and plus 0x18 for the DC id below.
     */
    public static final int CHARGING_CAP_STATE_AC = 0x4FB00020;
    public static final int CHARGING_CAP_STATE_DC = 0x4FB00018;
    public static final int CHARGING_CAP_STATE_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_AC_CTRL_SWITCH_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_FAIL_REASON = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_TIME_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_DAY_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_HOUR_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_MINUTE_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_MONTH_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_VALID_FLAG_SET = 0x00000000;
    public static final int CHARGING_CAR_APPOINTMENT_YEAR_SET = 0x00000000;
    public static final int CHARGING_CHARGER_CONNECT_STATE = 0x00000000;
    public static final int CHARGING_CHARGER_FAULT_STATE = 0x00000000;
    public static final int CHARGING_CHARGER_WORK_STATE = 0x00000000;
    public static final int CHARGING_CHARGE_APPOINTMET_TIME_OPTION = 0x00000000;
    public static final int CHARGING_CHARGE_BATTERY_VOLT = 0x00000000;
    public static final int CHARGING_CHARGE_CURRENT = 0x00000000;
    public static final int CHARGING_CHARGE_DISCHARGE_WARNING = 0x00000000;
    public static final int CHARGING_CHARGE_DISPLAY_DD = 0x00000000;
    public static final int CHARGING_CHARGE_MODE_SET = 0x00000000;
    public static final int CHARGING_CHARGE_NOTICE_DD = 0x00000000;
    public static final int CHARGING_CHARGE_PERCENT_DD = 0x00000000;
    /**
     * Same base-plus-offset form, 0x49400000 + 0x0A, with the offset inside the low 12 bits.
     */
    public static final int CHARGING_CHARGE_PORT_LOCK_REBACK = 0x4940000A;
    public static final int CHARGING_CHARGE_POWER_DD = 0x00000000;
    public static final int CHARGING_CHARGE_RESET_SET = 0x00000000;
    public static final int CHARGING_CHARGE_REST_HOUR_DD = 0x00000000;
    public static final int CHARGING_CHARGE_REST_MINUTE_DD = 0x00000000;
    public static final int CHARGING_CHARGE_REST_TIME_DD = 0x00000000;
    public static final int CHARGING_CHARGE_SCHEDULE_DISPLAY_DD = 0x00000000;
    public static final int CHARGING_CHARGE_TEMPERATURE_CTL_ONLINE = 0x00000000;
    public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE = 0x00000000;
    public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE_SET = 0x00000000;
    public static final int CHARGING_CHARGE_VEHICLE_BATTERY_TYPE = 0x00000000;
    public static final int CHARGING_CHARGE_VEHICLE_NEEDED_CURRENT = 0x00000000;
    public static final int CHARGING_CHARGE_VEHICLE_NEEDED_VOLTAGE = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_L_POWER = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_POWER = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_STATE = 0x00000000;
    public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH = 0x00000000;
}
