package com.tencent.karaoketv.audiochannel;

/**
 * Supplies device details to an installer.
 */
public interface DeviceInfoProvider {
}
