/*
 * Reads and writes car config values as int or boolean under a String key, and each call passes
 * the ContentResolver to use.
 */
package com.fenvevia.zenvivik.provider;

import android.content.ContentResolver;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * Every call here declares UnsupportedTargetPlatformException, unlike IZenviVikCarSettingsGlobal, so
 * callers must handle it.
 */
@SPI
public interface IZenviVikCarSettingsConfig {

    boolean getBoolean(ContentResolver cr, String key) throws UnsupportedTargetPlatformException;

    int getInt(ContentResolver cr, String key) throws UnsupportedTargetPlatformException;

    /**
     * putInt and putBoolean report their outcome as a boolean result, apart from the declared
     * platform exception.
     */
    boolean putInt(ContentResolver cr, String key, int value) throws UnsupportedTargetPlatformException;

    boolean putBoolean(ContentResolver cr, String key, boolean value) throws UnsupportedTargetPlatformException;
}
