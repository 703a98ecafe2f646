/*
 * Reads and writes global car settings as int or boolean by String key, and builds a Uri for a
 * named setting from a given base Uri.
 */
package com.fenvevia.zenvivik.provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikCarSettingsGlobal {
    boolean getBoolean(ContentResolver cr, String key);

    int getInt(ContentResolver cr, String key);

    boolean putInt(ContentResolver cr, String key, int value);

    boolean putBoolean(ContentResolver cr, String key, boolean value);

    Uri getUriFor(Uri uri, String name);
}
