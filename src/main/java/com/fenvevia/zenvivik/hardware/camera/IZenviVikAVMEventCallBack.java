/*
 * Receives events from an IZenviVikAVMCamera as an event type plus two extra ints.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikAVMEventCallBack {
    void onEvent(IZenviVikAVMCamera camera, int evt_type, int ext1, int ext2);
}
