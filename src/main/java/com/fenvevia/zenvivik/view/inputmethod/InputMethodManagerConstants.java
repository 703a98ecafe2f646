package com.fenvevia.zenvivik.view.inputmethod;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class InputMethodManagerConstants {
    /**
     * Each flag is a single bit, so flags combine with bitwise OR. For example, SHOW_IMPLICIT |
     * SHOW_FORCED is 0x0003. SHOW_FORCED is deprecated.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class ShowSoftInputFlags {
        /**
         * flag for {@code showSoftInput} to indicate that this is an implicit
         * request to show the input window, not as the result of a direct
         * request by the user.  The window may not be shown in this case.
         */
        public static final int SHOW_IMPLICIT = 0x0001;

        /**
         * flag for {@code showSoftInput} to indicate that the user has forced
         * the input method open so it should
         * not be closed until they explicitly do so.
         *
         * @deprecated Do not use
         */
        @Deprecated
        public static final int SHOW_FORCED = 0x0002;
    }

    /**
     * These reuse the bits 0x0001 and 0x0002 from ShowSoftInputFlags, so the number alone cannot
     * tell a show flag from a hide flag. Pass each only to its own call.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static final class HideSoftInputFlags {
        /**
         * flag for {@code hideSoftInputFromWindow} to indicate that the soft
         * input window should only be hidden if it was not explicitly shown
         * by the user.
         */
        public static final int HIDE_IMPLICIT_ONLY = 0x0001;

        /**
         * flag for {@code hideSoftInputFromWindow} to indicate that the soft
         * input window should normally be hidden, unless it was originally
         * shown with {@code SHOW_FORCED}.
         */
        public static final int HIDE_NOT_ALWAYS = 0x0002;
    }
}
