/*
 * Callback with separate hooks for a new top package name and a new top activity name.
 */
package com.fenvevia.zenvivik.app.am;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public  interface  IZenviVikActivityTopListener{
       void onTopPackageChanged(String topPackage) ;
       void onTopActivityChanged(String topActivity);
}
