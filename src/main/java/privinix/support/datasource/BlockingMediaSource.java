/*
 * Wraps another DataSource2 and makes reads and opens block instead of returning early. When the
 * wrapped source reads 0 bytes or fails to open, the call waits on this object's monitor for up to
 * timeoutMs and then retries. The retry loop ends on a nonzero read, on a successful open, on
 * close, or on thread interruption, which surfaces as InterruptedIOException. Close wakes waiters
 * through notifyAll on this instance. Name, length and content size all pass straight through to
 * the wrapped source.
 */
package privinix.support.datasource;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import privinix.support.server.proxy.LocalHttpRequest;

import java.io.IOException;
import java.io.InterruptedIOException;

final class BlockingMediaSource extends MediaDataSource {

    private DataSource2 source;
    private String tag = "BlockingMediaSource@" + Integer.toHexString(hashCode());
    private LocalHttpRequest pendingSource = null;
    private int timeoutMs;
    private final boolean forceOpen = false;
    private static final Logger.LogBuilder logger = Logger.newBuilder("BlockingMediaSource").disable();

    public BlockingMediaSource(DataSource2 source) {
        // The default timeout is 300 ms, which is also the minimum enforced below.
        this(source, 300);
        if (!ActivityStateTracker.getInstance().isDebugEnabled()) {
            logger.disable();
        }
    }

    public BlockingMediaSource(DataSource2 source, int timeoutMs) {
        this.source = source;
        this.timeoutMs = timeoutMs;
        // Timeouts at or below 300 ms are raised to 300, so 100 becomes 300 while 500 stays 500.
        if (timeoutMs <= 300)
            this.timeoutMs = 300;
        if (!ActivityStateTracker.getInstance().isDebugEnabled()) {
            logger.disable();
        }
    }

    /**
     * Checks the interrupt flag first so an interrupted thread fails at once instead of sleeping.
     * The wait is skipped once closed, so a closed source never sleeps a full timeout.
     */
    private final void waitForData() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted())
            throw new InterruptedIOException();
        synchronized (this) {
            try {
                if (!isClosed())
                    wait(timeoutMs);
            } catch (InterruptedException ignore) {
                // Restores the interrupt flag that catching InterruptedException cleared, so
                // callers further up still see it.
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
        }
    }

    @Override
    public int readData(byte[] buffer, int offset, int size) throws IOException {
        if (isClosed())
            return -2;

        int read = 0;
        try {
            // Only 0 means no data yet and causes a wait and retry; any other value, including -1
            // or -2, ends the loop and is returned unchanged.
            while (read == 0) {
                read = source.read(buffer, offset, size);
                if (read == 0)
                    waitForData();
            }
        } finally {
            logger.log("BlockingMediaSource.read finish");
        }
        return read;
    }

    @Override
    public String getName() {
        return source.getName();
    }

    @Override
    public void setName(String name) {
        source.setName(name);
    }

    @Override
    public boolean openSource(long position) throws IOException {
        while (true) {
            logger.log("call open " + position + " size " + getSize());

            if (source.open(position)) {
                return true;
            } else {
                waitForData();
                // Checked after each wait so that a close during the wait ends the loop with false
                // instead of retrying open.
                synchronized (this) {
                    if (isClosed())
                        return false;
                }
            }
        }
    }

    @Override
    public void onClose() throws IOException {
        logger.log("close() " + tag);

        // Wakes any thread still inside waitForData before the wrapped source is released.
        synchronized (this) {
            notifyAll();
        }
        logger.log("release " + source);
        ResourceReleaser.closeQuietly(source);
    }

    @Override
    public void onContentSizeSet(long size) {
        source.setContentSize(size);
    }

    @Override
    public final long getLength() {
        return source.getSize();
    }

    @Override
    public DataSource2 copy() {
        // The copy gets the default 300 ms timeout rather than this instance's timeoutMs;
        // duplicate then carries over content size and header offset.
        return new BlockingMediaSource(source.duplicate());
    }

    @Override
    public String toString() {
        return "BlockingMediaSource{" +
                "impl=" + source +
                "} " + tag;
    }
}
