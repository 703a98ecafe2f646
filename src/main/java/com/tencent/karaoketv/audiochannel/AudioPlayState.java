package com.tencent.karaoketv.audiochannel;

/**
 * Marks an output whose getPlayState follows AudioTrack's play states.
 */
public interface AudioPlayState {
}
