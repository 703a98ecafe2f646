/*
 * Result of one call to IZenviVikSafeKeyManager: a status code, returned data as a String, and its
 * length.
 */
package com.fenvevia.zenvivik.safekeyservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.ValueObject)
public class ExecResult {
    public int retCode;
    public String mData;
    public int mDataLen;
}
