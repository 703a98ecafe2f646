/*
 * Receives preview frames as byte arrays along with the camera, camera id, width, height, stride,
 * channel and timestamp.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikAVMPreviewCallback {
    void onPreview(IZenviVikAVMCamera camera, byte[] data, int cameraId, int width, int height, int stride, int channel, long timestamp);
}
