package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides callback interface for acc mode change.
 *
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikAccModeListener {

    /**
     * Called when acc mode has changed.
     *
     * @param on true if status on
     */
    void onStatusChange(boolean on);

}
