/*
 * Groups the int codes the status bar reports into three nested holders: on/off state, scene mode
 * type and the "from" source. Each nested class only declares constants.
 */
package com.fenvevia.zenvivik.statusbar;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class StatusBarConstants {
    /**
     * 状态栏返回的状态类型
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class StatusBarState {
        /**
         * STATE_OFF is 0, so an uninitialised int field reads as off.
         */
        public static final int STATE_OFF = 0;

        public static final int STATE_ON = 1;
    }

    /**
     * 状态栏返回的模式类型
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class StatusBarModeType {
        /**
         * Mode codes sit in separate hundreds blocks: 101 to 110, 201 to 203 and 401. No constant
         * takes 107, so a switch over these must not assume a contiguous range.
         */
        public static final int MODE_TYPE_BABY = 101;
        public static final int MODE_TYPE_NAP = 102;
        public static final int MODE_TYPE_PET = 103;
        public static final int MODE_TYPE_ROMANTIC = 104;
        public static final int MODE_TYPE_CAMPING = 105;
        public static final int MODE_TYPE_BRUSH_SCREEN = 106;
        public static final int MODE_TYPE_BUSINESS = 108;
        public static final int MODE_TYPE_BOSS = 109;
        public static final int MODE_TYPE_MEDITATION = 110;

        public static final int MODE_TYPE_MEETING = 201;
        public static final int MODE_TYPE_REST = 202;
        public static final int MODE_TYPE_NOT_DISTURB = 203;

        public static final int MODE_TYPE_WATCH_FILM = 401;
    }

    /**
     * 状态栏返回from类型
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class StatusBarFrom {
        /**
         * Source codes start at 1000, above every mode code, so a source and a mode code never
         * share a value.
         */
        public static final int FROM_MAIN = 1000;

        public static final int FROM_FSE = 1001;
    }

}
