package com.lordaren.ktv.network.api.bean;

import java.util.Map;

/**
 * The server's global configuration: item name to item.
 */
public class GlobalConfigInfo {
    public Map<String, ConfigItem> mapParams;

    public static class ConfigItem {
        public String value;
    }
}
