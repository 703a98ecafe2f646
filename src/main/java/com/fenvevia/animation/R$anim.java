/*
 * Int identifiers for animation resources: activity open and close transitions, a set of
 * interpolators, and alert dialog enter and exit animations.
 */
package com.fenvevia.animation;

public final class R$anim {
    public static final int activity_close_enter_tluc = 2130771980;
    public static final int activity_close_exit_tluc = 2130771981;
    public static final int activity_open_enter_tluc = 2130771982;
    public static final int activity_open_exit_tluc = 2130771983;
    public static final int byd_interpolator_accelerate = 2130772002;
    public static final int byd_interpolator_decelerate = 2130772003;
    public static final int byd_interpolator_linear = 2130772004;
    public static final int byd_interpolator_overshot = 2130772005;
    public static final int byd_interpolator_sharp = 2130772006;
    public static final int byd_interpolator_standard = 2130772007;
    public static final int byd_platform_alert_dialog_enter = 2130772008;
    public static final int byd_platform_alert_dialog_exit = 2130772009;

    /**
     * The private constructor keeps this holder of constants from being instantiated from outside.
     */
    private R$anim() {}
}
