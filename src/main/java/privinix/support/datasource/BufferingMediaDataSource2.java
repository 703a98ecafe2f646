/*
 * Serves media bytes from a local file that holds the start of a resource, then from an HTTP
 * source for the rest. openSource must run first: it picks the file source when the position lies
 * inside the file's size, otherwise the HTTP source, and until then readData returns -2. readData
 * calls readAndFillBuffer, which calls readHeaderThenBuffer. A short file read can switch to the
 * HTTP source mid-buffer. A negative HTTP result reopens that source once at bytesRead, the
 * absolute position that both sources advance.
 */
package privinix.support.datasource;

import com.google.android.exoplayer2.upstream.DataSourceException;
import android.util.Log;

import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import java.io.IOException;

/**
 * 混合文件/Http的MediaDataSource，先读文件头源，再切换到缓冲源
 */
final class BufferingMediaDataSource2 extends MediaDataSource {

    private static final Logger.LogBuilder logger = Logger.newBuilder("MixBufferingMediaDataSource").disable();

    private FileMediaDataSource headerSource;
    private HttpMediaDataSource bufferingSource;
    /**
     * Holds headerSource or bufferingSource. Once a read switches it to bufferingSource, it stays
     * there until openSource chooses again.
     */
    private DataSource2 currentSource;
    private boolean logEnabled = true;
    private String uri;
    private long startPosition = 0L;
    private long knownLength = 0L;
    /**
     * Absolute offset in the resource. It starts at the open position and grows by each
     * non-negative read, so it is the offset an HTTP reopen resumes from.
     */
    private long bytesRead = 0;

    public BufferingMediaDataSource2(FileMediaDataSource headerSource, HttpMediaDataSource bufferingSource) {
        this.headerSource = headerSource;
        this.bufferingSource = bufferingSource;
    }

    /**
     * 读取失败时，最多重新打开一次缓冲源的下一段
     */
    private int readAndFillBuffer(byte buffer[], int offset, int size) throws IOException {
        int ret = 0;
        // Limits each call to a single reopen, so a source that keeps failing cannot loop forever.
        boolean openNextRange = false;
        while (true) {
            ret = readHeaderThenBuffer(buffer, offset, size);
            if (ret >= 0) {
                //success
                bytesRead += ret;
                break;
            }
            // Only HTTP failures are retried. A negative result from the file source is returned
            // as it is.
            if (isClosed() || currentSource != bufferingSource) { //close.
                Log.e("FileMixBuffer", "file eos or isClose = true");
                break;
            }
            if (!openNextRange) {
                long totalSize = getSize();
                // For example, with a size of 1000 and bytesRead at 1000, every byte has been
                // delivered, so the negative result stands as end of data and there is no reopen.
                if (totalSize > 0 && (totalSize <= bytesRead)) { //all bytes read
                    logger.log("HttpMixBuffer openNextRange stop :  totalSize=" + totalSize + ",byteReadSize=" + bytesRead);
                    break;
                }
                openNextRange = true;
                logger.log("HttpMixBuffer openNextRange  totalSize=" + totalSize
                        + ",byteReadSize=" + bytesRead);
                // Reopening at bytesRead makes the next pass of the loop continue right after the
                // last byte handed out.
                if (!bufferingSource.open(bytesRead)) {
                    logger.log("HttpMixBuffer open Failed");
                    break;
                }
            } else {
                logger.log("HttpMixBuffer openNextRange = true");
                break;
            }
        }
        return ret;
    }

    private int readHeaderThenBuffer(byte buffer[], int offset, int size) throws IOException {
        int ret = 0;

        ret = currentSource.read(buffer, offset, size);
        if (ret >= size) {
            return ret;
        }

        // A short HTTP read is returned unchanged; only file reads trigger the switch below.
        if (currentSource == bufferingSource) {
            return ret;
        }

        //fileSourceSize equals resource size
        if (headerSource.getSize() == getSize()) {
            KLog.info("MixBufferingMediaDataSource", "readFullBuffer fileSourceSize equals resource size ,size=" + size
                    + ", offset=" + offset + ",ret=" + ret);
            return ret;
        }

        logger.log("switch to buffering source : header source ret=" + ret);

        // ret can be -1 at the end of the file, so it is clamped to 0. For example, with size 4096
        // and a file read of 1000, the HTTP read fills 3096 bytes starting at offset+1000.
        final int hadBufferSize = ret > 0 ? ret : 0;

        // The file's byte count is used as the resource offset where the HTTP data must begin.
        long pos = headerSource.getSize();
        //切换到缓冲源
        currentSource = bufferingSource;
        logEnabled = true;

        logger.log("TRY FILL buffer for NAL : headerOffset=" + pos + ",startPosition=" + startPosition);
        if (currentSource.open(pos)) {
            if (logEnabled)
                logger.log("open buffering source finish " + pos);

            int buffedRead = currentSource.read(buffer, offset + hadBufferSize, size - hadBufferSize);
            // On a negative HTTP read, ret keeps the file's count, so bytes already copied are
            // still reported. If the file gave -1 and the open fails, the caller now sees
            // bufferingSource and may reopen at bytesRead.
            if (buffedRead >= 0) {
                ret = hadBufferSize + buffedRead;
            }
            if (logEnabled)
                logger.log("read ret = " + ret + ",againRet=" + buffedRead);
        } else {
            logger.log("open buffering source fail ");
        }

        return ret;
    }

    @Override
    public int readData(byte[] buffer, int offset, int size) throws IOException {
        if (currentSource == null || isClosed()) {
            return -2;
        }

        headerSource.finishBuffering();

        int ret;

        try {
            ret = readAndFillBuffer(buffer, offset, size);
        } catch (IOException e) {
            // A position-out-of-range error becomes -1, meaning end of stream. Any other
            // IOException propagates.
            if (DataSourceException.isCausedByPositionOutOfRange(e)) {
                logger.log("DataSourceException = " + e.getLocalizedMessage());
                ret = -1;
            } else {
                throw e;
            }
        }

        if (logEnabled)
            logger.log("read ret = " + ret);

        return ret;
    }

    @Override
    public String getName() {
        return null != uri ? uri : super.getName();
    }

    @Override
    public void setName(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean openSource(long position) throws IOException {
        headerSource.finishBuffering();

        long headerOffset = headerSource.getSize();
        // A negative position while a non-empty file is the current source clears the file and
        // restarts from offset 0 through the HTTP source.
        if (position < 0 && headerOffset > 0 && currentSource == headerSource) {
            logger.log("onOpen Bad fileSource : "+position);
            headerSource.clearFile();
            position = 0;
            headerOffset = 0;
        }
        this.startPosition = position;
        bytesRead = position;

        logger.log("open " + position + " ,headerOffset = " + headerOffset + " begin... size = " + getSize());

        //startPosition 小于 headerOffset 使用文件源
        currentSource = position < headerOffset ? headerSource : bufferingSource;

        try {
            // The open may throw. A position-out-of-range error then makes this method return
            // false.
            boolean ret = currentSource.open(position);
            logger.log("open finish ret = " + ret);
            return ret;
        } catch (IOException e) {
            if (DataSourceException.isCausedByPositionOutOfRange(e)) {
                logger.log("DataSourceException = " + e.getLocalizedMessage());
            } else {
                throw e;
            }
        }
        return false;
    }

    @Override
    public void onClose() throws IOException {
        ResourceReleaser.closeQuietly(headerSource);
        ResourceReleaser.closeQuietly(bufferingSource);
    }

    @Override
    public void onContentSizeSet(long size) {
        // A size of zero or below is kept here, but getLength reports it as -1.
        knownLength = size;
    }

    /**
     * @return 已知的总大小，未知时返回 -1
     */
    @Override
    public final long getLength() {
        return knownLength > 0 ? knownLength : -1;
    }

    @Override
    public DataSource2 copy() {
        // Both sources are duplicated. The new instance does not carry over the name, the position
        // or the known length.
        FileMediaDataSource headerSource = (FileMediaDataSource) this.headerSource.duplicate();
        HttpMediaDataSource bufferingSource = (HttpMediaDataSource) this.bufferingSource.duplicate();
        return new BufferingMediaDataSource2(headerSource, bufferingSource);
    }

    @Override
    public String toString() {
        return "BufferingMediaDataSource{" +
                "headerSource=" + headerSource +
                ", bufferingSource=" + bufferingSource +
                '}';
    }
}
