/*
 * Defines the two key-state values, 0 for released and 1 for held, matching the status argument of
 * the one-key listener callback.
 */
package com.fenvevia.zenvivik.hardware.display;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@SuppressWarnings("WeakerAccess")
@NonSPI(category = ApiCategory.Constants)
public class ZenviVikDisplayConstants {
    /**
     * 按键未被按下/松手
     */
    public static final int ONEKEY_STATUS_OFF = 0;
    /**
     * 按键已经被按住
     */
    public static final int ONEKEY_STATUS_ON = 1;
}
