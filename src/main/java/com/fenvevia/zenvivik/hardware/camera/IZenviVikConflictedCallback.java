/*
 * Reports a conflict on a camera id as a reason code and a conflicted count.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikConflictedCallback {
    void onConflicted(int cameraId, int reason, int conflictedCount);
}
