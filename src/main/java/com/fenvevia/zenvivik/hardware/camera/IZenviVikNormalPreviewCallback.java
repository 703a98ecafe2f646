/*
 * Receives preview frames as bytes with width, height, stride, an id and a timestamp, but no
 * separate camera id or channel.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikNormalPreviewCallback {
    void onPreview(IZenviVikNormalCamera camera, byte[] data, int width, int height, int stride, int id, long timestamp);
}
