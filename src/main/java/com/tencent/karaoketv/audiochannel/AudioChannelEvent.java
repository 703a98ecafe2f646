package com.tencent.karaoketv.audiochannel;

/**
 * An event a microphone or receiver device raises.
 */
public class AudioChannelEvent {
}
