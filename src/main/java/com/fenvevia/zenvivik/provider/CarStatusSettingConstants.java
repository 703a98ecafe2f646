package com.fenvevia.zenvivik.provider;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * DiCareRecord pairs with IZenviVikDiCareRecordOfCarStatusSetting.insertDiCareRecord(). Its type
 * column takes one of TYPE_ENGINE_OIL through TYPE_MOTOR_COOLANT (1 to 5), and its unit column
 * takes UNIT_KM or UNIT_MILE. Records written with other numbers or unit strings match none of
 * these constants. New record kinds need a new, unused TYPE_ number, because stored rows keep the
 * old numbers.
 */
@NonSPI(category = ApiCategory.Constants)
/**
 * a class to wrap the car status setting fields
 */
public class CarStatusSettingConstants {
    /**
     * Each string value is the stored key, and several differ from the constant name.
     * COLUMN_CAR_STATUS_INFO stores under "car_status_issue", and COLUMN_CAR_TRAVEL_INFO_* store
     * under "travel_points_*", so search by value when tracing a setting. Each SET_COLUMN_* key is
     * distinct from the COLUMN_* key it mirrors, so a value stored under one is not returned for
     * the other. The five DICARE_*_NO_PROMPT keys follow the same order as DiCareRecord
     * TYPE_ENGINE_OIL through TYPE_MOTOR_COOLANT.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class TravelInfoData {
        /**
         * The constant option for identifying the item of car status setting:car status info
         */
        public static final String COLUMN_CAR_STATUS_INFO = "car_status_issue";

        /**
         * The constant option for identifying the item of car status setting:car status num
         */
        public static final String COLUMN_CAR_STATUS_ISSUE_NUM = "car_status_issue_num";
        /**
         * The constant option for identifying the item of car status setting:maintenance time
         */
        public static final String COLUMN_MAINTENANCE_TIME = "car_status_maintenance_time";
        /**
         * The constant option for identifying the item of car status setting:maintenance mile
         */
        public static final String COLUMN_MAINTENANCE_MILE = "car_status_maintenance_mile";
        /**
         * The constant option for identifying the item of car status setting:set maintenance time
         */
        public static final String SET_COLUMN_MAINTENANCE_TIME = "set_car_status_maintenance_time";
        /**
         * The constant option for identifying the item of car status setting:set maintenance mile
         */
        public static final String SET_COLUMN_MAINTENANCE_MILE = "set_car_status_maintenance_mile";
        /**
         * The constant option for identifying the item of car status setting: travel points for elec
         */
        public static final String COLUMN_CAR_TRAVEL_INFO_ELEC = "travel_points_elec";

        /**
         * The constant option for identifying the item of car status setting: travel points for elec one
         */
        public static final String COLUMN_CAR_TRAVEL_INFO_ELEC_ONE = "travel_points_elec_one";
        /**
         * The constant option for identifying the item of car status setting: travel points for elec two
         */
        public static final String COLUMN_CAR_TRAVEL_INFO_ELEC_TWO = "travel_points_elec_two";
        /**
         * The constant option for identifying the item of car status setting: travel points for fuel
         */
        public static final String COLUMN_CAR_TRAVEL_INFO_FUEL = "travel_points_fuel";
        /**
         * The constant option for identifying the item of car status setting: travel points for fuel one
         */
        public static final String COLUMN_CAR_TRAVEL_INFO_FUEL_ONE = "travel_points_fuel_one";
        /**
         * The constant option for identifying the item of car status setting: travel points for fuel two
         */
        public static final String COLUMN_CAR_TRAVEL_INFO_FUEL_TWO = "travel_points_fuel_two";
        /**
         * The constant option for identifying the item of car status setting: tyre pressure guidance, no more prompt this time
         */
        public static final String TYRE_PRESSURE_GUIDANCE_NO_PROMPT = "tyre_pressure_guidance_no_prompt";
        /**
         * The constant option for identifying the item of car status setting: dicare engine oil, no more prompt this time
         */
        public static final String DICARE_ENGINE_OIL_NO_PROMPT = "dicare_engine_oil_no_prompt";
        /**
         * The constant option for identifying the item of car status setting: dicare at fluid, no more prompt this time
         */
        public static final String DICARE_AT_FLUID_NO_PROMPT = "dicare_at_fluid_no_prompt";
        /**
         * The constant option for identifying the item of car status setting: dicare brake fluid, no more prompt this time
         */
        public static final String DICARE_BRAKE_FLUID_NO_PROMPT = "dicare_brake_fluid_no_prompt";
        /**
         * The constant option for identifying the item of car status setting: dicare battery coolant, no more prompt this time
         */
        public static final String DICARE_BATTERY_COOLANT_NO_PROMPT = "dicare_battery_coolant_no_prompt";
        /**
         * The constant option for identifying the item of car status setting: dicare motor coolant, no more prompt this time
         */
        public static final String DICARE_MOTOR_COOLANT_NO_PROMPT = "dicare_motor_coolant_no_prompt";
        /**
         * The constant option for identifying the item of car status setting: maintenance mile switch state
         */
        public final static String MAINTENANCE_MILE_SWITCH_STATE = "maintenance_mile_switch_state";
        /**
         * The constant option for identifying the item of car status setting: maintenance time switch state
         */
        public final static String MAINTENANCE_TIME_SWITCH_STATE = "maintenance_time_switch_state";

    }

    /**
     * @hide
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class DiCareRecord {
        /**
         * DiCare record database id
         */
        public static final String DICARE_ID = "id";

        /**
         * DiCare record database time
         */
        public static final String DICARE_TIME = "time";

        /**
         * DiCare record database type
         */
        public static final String DICARE_TYPE = "type";

        /**
         * DiCare record total mileage
         */
        public static final String DICARE_TOTAL_MILEAGE = "total_mileage";

        /**
         * DiCare record hev mileage
         */
        public static final String DICARE_HEV_MILEAGE = "hev_mileage";

        /**
         * DiCare record mileage unit
         */
        public static final String DICARE_MILEAGE_UNIT = "unit";

        /**
         * DiCare record km unit string
         */
        public static final String UNIT_KM = "km";

        /**
         * DiCare record mile unit string
         */
        public static final String UNIT_MILE = "mile";

        /**
         * DiCare record type engine oil
         */
        public static final int TYPE_ENGINE_OIL = 1;

        /**
         * DiCare record type AT fluid
         */
        public static final int TYPE_AT_FLUID = 2;

        /**
         * DiCare record type brake fluid
         */
        public static final int TYPE_BRAKE_FLUID = 3;

        /**
         * DiCare record type battery coolant
         */
        public static final int TYPE_BATTERY_COOLANT = 4;

        /**
         * DiCare record type motor coolant
         */
        public static final int TYPE_MOTOR_COOLANT = 5;

    }
}
