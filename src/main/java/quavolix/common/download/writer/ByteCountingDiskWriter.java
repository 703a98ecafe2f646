/*
 * Counts the bytes written without storing them. readChunk reports the count as the current
 * position, and onFinished clears it, so each attempt starts from 0.
 */
package quavolix.common.download.writer;

import quavolix.common.download.DownloadSource;

import java.io.IOException;

/**
 *
 * 用于实现统计输出的总字节大小
 *
 *
 */
public final class ByteCountingDiskWriter extends DownloadSource {

    private long count;

    @Override
    public int readChunk() throws IOException {
        return (int) count;
    }

    @Override
    public void writeChunk(byte[] buffer, int offet, int length) throws IOException {
        this.count += length;
    }

    @Override
    public void onFinished(boolean success) throws IOException {
        reset();
    }

    public void reset() {
        this.count = 0L;
    }

}
