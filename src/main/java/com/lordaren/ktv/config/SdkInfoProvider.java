/*
 * Declares getters only, with no state or call order of its own; each value comes from whichever
 * implementation is supplied.
 */
package com.lordaren.ktv.config;

/**
 * The SDK's own identity values (KtvSdkInfoProvider); KtvSdkManager reads them through this.
 */
public interface SdkInfoProvider {
    String getUid();

    String getOpenId();

    String getHostId();

    String getQua();

    String getImei();

    String getSdkDeviceId();

    String getChannelId();

    String getVersionName();

    /**
     * One of only two boolean getters, with isWeSingMode; all the others return String.
     */
    boolean isProductEnv();

    String getWeSingLanguage();

    boolean isWeSingMode();

    String getFixedModel();

    String getFixedManufacturer();

    String getSdkFlavor();

    String getReportChannelId();

    String getReportVersionName();

    String getReportPlatformId();

    String getSdkPlatform();
}
