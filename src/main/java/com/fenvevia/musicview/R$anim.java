/*
 * Defines integer IDs for nine animation resources: one loading animation and four numbered
 * fade-in and fade-out pairs. They are consecutive, name-sorted constants from 2130772036 to
 * 2130772044, in a class that cannot be instantiated.
 */
package com.fenvevia.musicview;

public final class R$anim {
    public static final int musicloading_icon_loading_anim = 2130772036;
    public static final int musicpopup_fade_in_0 = 2130772037;
    public static final int musicpopup_fade_in_1 = 2130772038;
    public static final int musicpopup_fade_in_5 = 2130772039;
    public static final int musicpopup_fade_in_7 = 2130772040;
    public static final int musicpopup_fade_out_0 = 2130772041;
    public static final int musicpopup_fade_out_1 = 2130772042;
    public static final int musicpopup_fade_out_5 = 2130772043;
    public static final int musicpopup_fade_out_7 = 2130772044;

    private R$anim() {
    }
}
