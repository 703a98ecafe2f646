/*
 * Mutable carrier for one strategy: raw JSON, permissions mapped to string lists, and string
 * setting values.
 */
package com.fenvevia.zenvivik.strategyservice;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

import java.util.HashMap;
import java.util.List;

@NonSPI(category = ApiCategory.ValueObject)
public class StrategyValueHolder {
    public String strategyJson;
    public HashMap<String, List<String>> permissions;
    public HashMap<String, String> settingConfigs;
}
