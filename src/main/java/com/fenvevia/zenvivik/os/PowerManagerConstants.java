/*
 * Holds the int codes for screen power status in the nested PowerScreenStatus class, with screen
 * off as 0 and screen on as 1; the outer class has no members of its own.
 */
package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class PowerManagerConstants {

    /**
     * Power screen status.
     *
     * {@hide}
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class PowerScreenStatus {

        /**
         * Screen off.
         */
        public static final int POWER_SCREEN_OFF = 0;

        /**
         * Screen on.
         */
        public static final int POWER_SCREEN_ON = 1;

    }

}
