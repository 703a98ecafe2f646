package com.tencent.karaoketv.audiochannel;

/**
 * The receiving state of a receiver device.
 */
public class DeviceInfo {
}
