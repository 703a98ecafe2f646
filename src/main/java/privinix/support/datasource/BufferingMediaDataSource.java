/*
 * Presents two files as one stream: a header file covering positions 0 up to headerLength,
 * followed by a buffering file whose data starts at headerLength. openSource picks the file that
 * holds the requested position. readData reads from the current file, and when the header file
 * ends (-1) it switches to the buffering file opened at headerLength and reads again in the same
 * call. The buffering file receives headerLength as its header offset, so it can map stream
 * positions back to its own byte offsets.
 */
package privinix.support.datasource;

import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import java.io.IOException;

final class BufferingMediaDataSource extends MediaDataSource {

    private DataSource2 currentSource;
    private FileMediaDataSource headerSource;
    private FileMediaDataSource bufferingSource;
    /**
     * Fixed at construction from the header file's size at that moment; later growth of the header
     * file is not reflected.
     */
    private long headerLength;
    private long contentSize = 0;
    private static final Logger.LogBuilder logger = Logger.newBuilder("BufferingMediaDataSource").disable();
    private boolean verbose = true;
    private String customName;

    public BufferingMediaDataSource(FileMediaDataSource headerSource,
                                    FileMediaDataSource bufferingSource) {
        this.headerSource = headerSource;
        this.bufferingSource = bufferingSource;
        this.headerLength = headerSource.getSize();
        // FileMediaDataSource subtracts this offset when seeking, so stream position headerLength
        // maps to byte 0 of the buffering file.
        bufferingSource.setHeaderOffset(this.headerLength);
    }

    @Override
    public int readData(byte[] buffer, int offset, int size) throws IOException {
        int r;
        if (currentSource == null || isClosed())
            return -2;

        r = currentSource.read(buffer, offset, size);
        // Only the end of the header file triggers the switch; -1 from the buffering file is
        // returned as the end of the whole stream.
        if (r == -1 && currentSource == headerSource) {
            logger.log("switch to buffering source");
            verbose = true;
            currentSource = bufferingSource;
            // If this open fails, r keeps the -1 from the header read, but currentSource already
            // points at the buffering file.
            if (currentSource.open(this.headerLength)) {
                if (verbose)
                    logger.log("open buffering source finish " + headerLength);
                r = currentSource.read(buffer, offset, size);
                if (verbose)
                    logger.log("read ret = " + r);
            } else {
                logger.log("open buffering source fail ");
            }
        }
        if (verbose)
            logger.log("read ret = " + r);
        return r;
    }

    @Override
    public String getName() {
        if (customName != null) return customName;

        return super.getName();
    }

    @Override
    public void setName(String name) {
        this.customName = name;
    }

    @Override
    public boolean openSource(long position) throws IOException {
        boolean result;
        logger.log("open " + position + " ,headerOffset = " + this.headerLength
                + " begin... size = " + getSize());

        // With headerLength 1000, position 999 opens the header file at 999, while position 1000
        // opens the buffering file, which then seeks to its own offset 0.
        this.currentSource = position < this.headerLength ?
                this.headerSource : this.bufferingSource;
        result = this.currentSource.open(position);
        logger.log("open finish ret = " + result);
        return result;
    }

    @Override
    public void onClose() throws IOException {
        // Both files are closed regardless of which one is current.
        ResourceReleaser.closeQuietly(this.headerSource);
        ResourceReleaser.closeQuietly(this.bufferingSource);
    }

    @Override
    public void onContentSizeSet(long size) {
        this.contentSize = size;
    }

    @Override
    public final long getLength() {
        // A size set through setContentSize arrives here via onContentSizeSet and overrides the sum of both
        // files.
        if (this.contentSize > 0)
            return this.contentSize;

        return this.headerSource.getSize() + this.bufferingSource.getSize();
    }

    @Override
    public DataSource2 copy() {
        // Duplicates both files; the constructor then re-reads headerLength from the duplicated
        // header file and sets the buffering file's offset again.
        return new BufferingMediaDataSource(
                FileMediaDataSource.class.cast(headerSource.duplicate()),
                FileMediaDataSource.class.cast(bufferingSource.duplicate()));
    }

    @Override
    public String toString() {
        return "BufferingMediaDataSource{" +
                "headerSource=" + headerSource +
                ", bufferingSource=" + bufferingSource +
                "}";
    }
}
