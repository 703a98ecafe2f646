package android.app;

import android.content.Context;

/**
 * UI Style configuration info.
 */
public class UiStyleConfig {
    /**
     * STYLE_DYNASTY, STYLE_DENZA and STYLE_OCEAN (0 to 2) match PlatformConfig's values. STYLE_F
     * and STYLE_UNDEFINED exist only here, and STYLE_UNDEFINED (-1) is the only negative style.
     */
    public static final String TAG = "UiStyleConfig";

    /** Car series name for dynasty. */
    public static final String CAR_SERIES_DYNASTY = "dynasty";
    /** Car series name for denza. */
    public static final String CAR_SERIES_DENZA = "denza";
    /** Car series name for ocean. */
    public static final String CAR_SERIES_OCEAN = "ocean";
    /** Car series name for f. */
    public static final String CAR_SERIES_F = "F";

    /** Indicate UI style undefined. */
    public static final int STYLE_UNDEFINED = -1;
    /** UI style for dynasty series. */
    public static final int STYLE_DYNASTY = 0;
    /** UI style for denza series. */
    public static final int STYLE_DENZA = 1;
    /** UI style for ocean series cars. */
    public static final int STYLE_OCEAN = 2;
    /**
     * Pairs with CAR_SERIES_F. That series name is the uppercase "F" while the other series names
     * are lowercase, so case-sensitive comparisons must keep the case.
     */
    public static final int STYLE_F = 3;

    /**
     * Private constructor: instances come only from getInstance(Context). Every member here throws
     * RuntimeException when called.
     */
    private UiStyleConfig() { throw new RuntimeException("Stub!"); }

    /**
     * get instance of singleton.
     *
     * @param c calling context.
     * @return A singleton instance of UiStyleConfig.
     */
    public static UiStyleConfig getInstance(Context c) { throw new RuntimeException("Stub!"); }

    /**
     * @return UI style of current car.
     */
    public int getUiStyle() { throw new RuntimeException("Stub!"); }

    /**
     * @return true if car is denza series.
     */
    public boolean isDenza() { throw new RuntimeException("Stub!"); }

    /**
     * @return true if car is dynasty series.
     */
    public boolean isDynasty() { throw new RuntimeException("Stub!"); }

    /**
     * @return true if car is ocean series
     */
    public boolean isOcean() { throw new RuntimeException("Stub!"); }

    public boolean isF() { throw new RuntimeException("Stub!"); }

    public boolean isR4ui() { throw new RuntimeException("Stub!"); }
}
