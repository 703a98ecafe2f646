/*
 * Holds int constants for acc lock levels and acc mode states.
 */
package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Constants)
public class ZenviVikAccModeManagerConstants {

    /**
     * (1 << 16) - 1 is 65535 (0xFFFF), so masking keeps the low 16 bits; for example, 0x10001 &
     * mask gives 1, which is ACC_LOCK.
     */
    public static final int ACC_LOCK_LEVEL_MASK = (1 << 16) - 1;

    public static final int ACC_LOCK = 1;

    /**
     * ACC_MODE_ON and ACC_LOCK are both 1, so a bare 1 does not tell a mode from a lock level.
     */
    public static final int ACC_MODE_ON = 1;
    public static final int ACC_MODE_DEF = -1;
    public static final int ACC_MODE_OFF = 0;
    public static final int ACC_MODE_RESTORE = 2;

}
