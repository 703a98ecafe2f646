package android.hardware.bydauto;

/**
 * All ids are static final int compile-time constants. Java copies their values into the classes
 * that use them, so a changed value only reaches callers once they are recompiled.
 */
public class BYDAutoFeatureIds {

    /**
     * Ac holds only constants. A lookup by value returns the first matching name, which is not
     * unique because many ids share a value.
     */
    public static class Ac {
        /**
         * This and most other ids in Ac are 0. A value of 0 cannot tell them apart. An equality
         * check on 0 matches every one of them, and two of them as case labels in one switch do
         * not compile.
         */
        public static final int AC_RSE_WIND_LEVEL_SET = 0;
        public static final int AC_RSE_WIND_MODE_SET = 0;
        public static final int AC_RSE_TEMP_MAIN_SET = 0;
        public static final int AC_RSE_TEMP_DEPUTY_SET = 0;
        
        public static final int AC_TEMP_MAIN_SET = 0;
        public static final int AC_TEMP_DEPUTY_SET = 0;
        public static final int AC_WIND_LEVEL_SET = 0;
        public static final int AC_POWER_STATE_SET = 0;
        public static final int AC_WIND_MODE_SET = 0;

        public static final int AC_RF_AC_WORK_MODE = 0;
        public static final int AC_REMOTE_CTRL_TIME_SET = 0;
        public static final int AC_VENTILATION_STATE_SET = 0;
        public static final int AC_RESET_SET = 0;
        public static final int AC_SYNCHRONOUS_KEY_SET = 0;
        public static final int AC_TUNNEL_LENGTH_FORWARD_SET = 0;
        public static final int AC_TUNNEL_ACCESS_MARK_SET = 0;
        public static final int AC_TEMPCTRL_SEPARATE_STATE_SET = 0;
        public static final int AC_TEMP_MAIN = 0;
        public static final int AC_TEMP_DEPUTY = 0;
        public static final int AC_WIND_LEVEL = 0;
        public static final int AC_POWER_STATE = 0;
        public static final int AC_WIND_MODE = 0;
        /**
         * This is one of the few nonzero ids. All nonzero values in Ac differ from each other and
         * from 0, so only these can be told apart by value.
         */
        public static final int AC_WIND_MODE_NUM = 1127219230;
        public static final int AC_TEMPERATURE_UNIT = 0;
        public static final int AC_TEMPERATURE_UNIT_SET = 0;
        public static final int AC_START_ENGINE_ITEM_SET = 0;
        public static final int AC_TEMP_OUT = 0;
        public static final int AC_TEMP_INSIDE = 0;
        public static final int AC_VENTILATION_STATE = 0;

        public static final int AC_QUICK_CLEAN_AIR = 0;
        public static final int AC_QUICK_CLEAN_AIR_SET = 0;
        public static final int AC_QUICK_CLEAN_AIR_TIP = 0;
        public static final int AC_WARM_STATE = 0;
        public static final int AC_WARM_STATE_SET = 0;
        public static final int AC_TEMPCTRL_SEPARATE_STATE = 0;
        public static final int AC_REMOTE_CTRL_TIME = 0;
        public static final int AC_SYNCHRONOUS_KEY = 0;
        public static final int AC_PTC_STATE = 0;
        public static final int AC_PURIFICATION_FUNCTION_PEOMPT_SET = 0;

        /**
         * This id is nonzero, so it can be matched on its own. No other Ac constant shares its
         * value.
         */
        public static final int AC_POP_REQUEST_ENGINE_DIALOG = 1314914320;
        
        public static final int AC_PTC_PREHEAT_SIGNAL = 0;
        public static final int AC_SMART_PARTITION_CONFIGURATION = 0;

        public static final int AC_PASSENGER_WINDLEVEL = 0;
        public static final int AC_PASSENGER_WINDLEVEL_SET = 0;
        public static final int AC_PASSENGER_UP_AND_DOWN_SWEEP_SIGNAL = 0;
        public static final int AC_PASSENGER_UP_AND_DOWN_SWEEP_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_TUYERE_CLOSING_SIGNAL = 0;
        public static final int AC_PASSENGER_TUYERE_CLOSING_SIGNAL_SET = 0;
        public static final int AC_SMART_PARTITION_CONFIGURATION_STATUS = 0;
        public static final int AC_SMART_PARTITION_CONFIGURATION_SET = 0;
        public static final int AC_PASSENGER_SIDE_TO_AVOID_BLOWING_MODE_SIGNAL_TO_PEOPLE = 0;
        public static final int AC_PASSENGER_SIDE_TO_AVOID_BLOWING_MODE_SIGNAL_TO_PEOPLE_SET = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_SWITCH_STATUS_SET = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_SWITCH_STATUS = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL_SET = 0;
        public static final int AC_PASSENGER_RIGHT_TUYERE_UP_AND_DOWN_ADJUSTMENT_SIGNAL = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_STATUS = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_LEVEL = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_STATUS = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_LEVEL = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_PASSENGER_SEAT_VENTILATING_CONTROL_MODE = 0;
        public static final int AC_PASSENGER_SEAT_HEATING_CONTROL_MODE = 0;
        public static final int AC_PASSENGER_SINGLE_TEMP_SWITCH_SET = 0;
        /**
         * This is the only negative id in Ac. Code that treats a negative id as "unset" or invalid
         * would reject it.
         */
        public static final int AC_QUR_ALL_STATUS = -1728053173;
        public static final int AC_PROMPT_BOX_SHOWN_STATE = 0;
        public static final int AC_WINDMODE_SHOWN_STATE = 0;
        public static final int AC_WINDMODE_MANUAL_SIGN = 0;
        public static final int AC_WINDLEVEL_MANUAL_SIGN = 0;

        /**
         * This id is nonzero, but the AC_REAR_WIND_LEVEL family further down uses different
         * values. The two should not be used for one another.
         */
        public static final int AC_REAR_MAX_WIND_LEVEL = 1127219220;
        public static final int AC_THE_THIRD_PERFUME = 0;
        public static final int AC_THE_THIRD_PERFUME_NAME_ABBR = 0;
        public static final int AC_THE_THIRD_PERFUME_NAME_ABBR_2ND = 0;
        public static final int AC_THE_THIRD_PERFUME_SURPLUS_ALERT = 0;
        public static final int AC_THIRD_PERFUME_INSTALLATION_STATUS = 0;
        public static final int AC_THE_THIRD_PERFUME_NAME = 0;
        public static final int AC_THE_THIRD_PERFUME_SURPLUS = 0;
        /**
         * The perfume ids 287 and 293 are far smaller than the other nonzero ids. They must not be
         * range-checked against the large ones. The name, abbreviation and surplus ids next to
         * them are all 0.
         */
        public static final int AC_THE_SECOND_PERFUME = 293;
        public static final int AC_THE_SECOND_PERFUME_NAME = 0;
        public static final int AC_THE_SECOND_PERFUME_NAME_ABBR = 0;
        public static final int AC_THE_SECOND_PERFUME_NAME_ABBR_2ND = 0;
        public static final int AC_THE_SECOND_PERFUME_SURPLUS = 0;
        public static final int AC_THE_SECOND_PERFUME_SURPLUS_ALERT = 0;
        public static final int AC_THE_FIRST_PERFUME_NAME = 0;
        public static final int AC_THE_FIRST_PERFUME_NAME_ABBR = 0;
        public static final int AC_THE_FIRST_PERFUME_NAME_ABBR_2ND = 0;
        public static final int AC_THE_FIRST_PERFUME_SURPLUS_ALERT = 0;
        /**
         * Only the second perfume's installation status has a distinct value. The third perfume's
         * status, on the line above, is 0, like most ids.
         */
        public static final int AC_SECOND_PERFUME_INSTALLATION_STATUS = 1242562614;
        public static final int AC_THE_FIRST_PERFUME_SURPLUS = 0;
        public static final int AC_THE_FIRST_PERFUME = 287;
        /**
         * The lock id is nonzero, but its _SET partner below is 0. A setter id cannot be derived
         * from the reading id by a fixed offset.
         */
        public static final int AC_REAR_PANEL_LOCK = 1058013193;
        public static final int AC_REAR_PANEL_LOCK_SET = 0;
        public static final int AC_REAR_LOCK_STATE = 0;
        public static final int AC_REAR_LOCK_STATE_SET = 0;
        /**
         * Each of these rear ids (power, wind level, wind mode, control mode) has a distinct
         * nonzero value. Their _SET and _SET_hal_only partners are all 0 and so cannot be told
         * from each other.
         */
        public static final int AC_REAR_POWER_STATE = 1218445324;
        public static final int AC_REAR_POWER_STATE_SET = 0;
        public static final int AC_REAR_POWER_STATE_SET_hal_only = 0;
        public static final int AC_REAR_WIND_LEVEL = 1218445320;
        public static final int AC_REAR_WIND_LEVEL_SET = 0;
        public static final int AC_REAR_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_REAR_WIND_MODE = 1218445336;
        public static final int AC_REAR_WIND_MODE_SET = 0;
        public static final int AC_REAR_WIND_MODE_SET_hal_only = 0;
        public static final int AC_REAR_CTRL_MODE = 1218445326;
        public static final int AC_REAR_CTRL_MODE_SET = 0;
        public static final int AC_REAR_CTRL_MODE_SET_hal_only = 0;
        public static final int AC_REAR_WORK_MODE = 0;
        public static final int AC_REAR_ELECTRIC_TUYERE_SELF_STUDY_MARKER = 0;
        /**
         * The 408 and 3F1 online ids have different values, so a check for one does not match the
         * other.
         */
        public static final int AC_REAR_PANEL_408_ONLINE = 1082130440;
        public static final int AC_REAR_PANEL_3F1_ONLINE = 1058013184;
        public static final int AC_REAR_NOT_AVAILABLE_MENU = 1058013195;
        public static final int AC_REAR_PANEL_LOCK_HINT = 1058013200;
        public static final int AC_REAR_CONTROL_PANEL_FLAG = 1058013192;
        public static final int AC_VOICE_CMD_RESULT = 0;
        /**
         * Both online ids for quick clean air are 0. Unlike the rear panel pair above, they cannot
         * be told apart.
         */
        public static final int AC_QUICK_CLEAN_AIR_443_ONLINE = 0;
        public static final int AC_QUICK_CLEAN_AIR_3DA_ONLINE = 0;

        /**
         * The concentration feedback and working state set ids are nonzero.
         * AC_RSE_PERFUME_WORKING_STATE_SET and its _hal_only form are 0, so they do not match this
         * id.
         */
        public static final int AC_PERFUME_CONCENTRATION_FEEDBACK = 1242562568;
        public static final int AC_PERFUME_WORKING_STATE_SET = 1324556328;

        public static final int AC_TEMP_40C = 0;

        public static final int AC_REAR_RIGHT_SEAT_HEATING_CONTROL_MODE = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_CONTROL_MODE = 0;

        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_CONTROL_MODE = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_CONTROL_MODE_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_CONTROL_MODE = 0;

        public static final int AC_REAR_RIGHT_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_HEATING_LEVEL = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_LEVEL = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_LEVEL_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_LEVEL = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_LEVEL_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_LEVEL = 0;

        public static final int AC_REAR_RIGHT_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_HEATING_STATUS = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_REAR_RIGHT_SEAT_VENTILATING_STATUS = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_STATUS_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_HEATING_STATUS = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_STATUS_SET = 0;
        public static final int AC_REAR_LEFT_SEAT_VENTILATING_STATUS = 0;

        public static final int AC_TEMP_REAR_SET = 0;
        public static final int AC_TEMP_REAR_SET_hal_only = 0;
        /**
         * AC_TEMP_REAR has its own value. AC_TEMP_REAR_SET and AC_TEMP_REAR_SET_hal_only are both
         * 0.
         */
        public static final int AC_TEMP_REAR = 1218445328;

        public static final int AC_REAR_COOL_HOT_SIGNAL_SET = 0;
        public static final int AC_REAR_COOL_HOT_SIGNAL_SET_hal_only = 0;

        /**
         * Every _hal_only id from here through the RSE block is 0, the same value as its plain
         * _SET counterpart.
         */
        public static final int AC_RCS_MIDDLE_LEFT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_TEMP_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_LEFT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_TEMP_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_RIGHT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RCS_MIDDLE_SWITCH_SET_hal_only = 0;

        public static final int AC_RCS_REAR_LEFT_SEAT_VENTILATING_CONTROL_MODE_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_VENTILATING_CONTROL_MODE_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_HEATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_HEATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_VENTILATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_VENTILATING_LEVEL_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_HEATING_STATUS_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_HEATING_STATUS_SET_hal_only = 0;
        public static final int AC_RCS_REAR_LEFT_SEAT_VENTILATING_STATUS_SET_hal_only = 0;
        public static final int AC_RCS_REAR_RIGHT_SEAT_VENTILATING_STATUS_SET_hal_only = 0;

        public static final int AC_RRSE_MIDDLE_LEFT_TEMP_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_LEFT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_TEMP_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_SINGLE_TEMP_SWITCH_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_AUTOMATIC_BUTTON_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_WIND_LEVEL_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_RIGHT_WIND_MODE_SET_hal_only = 0;
        public static final int AC_RRSE_MIDDLE_SWITCH_SET_hal_only = 0;

        public static final int AC_VENTILATION_STATE_SET_lrse_hal_only = 0;
        public static final int AC_VENTILATION_STATE_SET_rrse_hal_only = 0;
        public static final int AC_RSE_MAX_COOLING_STATE_SET_hal_only = 0;
        public static final int AC_RSE_DEFROST_REAR_STATE_SET_hal_only = 0;
        public static final int AC_RSE_QUICK_CLEAN_AIR_SET_hal_only = 0;
        public static final int AC_RSE_REAR_PANEL_LOCK_STATE_SET = 0;
        public static final int AC_RSE_CTRL_MODE_SET = 0;
        public static final int AC_RSE_CTRL_SOURCE_SET_hal_only = 0;

        public static final int AC_RSE_POWER_STATE_SET = 0;
        public static final int AC_RSE_CURRENT_PERFUME_TYPE_SET = 0;
        public static final int AC_RSE_CURRENT_PERFUME_TYPE_SET_hal_only = 0;
        public static final int AC_WHETHER_DMS_MODE = 0;
        public static final int AC_QUIT_DMS_MODE = 0;
        public static final int AC_RSE_PERFUME_WORKING_STATE_SET = 0;
        public static final int AC_RSE_PERFUME_WORKING_STATE_SET_hal_only = 0;
        /**
         * The type flag, the type and the key lock function ids are nonzero and distinct. Any of
         * them can be used as its own switch case.
         */
        public static final int AC_WARM_TYPE_FLAG = 1127219232;
        public static final int AC_TYPE = 1127219228;
        public static final int AC_REAR_KEY_LOCK_FUNCTION = 1127219218;

        /**
         * This constructor always throws RuntimeException, so Ac is never instantiated. Read its
         * fields statically as Ac.NAME.
         */
        public Ac() {
            throw new RuntimeException("Stub!");
        }
    }
}
