package com.lordaren.ktv.common.os.info;

/**
 * Kind of the active network connection.
 */
public enum NetworkType {
    NONE, OTHERS, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, WIFI, ETHERNET
}
