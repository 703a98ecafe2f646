package com.fenvevia.zenvivik.statusbar;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * Callback interface for split screen
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikSplitScreenCallBack {
    /**
     * Called when the docked stack existence changes
     *
     * @param isVertical new state flag
     * @hide
     */
    void onDockedStackExistsChanged(boolean isVertical);
}
