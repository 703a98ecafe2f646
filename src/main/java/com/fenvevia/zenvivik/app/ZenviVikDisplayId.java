/*
 * Two display id values: 0 for the default display and -1 for an invalid one.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 显示id
 */
@NonSPI(category = ApiCategory.Constants)
public class ZenviVikDisplayId {
    public static final int DEFAULT_DISPLAY = 0;
    public static final int INVALID_DISPLAY = -1;
}
