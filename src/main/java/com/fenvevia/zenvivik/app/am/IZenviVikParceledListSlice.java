/*
 * Wrapper around a list of Parcelable items, returned by getRecentTasksByDisplay. getList exposes
 * the items, and setInlineCountLimit takes a maximum count.
 */
package com.fenvevia.zenvivik.app.am;

import android.os.Parcelable;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.util.List;

@NonSPI(category = ApiCategory.ValueObject)
public  interface  IZenviVikParceledListSlice<T extends Parcelable> {
       List<T> getList();
       int describeContents();
       void  setInlineCountLimit(int maxCount);
}
