package com.fenvevia.zenvivik.os;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This class provides callback interface for business and sub business change.
 *
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikBootBusinessListener {

    /**
     * Called when business has changed.
     *
     * @param business The string represents this business.
     */
    void onBusinessChange(String business);

    /**
     * Called when sub business has changed.
     *
     * @param subBusiness The string represents this subBusiness.
     */
    void onSubBusinessChange(String subBusiness);

}
