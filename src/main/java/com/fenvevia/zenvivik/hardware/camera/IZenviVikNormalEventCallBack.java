/*
 * Receives events from an IZenviVikNormalCamera as an event type with two extra int values.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikNormalEventCallBack {
    void onEvent(IZenviVikNormalCamera camera, int evt_type, int ext1, int ext2);
}
