package zenvivik.compat;

/**
 * A byte buffer that is filled from the front and read from a moving position. Wrapping bytes
 * gives a full buffer to read from; the capacity form gives an empty one to fill.
 */
public class LogBuffer {
    public final byte[] data;
    private int size;
    private int readPosition;
    private boolean closed;

    public LogBuffer(int capacity) {
        this.data = new byte[capacity];
    }

    public LogBuffer(byte[] bytes) {
        this.data = bytes;
        this.size = bytes.length;
    }

    public int size() {
        return size;
    }

    public int readableCount() {
        return size - readPosition;
    }

    public int writableCount() {
        return data.length - size;
    }

    public boolean isDrained() {
        return readableCount() <= 0;
    }

    public boolean isFull() {
        return size >= data.length;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /**
     * Moves count bytes from the source's read position to the end of this buffer.
     */
    public void readFrom(LogBuffer source, int count) {
        System.arraycopy(source.data, source.readPosition, data, size, count);
        source.readPosition += count;
        size += count;
    }

    public void clear() {
        size = 0;
        readPosition = 0;
    }
}
