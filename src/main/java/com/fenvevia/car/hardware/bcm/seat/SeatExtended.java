/*
 * Bit flags for seat extended features: electric is 1 << 1 = 2, manual is 1 << 2 = 4, so SEAT_ALL
 * is 6 and bit 0 is unused.
 */
package com.fenvevia.car.hardware.bcm.seat;

import androidx.annotation.LongDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 扩展功能宏定义
 */
public class SeatExtended {

    // 电动折叠/展开
    public static final long FEATURE_ELECTRIC_CONTROL = 1 << 1;
    // 手动折叠/展开
    public static final long FEATURE_MANUAL_CONTROL = 1 << 2;

    // 全部扩展功能
    public static final long SEAT_ALL = FEATURE_MANUAL_CONTROL | FEATURE_ELECTRIC_CONTROL;


    /**
     * flag = true lets lint accept OR-combined values such as SEAT_ALL where this annotation is
     * applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    @LongDef(flag = true, value = {
            FEATURE_ELECTRIC_CONTROL,
            FEATURE_MANUAL_CONTROL
    })
    public @interface ExtendedFeature {
    }

}
