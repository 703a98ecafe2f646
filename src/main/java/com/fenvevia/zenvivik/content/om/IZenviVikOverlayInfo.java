/*
 * Exposes only whether the overlay this value describes is enabled.
 */
package com.fenvevia.zenvivik.content.om;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikOverlayInfo {
    boolean isEnabled();
}
