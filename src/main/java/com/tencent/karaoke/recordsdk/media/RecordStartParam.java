package com.tencent.karaoke.recordsdk.media;

/**
 * What a recorder is told when recording starts.
 */
public class RecordStartParam {
}
