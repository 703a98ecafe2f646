package com.tencent.karaoke.recordsdk.media;

/**
 * The format a recorder records in (handed to the recorder when it is made).
 */
public class AudioConfig {
}
