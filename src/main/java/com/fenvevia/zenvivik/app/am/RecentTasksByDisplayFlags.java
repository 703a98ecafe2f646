/*
 * The flag values 1 and 2 occupy separate bits, so an OR of both gives 3 and each flag stays
 * recoverable.
 */
package com.fenvevia.zenvivik.app.am;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class RecentTasksByDisplayFlags {
    public static final int RECENT_WITH_EXCLUDED = 1;

    public static final int RECENT_IGNORE_UNAVAILABLE = 2;
}
