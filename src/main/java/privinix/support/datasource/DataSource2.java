package privinix.support.datasource;

import java.io.Closeable;
import java.io.IOException;

/**
 * A seekable source of media bytes: opened at a position, read until it returns a negative count,
 * closed once.
 */
public interface DataSource2 extends Closeable {
    /**
     * Scratch space for skipping bytes that are read and thrown away.
     */
    byte[] skipBuffer = new byte[4096];

    /**
     * @return the bytes read, 0 when none are there yet, negative at the end or when closed
     */
    int read(byte[] buffer, int offset, int size) throws IOException;

    boolean open(long position) throws IOException;

    boolean isClosed();

    String getName();

    void setName(String name);

    DataSource2 setContentSize(long size);

    DataSource2 setHeaderOffset(long offset);

    /**
     * The content size when one is set, else the length.
     */
    long getSize();

    long getLength();

    DataSource2 copy();

    /**
     * A fresh source over the same content, with the same content size and header offset.
     */
    DataSource2 duplicate();

    /**
     * The source's bytes from its start as a stream: it opens the source at 0 on the first read.
     * Waiting for bytes not there yet is the source's own: take it from RequestItem.open, which
     * wraps it in BlockingMediaSource.
     */
    default java.io.InputStream getStream() {
        final DataSource2 source = this;
        return new java.io.InputStream() {
            private boolean opened;

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                int n = read(one, 0, 1);
                return n < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (!opened) {
                    opened = true;
                    if (!source.open(0)) {
                        return -1;
                    }
                }
                return source.read(b, off, len);
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }
}
