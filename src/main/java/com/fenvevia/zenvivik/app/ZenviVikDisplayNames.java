/*
 * Display name strings, all lower case, used as keys for name-based display lookups; compare them
 * exactly.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 显示名称
 */
@NonSPI(category = ApiCategory.Constants)
public class ZenviVikDisplayNames {
    /**
     * Names for IZenviVikBydDisplayUtil lookups such as getDisplayId and getUserIdByDisplayName.
     */
    public static final String DISPLAY_IVI = "ivi";
    /**
     * Multi-word names join their words with underscores, for example "rse_left"; only the two
     * reserved names use hyphens.
     */
    public static final String DISPLAY_CLUSTER = "cluster";
    public static final String DISPLAY_FSE = "fse";
    public static final String DISPLAY_RSE_LEFT = "rse_left";
    public static final String DISPLAY_RSE_RIGHT = "rse_right";
    public static final String DISPLAY_TV = "tv";
    public static final String DISPLAY_REARVIEW = "rearview";
    public static final String DISPLAY_RCS = "rcs";
    public static final String DISPLAY_RCS_2 = "rcs_2";
    public static final String DISPLAY_OVERHEAD = "overhead";
    public static final String DISPLAY_DOOR_LEFT = "door_left";
    public static final String DISPLAY_DOOR_RIGHT = "door_right";
    public static final String DISPLAY_AC_SCREEN = "ac_screen";
    /**
     * The reserved names contain digits and hyphens, so pass them as whole strings and never build
     * them from parts.
     */
    public static final String DISPLAY_DP_RESERVED = "dp-1-reserved";
    public static final String DISPLAY_LVDS_RESERVED = "lvds-2-reserved";
}
