/*
 * A single shared writer that reports 0 as its position. DownloadCommand.start uses it when a
 * request has no source of its own.
 */
package quavolix.common.download.writer;

import quavolix.common.download.DownloadSource;

import java.io.IOException;

/**
 *
 * 标志该类不能完成任何操作
 *
 *
 */
public final class NullDiskWriter extends DownloadSource {

    public static final NullDiskWriter INSTANCE = new NullDiskWriter();

    public static NullDiskWriter getInstance() {
        return INSTANCE;
    }

    @Override
    public int readChunk() throws IOException {
        return 0;
    }

    @Override
    public String toString() {
        return "NullDiskWriter";
    }
}
