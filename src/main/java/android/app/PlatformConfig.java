package android.app;

import android.content.Context;

/**
 * Per hardware feature configuration.
 */
public class PlatformConfig {
    /**
     * STYLE_DYNASTY, STYLE_DENZA and STYLE_OCEAN (0 to 2) match the same-named values in
     * UiStyleConfig, so results of the two getUiStyle methods compare directly. This class defines
     * no constant for the F style, so callers test for it with isUiStyleF. DEVICE_TYPE_* values
     * start at 1, so a device type of 0 matches none of them. getUiGeneration returns a String,
     * and the isUi*Generation tests compare it with "ui3", "ui4", "ui5" and "uir".
     * getVehicleConfigValue expects one of the VEHICLE_CONFIG_ITEM_* ids.
     */
    public static final String TAG = "PlatformConfig";

    /**
     * Vehicle config item for the ui style.
     * @see #getUiStyle()
     */
    public static final int VEHICLE_CONFIG_ITEM_IC_TYPE = 285278723;

    /**
     * Vehicle config item for the map ui generation.
     * @see #getUiGeneration()
     */
    public static final int VEHICLE_CONFIG_ITEM_MAP_TYPE = 285409796;

    /**
     * Vehicle config item for the speaker number.
     */
    public static final int VEHICLE_CONFIG_ITEM_SPEAKER_NUM = 285279239;

    /**
     * Vehicle config item for the audio type.
     */
    public static final int VEHICLE_CONFIG_ITEM_AUDIO_TYPE = 285343751;

    /**
     * ui style: dynasty
     * @see #getUiStyle
     */
    public static final int STYLE_DYNASTY = 0;
    /**
     * ui style: denza
     * @see #getUiStyle
     */
    public static final int STYLE_DENZA = 1;

    /**
     * ui style: ocean
     * @see #getUiStyle
     */
    public static final int STYLE_OCEAN = 2;

    /**
     * device type: ivi
     * @see #getDeviceType
     */
    public static final int DEVICE_TYPE_IVI = 1;

    /**
     * device type: fse
     * @see #getDeviceType
     */
    public static final int DEVICE_TYPE_FSE = 2;

    /**
     * device type: left rse
     * @see #getDeviceType
     */
    public static final int DEVICE_TYPE_LEFT_RSE = 3;

    /**
     * device type: right rse
     * @see #getDeviceType
     */
    public static final int DEVICE_TYPE_RIGHT_RSE = 4;

    /**
     * device type: rcs
     * @see #getDeviceType
     */
    public static final int DEVICE_TYPE_RCS = 5;

    /**
     * fse center line px value
     * @see #getCenterLinePxValue
     */
    public static final int FSE_CENTER_LINE_PX_VALUE = 2460;

    /**
     * get instance of singleton.
     *
     * @param c Calling context.
     * @return A singleton instance of PlatformConfig.
     */
    public static PlatformConfig getInstance(Context c) { throw new RuntimeException("Stub!"); }

    /**
     * Private constructor: instances come only from getInstance(Context), which documents a
     * singleton. Every member here throws RuntimeException when called.
     */
    private PlatformConfig() { throw new RuntimeException("Stub!"); }

    /**
     * Get ui style as STYLE_* values.
     * @return ui style.
     */
    public int getUiStyle() { throw new RuntimeException("Stub!"); }

    /**
     * Test if current ui style is STYLE_DENZA.
     * @return true if current ui style is STYLE_DENZA.
     */
    public boolean isUiStyleDenza() { throw new RuntimeException("Stub!"); }

    /**
     * Test if current ui style is STYLE_DYNASTY.
     * @return true if current ui style is STYLE_DYNASTY.
     */
    public boolean isUiStyleDynasty() { throw new RuntimeException("Stub!"); }

    /**
     * Test if current ui style is STYLE_OCEAN.
     * @return true if current ui style is STYLE_OCEAN.
     */
    public boolean isUiStyleOcean() { throw new RuntimeException("Stub!"); }

    /**
     * Test if current ui style is the F style.
     * @return true if current ui style is the F style.
     */
    public boolean isUiStyleF() { throw new RuntimeException("Stub!"); }

    /**
     * Get map ui generation.
     */
    public String getUiGeneration() { throw new RuntimeException("Stub!"); }

    /**
     * Test if map ui generation is "ui5".
     * @return true if map ui generation is "ui5".
     */
    public boolean isUi5Generation() { throw new RuntimeException("Stub!"); }

    /**
     * Test if map ui generation is "uir".
     * @return true if map ui generation is "uir".
     */
    public boolean isUiRGeneration() { throw new RuntimeException("Stub!"); }

    /**
     * Test if map ui generation is "ui4".
     * @return true if map ui generation is "ui4".
     */
    public boolean isUi4Generation() { throw new RuntimeException("Stub!"); }

    /**
     * Test if map ui generation is "ui3".
     * @return true if map ui generation is "ui3".
     */
    public boolean isUi3Generation() { throw new RuntimeException("Stub!"); }

    /**
     * Get device type, one of [DEVICE_TYPE_IVI, DEVICE_TYPE_FSE, DEVICE_TYPE_LEFT_RSE, DEVICE_TYPE_RIGHT_RSE, DEVICE_TYPE_RCS].
     * @return device type.
     */
    public int getDeviceType() { throw new RuntimeException("Stub!"); }

    /**
     * Vehicle config value.
     *
     * @param item config item, one of the VEHICLE_CONFIG_ITEM_* values.
     * @return value of the config item.
     */
    public int getVehicleConfigValue(int item) { throw new RuntimeException("Stub!"); }

    /**
     * Center line px value.
     */
    public int getCenterLinePxValue() { throw new RuntimeException("Stub!"); }
}
