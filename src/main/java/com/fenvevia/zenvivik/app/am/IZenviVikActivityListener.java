/*
 * Callback handed a string naming the top activity, registered through IZenviVikActivityManager.
 */
package com.fenvevia.zenvivik.app.am;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public  interface  IZenviVikActivityListener{
       void onActivityChanged(String topActivity);
}
