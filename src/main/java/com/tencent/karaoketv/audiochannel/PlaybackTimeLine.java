package com.tencent.karaoketv.audiochannel;

/**
 * Where in the played source a receiver's audio belongs.
 */
public interface PlaybackTimeLine {
    int getPlaybackPosition();
}
