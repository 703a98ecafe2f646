/*
 * Callback told which strategy changed, by id, and which setting keys it covers.
 */
package com.fenvevia.zenvivik.strategyservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.util.List;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikStrategyListener {
    /**
     * Gets the strategy id and key list that IZenviVikStrategyManager.registerListener takes.
     */
    void onStrategyChange(String strategyId, List<String> settingKeys);
}
