package com.fenvevia.zenvivik;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * All ZenviVik version constants.
 * @hide
 */
@NonSPI(category = ApiCategory.Others)
public class ZenviVik {

    /**
     * The version names below are matched exactly and case-sensitively against the ro.vehicle.type
     * property. A new name also has to go into ZenviVikPlatformImpl.verifyPlatformAvailable, or
     * getVersionName throws for it.
     */
    private static final String TAG = "ZenviVik";

    /**
     * 提供到用户的api版本号
     */
    public static final String API_VERSION = "0.0.1-rc.9";

    /**
     * Di5.1_5.0UI
     */
    public static final String VERSION_NAME_5_1 = "Di5.1_5.0UI";

    /**
     * Di5.0_5.0UI
     */
    public static final String VERSION_NAME_5_0 = "Di5.0_5.0UI";

    /**
     * Di4.0_3.5UI
     */
    public static final String VERSION_NAME_4_0 = "Di4.0_3.5UI";

    /**
     * DiR_RUI
     */
    public static final String VERSION_NAME_DiR_RUI = "DiR_RUI";

    /**
     * Di3.0_3.5UI
     */
    public static final String VERSION_NAME_3_0 = "Di3.0_3.5UI";

    /**
     * Di3.0_3.0UI
     */
    public static final String VERSION_NAME_3_0_3_0 = "Di3.0_3.0UI";

    /**
     * RIES
     */
    public static final String VERSION_NAME_RIES = "RIES_RUI";

    /**
     * RIES 5.0UI
     */
    public static final String VERSION_NAME_RIES_5_0 = "RIES_5.0UI";


    /**
     * FSE_RUI
     */
    public static final String VERSION_NAME_FSE_RUI = "FSE_RUI";

    /**
     *  FSE 5.0UI
     */
    public static final String VERSION_NAME_FSE_5_0 = "FSE_5.0UI";

    /**
     * FSE 5.1
     */
    public static final String VERSION_NAME_FSE_5_1 = "FSE5.1_5.0UI";

    /**
     * RSE_RUI
     */
    public static final String VERSION_NAME_RSE_RUI = "RSE_RUI";

    /**
     * RSE 5.0UI
     */
    public static final String VERSION_NAME_RSE_5_0 = "RSE_5.0UI";


    /**
     * RCS_RUI
     */
    public static final String VERSION_NAME_RCS = "RCS_RUI";
}
