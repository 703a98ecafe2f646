/*
 * Holds the DiCare tag that CarSettingsMapping uses as a module key, and a serializable record
 * type with read-only accessors for type, unit, total and HEV mileage, and time. The record's
 * constructor is private and no code here assigns its fields. A record built only through that
 * constructor reads 0, null and 0L.
 */
package com.fenvevia.feature.carsettings;

import java.io.Serializable;

/**
 * 车况提醒（DiCare）
 */
public class CarStatusSettingDiCare {
    public static final String tag = CarStatusSettingDiCare.class.getSimpleName();


    public static class DiCareRecord implements Serializable {
        /**
         * String constants naming a key for each field. The record's own methods do not read them.
         */
        public static final String DICARE_TYPE = "type";
        public static final String DICARE_MILEAGE_UNIT = "unit";
        public static final String DICARE_TOTAL_MILEAGE = "total_mileage";
        public static final String DICARE_HEV_MILEAGE = "hev_mileage";
        public static final String DICARE_TIME = "time";

        private int type;
        private String unit;

        private DiCareRecord() {
        }

        public int getTotalMileage() {
            return totalMileage;
        }

        public int getHevMileage() {
            return hevMileage;
        }

        private int totalMileage;
        private int hevMileage;

        public int getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public long getTime() {
            return time;
        }

        private long time;
    }
}
