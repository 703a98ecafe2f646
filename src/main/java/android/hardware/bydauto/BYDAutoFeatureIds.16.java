package android.hardware.bydauto;

// Holder of nested static classes that declare feature ID constants for energy,
// diagnostics, doors, CPU, collision and charging.
public class BYDAutoFeatureIds {
    /**
     * Most IDs in this class are 0, so they are equal to each other. A switch over them with two
     * such labels will not compile, and a map keyed by ID keeps only one entry for all of them.
     * Only the nonzero values can tell features apart.
     */
    public static class Energy {
        /**
         * Every field here is a compile-time constant, so javac copies the number into each
         * calling class. After changing a value, recompile every caller, or the caller keeps using
         * the old number.
         */
        public static final int ENERGY_STATE = 0;
        public static final int ENERGY_OPERATION_MODE = 555745294;
        public static final int ENERGY_ROAD_SURFACE_MODE = 0;
        public static final int ENERGY_POWER_GENERATION_VALUE = 0;
        /**
         * This is one of only three large nonzero IDs in Energy, together with
         * ENERGY_OPERATION_MODE and ENERGY_DC_WORK_MODE. A check against 0 cannot tell the
         * zero-valued members apart.
         */
        public static final int ENERGY_POWER_GENERATION_STATE = 888143882;
        public static final int ENERGY_OPERATION_MODE_SET = 0;
        public static final int ENERGY_MODE_SET = 0;
        public static final int ENERGY_ROAD_SURFACE_KIND = 0;
        public static final int ENERGY_BCM_STATE_2nd = 0;
        public static final int ENERGY_OPERATION_MODE_2nd = 0;
        public static final int ENERGY_ROAD_SURFACE_MODE_2nd = 0;
        public static final int ENERGY_BCM_STATE = 0;
        public static final int ENERGY_BCM_STATE_ALL = 0;
        public static final int ENERGY_OPERATION_MODE_ev = 0;
        public static final int ENERGY_MODE_INSTRUMENT = 0;
        public static final int ENERGY_MODE_INSTRUMENT_50 = 0;
        public static final int ENERGY_MODE_INSTRUMENT_44 = 0;
        public static final int ENERGY_LOW_VOLTAGE_POWER_LIMIT = 0;

        public static final int ENERGY_DC_WORK_MODE = 919601200;
        /**
         * 1932 to 1936 are consecutive, and 1950 and 1952 follow. The compiler does not reject
         * equal values, so a new ID placed here must be checked by hand against these.
         */
        public static final int ENERGY_DC_BUS_VOLTAGE = 1932;
        public static final int ENERGY_DC_CHARGING_PORT_TEMP = 1933;
        public static final int ENERGY_HIGH_SIDE_CURRENT = 1934;
        public static final int ENERGY_HIGH_SIDE_VOLTAGE = 1935;
        public static final int ENERGY_LOW_SIDE_VOLTAGE = 1936;
        public static final int ENERGY_ROAD_SURFACE_MODE_SET = 1950;
        public static final int ENERGY_THERMAL_MANAGER_SYS_CMD = 1952;
        public static final int ENERGY_OPERATION_MODE2_SET = 0;

        /**
         * This always throws, so no Energy instance can exist. The constants are static and are
         * read through the class name, so this does not block their use.
         */
        public Energy() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * The two Dtc IDs differ, because only DTC_SET_FAULT_CODE_SET is nonzero.
     */
    public static class Dtc {
        /**
         * IDs can be negative. Code that treats a negative value as "no ID", or only accepts
         * positive values, would reject this one.
         */
        public static final int DTC_SET_FAULT_CODE_SET = -1442840506;
        public static final int DTC_REMOTE_DIAG_SET = 0;

        /**
         * This always throws, so Dtc cannot be instantiated. Use the static constants directly.
         */
        public Dtc() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * All six door-area IDs and the child-lock IDs are 0. Left front and right rear therefore
     * cannot be told apart by value. Only DOOR_LOCK_COMMAND_AREA_BACK differs.
     */
    public static class Door {
        public static final int DOOR_LOCK_COMMAND_AREA_LEFT_FRONT = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_LEFT_REAR = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_FRONT = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_RIGHT_REAR = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT = 0;
        public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE = 0;
        public static final int DOOR_LOCK_REAR_WINDOW_LOCK_CONFIG = 0;
        public static final int DOOR_LOCK_HEAT_PROTECT_STATE = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_BACK = 960495676;
        public static final int DOOR_LOCK_REAR_WINDOW_LOCK_STATE_SET = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_LEFT_SET = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT_SET = 0;
        public static final int DOOR_LOCK_COMMAND_AREA_CHILDLOCK_RIGHT_4B9 = 0;
        public static final int DOOR_LOCK_RSE_REAR_WINDOW_LOCK_STATE_SET_hal_only = 0;

        /**
         * This always throws, so Door cannot be instantiated.
         */
        public Door() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Cpu {
        /**
         * -1442840508 here and -1442840507 below sit next to -1442840506 in Dtc. Nesting keeps the
         * names apart but not the numbers, so a new value must be checked against every nested
         * class.
         */
        public static final int CPU_TEMPRATURE_PMIC_TEMPRATURE_SET = -1442840508;
        /**
         * 1912 and 1913 continue the small positive range that also holds 1904 in Collision and
         * 1932–1952 in Energy.
         */
        public static final int CPU_TEMPRATURE = 1912;
        public static final int CPU_TEMPRATURE_SET = -1442840507;
        public static final int CPU_TEMPRATURE_TEC_CTL_SET = 1913;

        /**
         * This always throws, so Cpu cannot be instantiated.
         */
        public Cpu() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class Collision {
        /**
         * This is the only nonzero ID in Collision. Every other member compares equal to the rest
         * at 0.
         */
        public static final int COLLISION_STATE_S = 1904;
        public static final int COLLISION_VCU_CAN_DATA = 0;
        public static final int COLLISION_VCU_CAN_SWITCH_SET = 0;
        public static final int COLLISION_VCU_FAULT_CODE = 0;
        public static final int COLLISION_VCU_FAULT_PARTS = 0;
        public static final int COLLISION_VCU_FAULT_REASON = 0;
        public static final int COLLISION_STANDBY_BATTERY_STATUS = 0;
        public static final int COLLISION_VCU_INTERNAL_DATA_REQUEST_FLAG = 0;
        public static final int COLLISION_VCU_UPLOAD_FLAG = 0;

        /**
         * This always throws, so Collision cannot be instantiated.
         */
        public Collision() {
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Unlike the other nested classes, Charging declares no constructor, so the default one lets
     * new Charging() succeed. Most of its IDs are 0, with the same switch and map limits as in
     * Energy.
     */
    public static class Charging {
        public static final int CHARGING_CHARGER_CONNECT_STATE = 0;
        public static final int CHARGING_CHARGER_WORK_STATE = 0;
        public static final int CHARGING_CHARGER_FAULT_STATE = 0;
        public static final int CHARGING_POWER = 1789;
        public static final int CHARGING_CAPACITY = 0;
        /**
         * This value is -1728053169. CHARGING_FULL_REST_TIME_CHANGE is -1728053168 and
         * CHARGING_SCHEDULE_TIME_CHANGE is -1728053167. The three are consecutive even though they
         * are declared far apart, so declaration order says nothing about numeric order.
         */
        public static final int CHARGING_BATTERY_TYPE = -1728053169;
        public static final int CHARGING_ACTUAL_BATTERY_NUMBER = 0;
        public static final int CHARGING_CAP_STATE = 0;
        /**
         * The AC value 1336934432 and the DC value 1336934424 differ by 8, so the two can be told
         * apart. CHARGING_CAP_STATE and CHARGING_CAP_STATE_SET, by contrast, are both 0 and equal.
         */
        public static final int CHARGING_CAP_STATE_AC = 1336934432;
        public static final int CHARGING_CAP_STATE_DC = 1336934424;
        public static final int CHARGING_CHARGE_MODE_SET = 0;
        public static final int CHARGING_ELECTRICITY_PRICE_LEVEL_SET = 0;
        public static final int CHARGING_CAP_STATE_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_VALID_FLAG_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_YEAR_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_MONTH_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_DAY_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_HOUR_SET = 0;
        public static final int CHARGING_CAR_APPOINTMENT_MINUTE_SET = 0;
        public static final int CHARGING_AC_COVER_STATE = 0;
        public static final int CHARGING_DC_COVER_STATE = 0;
        public static final int CHARGING_CAR_APPOINTMENT_AC_CTRL_SWITCH_SET = 0;
        public static final int CHARGING_CHARGE_PORT_LOCK_REBACK = 1228931082;
        public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_FAIL_REASON = 0;
        public static final int CHARGING_CAR_APPOINTMENT_AC_STATR_TIME_SET = 0;
        public static final int CHARGING_ELECTRIC_FLAP_FAILURE_REASON = 0;
        public static final int CHARGING_AC_CHARGING_CURRENT_TYPE = 0;
        public static final int CHARGING_AC_CHARGING_CURRENT_SET = 0;
        public static final int CHARGING_RCS_CHARGE_WIRELESS_CHARGING_SWITCH_SET_hal_only = 0;
        public static final int CHARGING_RSE_CHARGE_WIRELESS_CHARGING_SWITCH_SET_hal_only = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_TARGET_GEAR_SET = 0;
        public static final int CHARGING_RSE_CHARGE_WIRELESS_CHARGING_R_SWITCH_SET_hal_only = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_CONFIG = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_SWITCH_STATE = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_SWITCH_SET = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_TARGET_SOC_STATUS_VALUE = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_SOC_LIMIT_SET = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_ACTUAL_GEAR = 0;
        public static final int CHARGING_INSITU_POWER_SUPPLY_PERMIT_STATE = 0;
        public static final int CHARGING_LEFT_ELECTRIC_FLAP_CONFIG = 0;
        public static final int CHARGING_LEFT_FLAP_COVER_STATE_SET = 0;
        public static final int CHARGING_RIGHT_ELECTRIC_FLAP_CONFIG = 0;
        public static final int CHARGING_RIGHT_FLAP_COVER_STATE_SET = 0;
        public static final int CHARGING_QUICK_POWER_CONFIGURATION = 0;
        public static final int CHARGING_QUICK_POWER_ALLOWABLE_FLAG = 0;
        public static final int CHARGING_QUICK_POWER_STATUS = 0;
        public static final int CHARGING_QUICK_POWER_SETTING_SET = 0;
        public static final int CHARGING_POWER_BATTERY_NEED_HEAT_FLAG = 0;
        public static final int CHARGING_LEFT_COVER_STATE = 0;
        public static final int CHARGING_RIGHT_COVER_STATE = 0;
        public static final int CHARGING_RIGHT_COVER_STATE_RIGHT_DOMAIN_hal_only = 0;
        /**
         * 1105199104, 1105199113 and 1105199120 are distinct. The _SET, R_ and power variants that
         * follow are all 0 and equal to each other.
         */
        public static final int CHARGING_HAS_CHARGE_WIRELESS_CHARGING = 1105199104;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_STATE = 1105199113;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH = 1105199120;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_SWITCH_SET = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_SET = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_SWITCH_ONLINE = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_STATE = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_L_POWER = 0;
        public static final int CHARGING_CHARGE_WIRELESS_CHARGING_R_POWER = 0;
        public static final int CHARGING_CWC_FEEDBACK_SIGNAL = 0;
        public static final int CHARGING_SMART_CHARGING_COMMAND = 0;
        public static final int CHARGING_SMART_LOCK_STATUS = 0;
        public static final int CHARGING_SMART_UNLOCK_STATUS = 0;
        public static final int CHARGING_SMART_POWER_DOWN_STATUS = 0;
        public static final int CHARGING_SMART_CHARGING_CANNOT_ENTER = 0;
        public static final int CHARGING_DISCHARGE_REMAINING_TIME = 0;
        public static final int CHARGING_SMART_TRAVEL_CONFIG_SECOND = 0;
        public static final int CHARGING_SMART_CHARGING_STATE = 0;
        public static final int CHARGING_SMART_CHARGING_STATE_2nd = 0;
        public static final int CHARGING_DISCHARGE_PERMISSION = 0;
        public static final int CHARGING_DISCHARGE_STATE_VTOL = 0;
        public static final int CHARGING_SMART_TRAVEL_CONFIG = 0;
        /**
         * This one is nonzero, while CHARGING_DISCHARGE_STATE_VTOL is 0. The two stay distinct
         * only because of this value.
         */
        public static final int CHARGING_DISCHARGE_STATE_VTOL_2nd = 614465546;
        public static final int CHARGING_DISCHARGE_STATE_INNER_SOCKET = 0;
        public static final int CHARGING_LOW_POWER_OF_CHARGING_POINT = 0;
        public static final int CHARGING_SINGLE_BATTERY_MAX_VOLTAGE = 0;
        public static final int CHARGING_MAX_CHARGE_VOLTAGE_ALLOWED = 0;
        public static final int CHARGING_CHARGE_CURRENT = 0;
        public static final int CHARGING_MAIN_BATTERY_VOLTAGE_WOTKING_AREA = 0;
        public static final int CHARGING_FULL_REST_HOUR = 0;
        public static final int CHARGING_FULL_REST_MINUTE = 0;
        public static final int CHARGING_SMART_LOCK_STATUS_SET = 0;
        public static final int CHARGING_SMART_LOCK_STATUS_STUDY = 0;
        public static final int CHARGING_SMART_POWER_DOWN_STATUS_SET = 0;
        public static final int CHARGING_SMART_POWER_DOWN_STATUS_STUDY = 0;
        public static final int CHARGING_BMS_PILE_OPERATOR = 0;
        public static final int CHARGING_BMS_CHARGING_INTERFACE = 0;
        public static final int CHARGING_OBC_PILE_OPERATOR = 0;
        public static final int CHARGING_OBC_CHARGING_INTERFACE = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_ONLINE_HEV_hal_only = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_ONLINE = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_STATE_HEV_hal_only = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_STATE = 0;
        public static final int CHARGING_DISCHARGE_TO_CAR_STATE_SET = 0;
        public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_VOLTAGE = 0;
        public static final int CHARGING_DISCHARGE_VEHICLE_OUTPUT_CURRENT = 0;
        public static final int CHARGING_DISCHARGE_TO_OUTSIDE_LOW_WARN_HEV_hal_only = 0;
        public static final int CHARGING_DISCHARGE_TO_OUTSIDE_LOW_WARN = 0;
        public static final int CHARGING_FULL_UNLOCK_FLAG = 0;
        public static final int CHARGING_LOW_POWER_STATR_ENGINE = 0;
        public static final int CHARGING_LOW_POWER_STATR_ENGINE_SET = 0;
        public static final int CHARGING_LOW_POWER_STATR_ENGINE_SWITCH_SET = 0;
        public static final int CHARGING_DISCHARGE_REQUEST_STATE = 0;
        public static final int CHARGING_AC_CHARGING_CURRENT = 0;
        public static final int CHARGING_DRIVER_MOTOR_CURRENT = 0;
        public static final int CHARGING_REAR_DRIVER_MOTOR_CURRENT = 0;
        public static final int CHARGING_LOW_POWER_NOTICE = 0;
        public static final int CHARGING_BATTERRY_DEVICE_STATE = 0;
        public static final int CHARGING_GUN_CONNECT_STATE = 0;
        public static final int CHARGING_CHARGE_NOTICE_DD = 0;
        public static final int CHARGING_CHARGE_POWER_DD = 0;
        public static final int CHARGING_CHARGE_DISPLAY_DD = 0;
        public static final int CHARGING_CHARGE_REST_TIME_DD = 0;
        public static final int CHARGING_CHARGE_PERCENT_DD = 0;
        public static final int CHARGING_CHARGE_REST_HOUR_DD = 0;
        public static final int CHARGING_CHARGE_REST_MINUTE_DD = 0;
        public static final int CHARGING_CHARGE_SCHEDULE_DISPLAY_DD = 0;
        /**
         * This is the middle value of the consecutive run -1728053169 to -1728053167 described at
         * CHARGING_BATTERY_TYPE.
         */
        public static final int CHARGING_FULL_REST_TIME_CHANGE = -1728053168;
        public static final int CHARGING_CHARGE_DISCHARGE_WARNING = 0;
        public static final int CHARGING_CHARGE_APPOINTMET_TIME_OPTION = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_DATE_FLAG = 0;
        public static final int CHARGING_APPOINTMENT_CAR_YEAR = 0;
        public static final int CHARGING_APPOINTMENT_CAR_MONTH = 0;
        public static final int CHARGING_APPOINTMENT_CAR_DAY = 0;
        public static final int CHARGING_APPOINTMENT_CAR_HOUR = 0;
        public static final int CHARGING_APPOINTMENT_CAR_MINUTE = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_YEAR = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MONTH = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_DAY = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_HOUR = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_YEAR_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MONTH_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_DAY_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_HOUR_SET = 0;
        public static final int CHARGING_APPOINTMENT_START_TIME_MINUTE_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_DATE_FLAG = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_YEAR = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MONTH = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_DAY = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_HOUR = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_YEAR_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MONTH_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_DAY_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_HOUR_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_TIME_MINUTE_SET = 0;
        public static final int CHARGING_APPOINTMENT_END_SOC = 0;
        /**
         * 1277169672 shares a narrow band with 1277169680, 1277169683, 1277169688 and 1277169696,
         * further down in this class. Keep a new ID in this band clear of all five.
         */
        public static final int CHARGING_HAS_CHARGE_BY_APPOINTMENT = 1277169672;
        public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_HOUR = 0;
        public static final int CHARGING_ONE_KEY_HEAT_REST_TIME_MINUTE = 0;
        public static final int CHARGING_BATTERRY_HEATING_SWITCH_SET = 0;
        public static final int CHARGING_ONE_KEY_HEAT_STATR_RESULT = 0;
        public static final int CHARGING_ONE_KEY_HEAT_STATE = 0;
        public static final int CHARGING_ONE_KEY_HEAT_CONFIG = 0;
        public static final int CHARGING_GUN_NOTINSERT_WARN_STATE = 1277169683;
        public static final int CHARGING_IRON_BATTERY_POWER_MODE = 0;
        public static final int CHARGING_SAFE_BATTERY_SET = 0;
        public static final int CHARGING_SCHEDULE_STATE = 1277169680;
        public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE = 0;
        public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_ONLINE = 0;
        public static final int CHARGING_OIL_ELECTRICITY_PRIORITY_MODE_SET = 0;
        public static final int CHARGING_CHARGE_TEMPERATURE_CTL_ONLINE = 0;
        public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE_SET = 0;
        public static final int CHARGING_CHARGE_TEMPERATURE_CTL_STATE = 0;
        public static final int CHARGING_MODE = 0;
        /**
         * 1774 and CHARGING_POWER at 1789 are the only small positive IDs in Charging.
         * CHARGING_MODE is 0, so it does not equal CHARGING_MODE_SET.
         */
        public static final int CHARGING_MODE_SET = 1774;
        public static final int CHARGING_CHARGE_VEHICLE_BATTERY_TYPE = 0;
        public static final int CHARGING_CHARGE_VEHICLE_NEEDED_VOLTAGE = 0;
        public static final int CHARGING_CHARGE_VEHICLE_NEEDED_CURRENT = 0;
        public static final int CHARGING_CHARGE_BATTERY_VOLT = 0;
        public static final int CHARGING_CHARGE_RESET_SET = 0;
        public static final int CHARGING_SCHEDULE_TIME_HOUR = 1277169688;
        public static final int CHARGING_SCHEDULE_TIME_MINUTE = 1277169696;
        /**
         * This is the last of the consecutive negative run that starts at CHARGING_BATTERY_TYPE.
         */
        public static final int CHARGING_SCHEDULE_TIME_CHANGE = -1728053167;
        public static final int CHARGING_SCHEDULE_ENABLE_STATE = 0;
        public static final int CHARGING_ALTERNATING_CURRENT_VTOV_CONFIG = 0;
        public static final int CHARGING_DIRECT_CURRENT_VTOV_CONFIG = 0;
        public static final int CHARGING_HEV_VTOV_CONFIG = 0;
        public static final int CHARGING_PLUG_AND_CHARGE_SWITCH_SET = 0;
        public static final int CHARGING_PLUG_AND_CHARGE_OPEN_STATE = 0;
        public static final int CHARGING_OBC_TYPE_CONFIG = 0;
        public static final int CHARGING_PHONE_ONE_KEY_HEAT_SWITCH_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_YEAR_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_MONTH_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_DAY_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_HOUR_SET = 0;
        public static final int CHARGING_SCHEDULE_START_TIME_MINUTE_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_YEAR_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_MONTH_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_DAY_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_HOUR_SET = 0;
        public static final int CHARGING_SCHEDULE_END_TIME_MINUTE_SET = 0;
    }
}
