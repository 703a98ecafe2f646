package com.lordaren.ktv.api;

import java.util.Map;

/**
 * What the host app tells the SDK about itself (KtvInitParams.hostInfo); KAppInfoAdapter is the
 * default implementation.
 */
public interface IKAppInfo {
    String getAppId();

    String getAppKey();

    String getChannelId();

    String getUid();

    String getPlatformId();

    String getQua();

    String getImei();

    boolean isDebugMode();

    boolean isProductEnv();

    boolean isDevMode();

    Map<String, String> getExtraInfo();
}
