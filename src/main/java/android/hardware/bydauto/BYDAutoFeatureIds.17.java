package android.hardware.bydauto;

/**
 * Integer feature ids, grouped by area in nested classes. Every field with an initializer is a
 * compile-time constant, so Java copies its value into each class that reads it. After a value
 * changes, those classes must be recompiled, or they keep using the old number.
 */
public class BYDAutoFeatureIds
{
    /**
     * Many ids in this class are 0, the same value as BODYWORK_AUTO_SYSTEM_STATE. A received 0
     * therefore cannot be traced back to a single name. Any two of these fields also cannot be
     * case labels in the same switch, because Java rejects duplicate case constants.
     */
    public static class Bodywork
    {
        public static final int BODYWORK_AUTO_SYSTEM_STATE                              = 0;
        public static final int BODYWORK_AUTO_TYPE;
        /**
         * Ids here use both negative and positive ints, so treat them as opaque keys and compare
         * them only for equality. Neither a sign check nor ordering separates one kind of id from
         * another.
         */
        public static final int BODYWORK_AUTO_VIN                                       = -1728053195;
        public static final int BODYWORK_AUTO_VIN_SET                                   = -1442840538;
        public static final int BODYWORK_AUTO_ENERGY_TYPE                               = -1728052985;

        public static final int BODYWORK_ALARM_STATE                                    = 0;
        public static final int BODYWORK_BT_KEY_CODE                                    = 0;
        public static final int BODYWORK_CDE_SWITCH                                     = 0;
        public static final int BODYWORK_CDE_SWITCH_SET                                 = 0;
        public static final int BODYWORK_CDE_SWITCH_STUDY                               = 0;

        public static final int BODYWORK_ALLOWED_STATUS                                 = 0;

        public static final int BODYWORK_BACKDOOR_CURRENT_POSITION                      = 0;

        public static final int BODYWORK_BACKDOOR_INIT_STATUS                           = 0;
        public static final int BODYWORK_BACKDOOR_POSITION_FEEDBACK                     = 0;
        public static final int BODYWORK_BACKDOOR_POSITION_OPEN_HEIGHT_SET              = 0;
        public static final int BODYWORK_BACK_DOOR_ANTI_PALY_MODE                       = 0;
        public static final int BODYWORK_BACK_DOOR_STATUS_FLAG                          = 0;
        public static final int BODYWORK_BATTERY_CAPACITY                               = 0;
        public static final int BODYWORK_BATTERY_POWER                                  = 0;
        public static final int BODYWORK_BATTERY_SINGLE_NUM                             = 0;
        public static final int BODYWORK_BATTERY_VOLTAGE_LEVEL                          = 0;
        public static final int BODYWORK_BODY_HORIZONTAL_INCLINATION                    = 0;
        public static final int BODYWORK_BRAKE_PEDAL_STATE                              = 0;
        public static final int BODYWORK_BT_UNLOCK                                      = 0;
        public static final int BODYWORK_CAC_SWITCH                                     = 0;
        public static final int BODYWORK_CAC_SWITCH_SET                                 = 0;

        public static final int BODYWORK_CAIL_PARAMETER_STATUS                          = 0;

        public static final int BODYWORK_CARD_NFC_KEY_STATE                             = 0;
        public static final int BODYWORK_CAR_COLOR                                      = 0;
        public static final int BODYWORK_CHILD_CARE_FUNCTION_SWITCH_STATE               = 0;
        public static final int BODYWORK_CLOSE_WINDOW_FOR_RAIN                          = 0;
        public static final int BODYWORK_CLOSE_WINDOW_FOR_RAIN_ONLINE                   = 0;
        public static final int BODYWORK_CLOSE_WINDOW_FOR_RAIN_SET                      = 0;
        public static final int BODYWORK_CMD_55_ONLINE                                  = 0;
        public static final int BODYWORK_CREW_ACTION_DETECTION_RESULT_SET               = 0;
        public static final int BODYWORK_CREW_CHECK_RESULT_SET                          = 0;
        public static final int BODYWORK_CURRENT_POSITION_STATE                         = 0;

        public static final int BODYWORK_DELETE_KEY_COMMAND_ENTIRE_FRAME_SET            = 0;

        public static final int BODYWORK_DIBA_POP_UPS                                   = 0;

        public static final int BODYWORK_DMS_LIFTING_MACHANISM_UP_DOWN_SET              = 0;
        public static final int BODYWORK_DMS_LIFTING_MECHANISM_POSITION                 = 0;
        public static final int BODYWORK_DMS_LIFTING_MECHANISM_SYSTEM_STATE             = 0;
        public static final int BODYWORK_DRIVER_EYEBROW_HORIZONTAL_SIGNAL_SET           = 0;
        public static final int BODYWORK_DRIVER_EYEBROW_ORDINATE_SIGNAL_SET             = 0;
        public static final int BODYWORK_DRIVER_EYEBROW_Z_COORDINATE_SIGNAL_SET         = 0;
        public static final int BODYWORK_DRIVER_LEFT_EYE_HORIZONTAL_SIGNAL_SET          = 0;
        public static final int BODYWORK_DRIVER_LEFT_EYE_ORDINATE_SIGNAL_SET            = 0;
        public static final int BODYWORK_DRIVER_LEFT_EYE_Z_COORDINATE_SIGNAL_SET        = 0;
        public static final int BODYWORK_DRIVER_RIGHT_EYE_HORIZONTAL_SIGNAL_SET         = 0;
        public static final int BODYWORK_DRIVER_RIGHT_EYE_ORDINATE_SIGNAL_SET           = 0;
        public static final int BODYWORK_DRIVER_RIGHT_EYE_Z_COORDINATE_SIGNAL_SET       = 0;
        public static final int BODYWORK_DYNA_REWORKABLE_SET                            = 0;
        public static final int BODYWORK_DYNA_REWORK_STATE                              = 0;
        public static final int BODYWORK_ELECTRIC_DOOR_CONFIG                           = 0;

        public static final int BODYWORK_ELECTRIC_PEDAL_CONFIG                          = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_FUNCTION_SWITCH_STATUS          = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_FUNCTION_SWITCH_STATUS_SET      = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_OFFLOAD_MODE_STATUS             = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_OFFLOAD_MODE_STATUS_SET         = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_REPAIR_MODE_STATUS              = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_REPAIR_MODE_STATUS_SET          = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_ROOF_MODE_STATUS                = 0;
        public static final int BODYWORK_ELECTRIC_PEDAL_ROOF_MODE_STATUS_SET            = 0;

        public static final int BODYWORK_ELEC_BACKDOOR_MULT_SOFT_KEY_CONTRAL_SET        = 0;
        /**
         * ELEC_SLIDE_ONLINE and ELEC_SLIDE_STATE are distinct nonzero ids. The LEFT_ELEC_SLIDE_*
         * ids further down are 0, so they match neither of these and cannot be told apart from
         * each other.
         */
        public static final int BODYWORK_ELEC_SLIDE_ONLINE                              = -887095278;
        public static final int BODYWORK_ELEC_SLIDE_STATE                               = 1260388370;
        public static final int BODYWORK_ELEC_SLIDE_STATE_SET                           = 0;
        public static final int BODYWORK_EMERGENCY_ALARM_STATE                          = 0;
        public static final int BODYWORK_EMERGENCY_ALARM_STATE_SIGN                     = 0;
        public static final int BODYWORK_FOUR_DOOR_SET                                  = 0;
        public static final int BODYWORK_FRIDGE_CONFIG                                  = 0;

        public static final int BODYWORK_FRIDGE_DISINFECT_STATE                         = 0;
        public static final int BODYWORK_FRIDGE_DISINFECT_STATE_SET                     = 0;
        public static final int BODYWORK_FRIDGE_DOOR_SEATE                              = 0;
        public static final int BODYWORK_FRIDGE_FAULT_REASON                            = 0;
        public static final int BODYWORK_FRIDGE_POWER_OFF_MEMORY                        = 0;
        public static final int BODYWORK_FRIDGE_POWER_OFF_MEMORY_SET                    = 0;
        public static final int BODYWORK_FRIDGE_WORK_STATE                              = 0;
        public static final int BODYWORK_FRIDGE_WORK_STATE_SET                          = 0;

        public static final int BODYWORK_FRONT_DOOR_STATUS_FLAG                         = 0;
        public static final int BODYWORK_FRONT_HATCH_CONFIG                             = 0;
        public static final int BODYWORK_FRONT_HATCH_HEIGHT_FEEDBACK                    = 0;
        public static final int BODYWORK_FRONT_HATCH_HEIGHT_SET                         = 0;
        public static final int BODYWORK_FRONT_SUNSHADE_THERMAL_PROTECTION              = 0;
        public static final int BODYWORK_FUEL_ELEC_LOW_POWER                            = 0;
        public static final int BODYWORK_FUEL_TANK_CAP                                  = 1336934422;
        public static final int BODYWORK_GEAR_FLASH_STATUS_ARHUD                        = 0;
        public static final int BODYWORK_GESTURE_CONTROL_SWITCH_STATE                   = 0;
        public static final int BODYWORK_GESTURE_RECOGNITION_RESULT_SET                 = 0;
        public static final int BODYWORK_HIGHSPEED_AUTOMATIC_WINDOW_CLOSING             = 0;
        public static final int BODYWORK_HIGHSPEED_AUTOMATIC_WINDOW_CLOSING_SET         = 0;
        public static final int BODYWORK_HIGHSPEED_SKYLIGHT_CONTROL_ALARM               = 0;

        public static final int BODYWORK_HOOD                                           = 0;
        public static final int BODYWORK_INCAR_SENSING_SWITCH_STATUS_SET                = 0;
        public static final int BODYWORK_KEY_DEFINITION_FRONT_SET                       = 0;
        public static final int BODYWORK_KEY_DEFINITION_REAR_SET                        = 0;
        public static final int BODYWORK_KEY_OPERATION_TYPE_LSB                         = 0;
        public static final int BODYWORK_KEY_OPERATION_TYPE_MSB                         = 0;
        public static final int BODYWORK_KEY_TYPE_SET                                   = 0;

        public static final int BODYWORK_LEFT_FRONT_DOOR_CONFIG                         = 0;
        public static final int BODYWORK_LEFT_FRONT_DOOR_HANDLE_EXTERNAL_SWITCH_SIGNAL  = 0;
        public static final int BODYWORK_LEFT_FRONT_DOOR_HANDLE_INTERNAL_SWITCH_SIGNAL  = 0;
        public static final int BODYWORK_LEFT_FRONT_WINDOW                              = 0;
        public static final int BODYWORK_LEFT_FRONT_WINDOW_PERMIT                       = 0;
        public static final int BODYWORK_LEFT_FRONT_WINDOW_THERMAL_PROTECTION           = 0;
        public static final int BODYWORK_LEFT_HAND_FRONT_DOOR                           = 0;
        public static final int BODYWORK_LEFT_HAND_REAR_DOOR                            = 0;
        public static final int BODYWORK_LEFT_REAR_DOOR_CONFIG                          = 0;
        public static final int BODYWORK_LEFT_REAR_DOOR_HANDLE_EXTERNAL_SWITCH_SIGNAL   = 0;
        public static final int BODYWORK_LEFT_REAR_DOOR_HANDLE_INTERNAL_SWITCH_SIGNAL   = 0;
        public static final int BODYWORK_LEFT_REAR_WINDOW                               = 0;
        public static final int BODYWORK_LEFT_REAR_WINDOW_CURRENT_STATE                 = 0;
        public static final int BODYWORK_LEFT_REAR_WINDOW_THERMAL_PROTECTION            = 0;
        public static final int BODYWORK_LEFT_SLIDE_ACTION                              = 0;
        public static final int BODYWORK_LEFT_SLIDE_ACTION_ONLINE                       = 0;
        public static final int BODYWORK_LEFT_SLIDE_CHILDREN_LOCK_STATE                 = 0;
        public static final int BODYWORK_LEFT_SLIDE_PERCENT                             = 0;
        public static final int BODYWORK_LEFT_SLIDE_STATE                               = 0;
        public static final int BODYWORK_LEFT_SLIDING_DOOR_ANTI_PLAY_MODE               = 0;

        public static final int BODYWORK_LEFT_ELEC_SLIDE_ONLINE                         = 0;
        public static final int BODYWORK_LEFT_ELEC_SLIDE_STATE                          = 0;
        public static final int BODYWORK_LEFT_ELEC_SLIDE_STATE_ONLINE                   = 0;
        public static final int BODYWORK_LEFT_STRUT_MOTOR_RUNNING_STATUS                = 0;
        public static final int BODYWORK_LEFT_VOICE_BROADCAST_REQUEST                   = 0;
        public static final int BODYWORK_LF_DOOR_HANDLE_FRETTING_SIGNAL                 = 0;
        public static final int BODYWORK_LF_DOOR_STATUS_FLAG                            = 0;
        public static final int BODYWORK_LF_WINDOW_CTRL_SET                             = 0;
        public static final int BODYWORK_LF_WINDOW_CTRL_SET_FSE_hal_only                = 0;
        public static final int BODYWORK_LF_WINDOW_INIT                                 = 0;
        public static final int BODYWORK_LF_WINDOW_TARGET_POSITION_SET                  = 0;
        public static final int BODYWORK_LNVOKE_LEGACY_DETECTION_MODE                   = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_BACKREST_POSITION_SET_hal_only   = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_BIDET_POSITION_SET_hal_only      = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HEADREST_HEIGHT_POSITION_SET_hal_only = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HEADREST_HORIZONTAL_POSITION_SET_hal_only = 0;
        public static final int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HEIGHT_POSITION_SET_hal_only = 0;

        public static final int BODYWORK_ABNORMAL_CAN_ID                                = 0;
        public static final int BODYWORK_ABNORMAL_CAN_LENGTH                            = 0;
        public static final int BODYWORK_ABNORMAL_CAN_CYCLE                             = 0;
        public static final int BODYWORK_ABNORMAL_CAN_VEVENT_TYPE                       = 0;
        public static final int BODYWORK_ABNORMAL_ASSOCIATION_AUTOMOBILE_PARTS_ALARM   = 0;
        public static final int BODYWORK_ABNORMAL_AUTOMOBILE_PARTS_ALARM                = 0;
    }

    /**
     * Charging ids follow the same rules as Bodywork: the many ids set to 0 are equal to each
     * other, and the nonzero ids include negative values.
     */
    public static class Charging
    {
        public static final int CHARGING_VEHICLE_SOC                    = 0;
        public static final int CHARGING_VEHICLE_MAX_SOC                = 0;
        public static final int CHARGING_STATE                          = 0;
        public static final int CHARGING_TYPE                           = 0;
        public static final int CHARGING_VTOL_SET                       = 0;
        public static final int CHARGING_VTOL_STATE                     = 0;
        public static final int CHARGING_VTOL_REMAINING_MINUTE          = 0;
        public static final int CHARGING_VTOL_REMAINING_HOUR            = 0;
        public static final int CHARGING_VTOL_REMAINING_MINUTE_SET      = 0;
        public static final int CHARGING_VTOL_REMAINING_HOUR_SET        = 0;
        public static final int CHARGING_VTOV_DISCHARGE_QUANTITY        = 0;
        public static final int CHARGING_VTOV_DISCHARGE_DURATION        = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ELECTRICITY     = 0;
        public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL_SET   = 0;
        public static final int CHARGING_VTOV_DISCHARGE_CONNECT_STATE   = 0;
        public static final int CHARGING_VTOV_DISCHARGE_LIMIT_VAL       = 0;
        public static final int CHARGING_VTOV_DISCHARGE_LOWEST_VAL      = 0;

        public static final int CHARGING_VTOV_MAX_TEMP_ALLOWED          = 0;

        public static final int CHARGING_VTOV_MAX_POWER_BATTERY_TEMP    = 0;
        public static final int CHARGING_VTOV_CHARGE_START_SOC          = 0;
        /**
         * The two wireless-charging ids differ from each other and from 0, so they can be checked
         * independently.
         */
        public static final int CHARGING_WIRELESS_CHARGING_ONLINE5S     = 1105199104;
        public static final int CHARGING_WIRELESS_CHARGING_SWITCH_ONLINE = -1042284528;
        public static final int CHARGING_TIMING_STATE_SET               = 0;
        public static final int CHARGING_UI_PROMPT_0                    = 0;
        public static final int CHARGING_UI_PROMPT_1                    = 0;
        public static final int CHARGING_UI_PROMPT_2                    = 0;
        public static final int CHARGING_UI_PROMPT_3                    = 0;
        public static final int CHARGING_UI_PROMPT_4                    = 0;
        public static final int CHARGING_UI_PROMPT_5                    = 0;
        public static final int CHARGING_WEATHER_TIME_REQUIREMENT       = 0;
        public static final int CHARGING_SMART_UNLOCK_STATUS_SET        = 0;
        /**
         * SWITCH and SWITCH_CONFIG have distinct nonzero values, while SWITCH_SET is 0. The three
         * names share a stem but cannot be swapped for one another.
         */
        public static final int CHARGING_SOC_SAVE_SWITCH                = 1186988086;
        public static final int CHARGING_SOC_SAVE_SWITCH_CONFIG         = -960495562;
        public static final int CHARGING_SOC_SAVE_SWITCH_SET            = 0;
        public static final int CHARGING_SMART_UNLOCK_STATUS_STUDY      = 0;
        public static final int CHARGING_SUPPORT_PLUG_AND_CHARGE        = 0;
        public static final int CHARGING_STOP_QUANTITY_SUPPORT          = 0;
        public static final int CHARGING_STOP_QUANTITY_SWITCH           = 0;
        public static final int CHARGING_STOP_QUANTITY_SETTING          = 0;
        public static final int CHARGING_STOP_QUANTITY_SETTING_SET      = 0;
        public static final int CHARGING_STOP_QUANTITY_SWITCH_SET       = 0;
        public static final int CHARGING_TEMPERATURE_HIGN_FORECAST_SET  = 0;
        public static final int CHARGING_TEMPERATURE_LOW_FORECAST_SET   = 0;
        public static final int CHARGING_STATE_OF_POWER_OFF_SET         = 0;
        public static final int CHARGING_VEHICLE_SOC_HEV_hal_only       = 0;
        public static final int CHARGING_VTOV_DISCHARGE_DURATION_HEV_hal_only 		    = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ELECTRICITY_HEV_hal_only 		= 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_VALUE                    = 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_VALUE_HEV_hal_only 		= 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_SETTING_VALUE            = 0;
        public static final int CHARGING_VTOV_LOWEST_DISCHARGE_SETTING_VALUE_HEV_hal_only = 0;
        /**
         * These two names spell VT0V with the digit zero. A text search for VTOV will not find
         * them.
         */
        public static final int CHARGING_VT0V_DISCHARGE_CONNECT_COUNTDOWN               = 0;
        public static final int CHARGING_VT0V_DISCHARGE_CONNECT_COUNTDOWN_HEV_hal_only  = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ENDING_REASON                   = 0;
        public static final int CHARGING_VTOV_DISCHARGE_ENDING_REASON_HEV_hal_only 		= 0;
        public static final int CHARGING_VTOV_DISCHARGE_ACTUAL_STATUS_hal_only 		    = 0;

        /**
         * Only the GET ids of the two timers carry numbers, and they share one layout. Each
         * timer-2 GET id is the matching timer-1 GET id plus 4096 (0x1000); for example TYPE is
         * 1277173768 for timer 1 and 1277177864 for timer 2. A field added to both timers should
         * keep that offset. Every _SET id in this block is 0.
         */
        public static final int CHARGING_TIMER_TYPE_2_GET               = 1277177864;
        public static final int CHARGING_TIMER_TYPE_2_SET               = 0;
        public static final int CHARGING_TIMER_TYPE_1_GET               = 1277173768;
        public static final int CHARGING_TIMER_TYPE_1_SET               = 0;

        /**
         * This id is negative and lies outside the 4096-spaced timer block, so the offsets above
         * do not apply to it.
         */
        public static final int CHARGING_TIMER_INFO_CHANGED             = -1728053166;

        /**
         * SWITCH is TYPE + 32 in both timers: 1277173768 + 32 = 1277173800, and 1277177864 + 32 =
         * 1277177896. The value TYPE + 31 sits between SUN and SWITCH and no name here uses it.
         */
        public static final int CHARGING_TIMER_SWITCH_2_GET             = 1277177896;
        public static final int CHARGING_TIMER_SWITCH_2_SET             = 0;
        public static final int CHARGING_TIMER_SWITCH_1_GET             = 1277173800;
        public static final int CHARGING_TIMER_SWITCH_1_SET             = 0;

        /**
         * UNIT_HOUR is TYPE + 8, giving 1277173776 and 1277177872. Timer 1 declares SET before GET
         * here, but declaration order has no effect on any value.
         */
        public static final int CHARGING_TIMER_UNIT_HOUR_2_GET          = 1277177872;
        public static final int CHARGING_TIMER_UNIT_HOUR_2_SET          = 0;
        public static final int CHARGING_TIMER_UNIT_HOUR_1_SET          = 0;
        public static final int CHARGING_TIMER_UNIT_HOUR_1_GET          = 1277173776;

        /**
         * UNIT_MIMITE is TYPE + 16, giving 1277173784 and 1277177880.
         */
        public static final int CHARGING_TIMER_UNIT_MIMITE_2_GET        = 1277177880;
        public static final int CHARGING_TIMER_UNIT_MIMITE_2_SET        = 0;
        public static final int CHARGING_TIMER_UNIT_MIMITE_1_SET        = 0;
        public static final int CHARGING_TIMER_UNIT_MIMITE_1_GET        = 1277173784;

        /**
         * The seven CYCLE ids run MON through SUN in consecutive values, starting at TYPE + 24.
         * Timer 1 uses 1277173792 to 1277173798 and timer 2 uses 1277177888 to 1277177894. Adding
         * d to a MON id gives the id d steps later in that order, up to +6 for SUN.
         */
        public static final int CHARGING_TIMER_CYCLE_MON_2_GET          = 1277177888;
        public static final int CHARGING_TIMER_CYCLE_MON_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_MON_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_MON_1_GET          = 1277173792;

        public static final int CHARGING_TIMER_CYCLE_TUR_2_GET          = 1277177889;
        public static final int CHARGING_TIMER_CYCLE_TUR_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_TUR_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_TUR_1_GET          = 1277173793;

        public static final int CHARGING_TIMER_CYCLE_WED_2_GET          = 1277177890;
        public static final int CHARGING_TIMER_CYCLE_WED_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_WED_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_WED_1_GET          = 1277173794;
        
        public static final int CHARGING_TIMER_CYCLE_THU_2_GET          = 1277177891;
        public static final int CHARGING_TIMER_CYCLE_THU_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_THU_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_THU_1_GET          = 1277173795;
        
        public static final int CHARGING_TIMER_CYCLE_FRI_2_GET          = 1277177892;
        public static final int CHARGING_TIMER_CYCLE_FRI_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_FRI_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_FRI_1_GET          = 1277173796;
        
        public static final int CHARGING_TIMER_CYCLE_SAT_2_GET          = 1277177893;
        public static final int CHARGING_TIMER_CYCLE_SAT_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SAT_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SAT_1_GET          = 1277173797;
        
        public static final int CHARGING_TIMER_CYCLE_SUN_2_GET          = 1277177894;
        public static final int CHARGING_TIMER_CYCLE_SUN_2_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SUN_1_SET          = 0;
        public static final int CHARGING_TIMER_CYCLE_SUN_1_GET          = 1277173798;

        /**
         * Creating a Charging instance always throws RuntimeException. A subclass cannot avoid
         * this either, because its constructor must call this one. The class is therefore usable
         * only through its static fields. Bodywork and the outer class keep Java's default
         * constructor, which does not throw.
         */
        public Charging()
        {
            throw new RuntimeException("Stub!");
        }
    }
}
