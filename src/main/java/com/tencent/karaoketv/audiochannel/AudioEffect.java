package com.tencent.karaoketv.audiochannel;

/**
 * A sound effect a receiver device offers.
 */
public class AudioEffect {
}
