package com.fenvevia.zenvivik.media;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * The method name starts with an uppercase O; implementations must match it exactly.
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikOnDenoiseFocusChangeListener {

    /**
     * Notify the requestor about the denoise state changing
     *
     * @param state
     */
    void OnDenoiseFocusChange(int state);
}
