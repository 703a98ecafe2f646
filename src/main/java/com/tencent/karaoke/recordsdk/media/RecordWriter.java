package com.tencent.karaoke.recordsdk.media;

/**
 * Takes the audio a recorder records.
 */
public interface RecordWriter {
    /**
     * @param data          the recorded bytes
     * @param length        how many of them
     * @param recordedBytes how many bytes were recorded before this block
     */
    void write(byte[] data, int length, int recordedBytes);
}
