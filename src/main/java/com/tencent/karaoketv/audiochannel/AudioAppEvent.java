package com.tencent.karaoketv.audiochannel;

/**
 * An event the app sends to an installer.
 */
public class AudioAppEvent {
}
