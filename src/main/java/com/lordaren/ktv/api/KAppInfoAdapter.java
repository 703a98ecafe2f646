/*
 * Base IKAppInfo whose getters return null, false or a fixed value, so a subclass overrides only
 * what it actually supplies.
 */
package com.lordaren.ktv.api;

import java.util.Map;

public class KAppInfoAdapter implements IKAppInfo {

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getPlatformId() {
        return "52";
    }

    @Override
    public String getQua() {
        return null;
    }

    @Override
    public String getImei() {
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isProductEnv() {
        // Defaults to true, so an adapter that does not override this reports a production
        // environment.
        return true;
    }

    @Override
    public boolean isDevMode() {
        return false;
    }

    @Override
    public Map<String, String> getExtraInfo() {
        return null;
    }
}
