/*
 * Reads DiCare records as a Cursor and inserts one record from its time, type, two mileages and
 * unit string, and either call can throw UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.provider;

import android.content.ContentResolver;
import android.database.Cursor;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

/**
 * DiCareRecord database operation
 */
@SPI
public interface IZenviVikDiCareRecordOfCarStatusSetting {

    Cursor getDiCareRecord(ContentResolver resolver)
            throws UnsupportedTargetPlatformException;

    boolean insertDiCareRecord(ContentResolver resolver, long time, int type, int milage, int milage_hev, String unit)
            throws UnsupportedTargetPlatformException;
}
