package com.tencent.karaoketv.audiochannel;

/**
 * How a device message is shown to the user.
 */
public enum ShowMessageType {
}
