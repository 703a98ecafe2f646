/*
 * Holds the int style codes that getUiStyle reports and the series and car type strings, in two
 * nested constant classes.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class UiStyleConfigConstants {

    @NonSPI(category = ApiCategory.Constants)
    public static class StyleType {
        public final static int STYLE_UNDEFINED = -1;
        public final static int STYLE_RUI = -1;
        /**
         * R4UI uses 10, outside the 0 to 3 range of the series styles, so it never equals a series
         * code.
         */
        public final static int STYLE_R4UI = 10;
        public final static int STYLE_DYNASTY = 0;
        public final static int STYLE_DENZA = 1;
        public final static int STYLE_OCEAN = 2;
        public final static int STYLE_F = 3;
    }

    @NonSPI(category = ApiCategory.Constants)
    public static class CarSeries {
        /**
         * Series strings are lower case except F, which is upper case; compare them exactly, case
         * included.
         */
        public final static String CAR_SERIES_DYNASTY = "dynasty";
        public final static String CAR_SERIES_DENZA = "denza";
        public final static String CAR_SERIES_OCEAN = "ocean";
        public final static String CAR_SERIES_F = "F";

        public final static String CAR_TYPE_R4 = "R4";
    }
}
