/*
 * Int resource identifiers for named duration values, from extra short through short, medium and
 * long to a standard one, for lookup through Resources.
 */
package com.fenvevia.animation;

public final class R$integer {
    public static final int sys_duration_extra_short_1 = 2131427366;
    public static final int sys_duration_extra_short_2 = 2131427367;
    public static final int sys_duration_long_1 = 2131427368;
    public static final int sys_duration_long_2 = 2131427369;
    public static final int sys_duration_long_3 = 2131427370;
    public static final int sys_duration_long_4 = 2131427371;
    public static final int sys_duration_medium_1 = 2131427372;
    public static final int sys_duration_medium_2 = 2131427373;
    public static final int sys_duration_short_1 = 2131427374;
    public static final int sys_duration_short_2 = 2131427375;
    public static final int sys_duration_standard = 2131427376;

    /**
     * The private constructor keeps this holder of constants from being instantiated from outside.
     */
    private R$integer() {}
}
