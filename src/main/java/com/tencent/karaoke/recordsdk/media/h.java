package com.tencent.karaoke.recordsdk.media;

/**
 * An audio source the record SDK's mobile player takes (named as the SDK names it); it asks
 * nothing of the source itself.
 */
public interface h {
}
