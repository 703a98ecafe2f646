/*
 * Base class for the data sources. It owns the closed flag, name, header offset and content-size
 * override, and wraps the subclass hooks readData, openSource and onClose in shared entry points.
 * read returns -2 once closed. open refuses both before and after openSource if a close has
 * happened. close runs only once: it sets the flag and notifies threads waiting on the instance,
 * then calls onClose. getSize prefers a positive content size and otherwise falls back to
 * getLength.
 */
package privinix.support.datasource;

import quavolix.common.utils.Logger;

import java.io.IOException;

abstract class MediaDataSource implements DataSource2 {

    private static final Logger.LogBuilder logger = Logger.newBuilder("MediaDataSource");


    /**
     * 数据源需要读取的数据量，由{@link MediaDataSource#setContentSize(long)}设置
     * 如果小于等于0，默认使用{@link MediaDataSource#getLength()}方法返回值
     * {@link MediaDataSource#getSize()}
     */
    private long contentSize = 0;

    private String name;

    /**
     * Once close sets this it stays set; open only ever assigns false when the flag is already
     * false, so a closed instance cannot be reopened.
     */
    private boolean closed = false;

    /**
     * 数据的头部偏移
     */
    private long headerOffset;

    // 读数据，由子类实现
    public abstract int readData(byte[] buffer, int offset, int size) throws IOException;

    public void onContentSizeSet(long size) {
    }

    public String getName() {
        if (this.name != null)
            return this.name;
        return getClass().getSimpleName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void log(String msg) {
        logger.log("    [" + getName() + "] -> " + msg);
    }

    // 返回实际读取的字节数量，已关闭时返回-2
    public final int read(byte[] buffer, int offset, int size) throws IOException {
        if (isClosed()) {
            logger.log(getName() + " read eof by isClosed");
            return -2;
        }
        return readData(buffer, offset, size);
    }

    // 打开，最终实现是打开连接、打开流
    public abstract boolean openSource(long position) throws IOException;

    public boolean open(long position) throws IOException {
        if (this.closed) {
            return false;
        }
        // openSource runs outside the lock, so close can take the lock and notify waiters while a
        // subclass is still opening.
        boolean result = openSource(position);

        // in case of the source is close in openSource
        if (this.closed) {
            return false;
        }
        // Rechecked under the same lock close uses, so a close that races with the check above
        // still yields false.
        synchronized (this) {
            if (this.closed)
                return false;
            if (result)
                this.closed = false;
            return result;
        }
    }

    public final DataSource2 setHeaderOffset(long offset) {
        this.headerOffset = offset;
        return this;
    }

    public final long getHeaderOffset() {
        return this.headerOffset;
    }


    // 关闭，最终实现是关闭连接、关闭流
    public abstract void onClose() throws IOException;

    // 最终用于处理关闭的方法
    public final void close() throws IOException {
        // Checking and setting the flag under the lock makes onClose run at most once, even with
        // concurrent callers; onClose itself runs after the lock is released.
        synchronized (this) {
            if (this.closed)
                return;

            this.closed = true;
            // Wakes threads blocked in wait on this instance, such as
            // BlockingMediaSource.waitForData.
            this.notifyAll();
        }
        onClose();
    }

    public final boolean isClosed() {
        return this.closed;
    }

    // 子类复写，未设置contentSize时由getSize使用
    public long getLength() {
        return 0;
    }

    public DataSource2 setContentSize(long size) {
        // Negative sizes are ignored. 0 clears the override, so getSize falls back to getLength.
        // Subclasses see every accepted size through onContentSizeSet.
        if (size < 0)
            return this;
        this.contentSize = size;
        this.onContentSizeSet(size);
        return this;
    }

    // 设置过contentSize时返回它，否则返回getLength()
    public final long getSize() {
        if (this.contentSize > 0)
            return this.contentSize;
        return getLength();
    }

    // 复制
    public abstract DataSource2 copy();

    // duplicate之前不需要close，复制出来之后记得close
    public final DataSource2 duplicate() {
        DataSource2 dup = copy();
        if (dup != null) {
            // Copies the raw contentSize rather than getSize, so an unset override stays 0 and the
            // copy falls back to its own getLength.
            dup.setContentSize(this.contentSize)
                    .setHeaderOffset(this.getHeaderOffset());
        }
        return dup;
    }

}
