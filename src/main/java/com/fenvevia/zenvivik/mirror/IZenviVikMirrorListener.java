package com.fenvevia.zenvivik.mirror;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides callback interface for mirror state change.
 *
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikMirrorListener {

    /**
     * Called when mirror state has changed.
     *
     * @param state mirror state
     */
    void onMirrorStateChanged(IZenviVikMirrorState state);

}
