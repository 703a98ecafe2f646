/*
 * Reads and writes travel info values as int or String by name through a ContentResolver. getInt
 * takes a def argument, and getUriFor builds a Uri from the name alone.
 */
package com.fenvevia.zenvivik.provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikTravelInfoDataOfCarStatusSetting {
    Uri getUriFor(String name);

    boolean putInt(ContentResolver cr, String name, int value);

    int getInt(ContentResolver cr, String name, int def);

    String getString(ContentResolver cr, String name);

    boolean putString(ContentResolver cr, String name, String value);
}
