/*
 * Integer codes for seat layouts, with a source-only IntDef so that lint limits annotated ints to
 * these values.
 */
package com.fenvevia.car.hardware.bcm.seat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 座椅布局宏定义
 */
public class VehicleSeatLayout {

    /**
     * The codes are not contiguous (5 is absent) and do not follow the order of the names.
     */
    public static final int LAYOUT_200 = 8;
    public static final int LAYOUT_300 = 7;
    public static final int LAYOUT_220 = 6;
    public static final int LAYOUT_230 = 4;
    public static final int LAYOUT_222 = 3;
    public static final int LAYOUT_223 = 2;
    public static final int LAYOUT_232 = 1;
    public static final int LAYOUT_UNKNOWN = 0;

    /**
     * There is no flag attribute, so an annotated value must be exactly one code, never an OR of
     * several.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            LAYOUT_200,
            LAYOUT_300,
            LAYOUT_220,
            LAYOUT_230,
            LAYOUT_222,
            LAYOUT_223,
            LAYOUT_232,
            LAYOUT_UNKNOWN
    })
    public @interface SeatLayout {
    }

}
