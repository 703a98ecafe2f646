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
}
