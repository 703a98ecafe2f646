package com.lordaren.ktv.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the id a cached download is bound to (its save path or device id) for the cache record;
 * BindIdUtil reads it back. Null stays null.
 */
public final class EncryptUtil {
    private EncryptUtil() {
    }

    public static String getEncrypted(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /** The value getEncrypted was given; null when encoded is null or not its output. */
    public static String getDecrypted(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
