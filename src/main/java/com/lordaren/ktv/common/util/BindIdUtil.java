package com.lordaren.ktv.common.util;

/**
 * The id a cached download was bound to, read back from its cache record (EncryptUtil).
 */
public final class BindIdUtil {
    private BindIdUtil() {
    }

    public static String getBindId(String recorded) {
        return EncryptUtil.getDecrypted(recorded);
    }
}
