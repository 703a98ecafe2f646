/*
 * Callback receiving the top package string plus the display id where the top changed.
 */
package com.fenvevia.zenvivik.app.am;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public  interface  IZenviVikMultiDisplayActivityTopListener{
       void onTopActivityChanged(String toppackage,int displayId);
}
