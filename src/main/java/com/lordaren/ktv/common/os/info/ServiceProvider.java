package com.lordaren.ktv.common.os.info;

/**
 * Mobile carrier of the SIM, from its operator code.
 */
public enum ServiceProvider {
    NONE, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, OTHERS
}
