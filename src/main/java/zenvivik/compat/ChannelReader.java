package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned ELF fields at absolute positions of a file through the caller's channel, in the
 * byte order of the buffer it is given (at least eight bytes).
 */
public class ChannelReader {
    private final FileChannel channel;

    public ChannelReader(FileChannel channel) {
        this.channel = channel;
    }

    /** An 8-byte field. */
    public long readLong(ByteBuffer buffer, long position) throws IOException {
        read(buffer, position, 8);
        return buffer.getLong();
    }

    /** A 4-byte word, unsigned. */
    public long readAt(ByteBuffer buffer, long position) throws IOException {
        read(buffer, position, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** A 2-byte half word, unsigned. */
    public int readShort(ByteBuffer buffer, long position) throws IOException {
        read(buffer, position, 2);
        return buffer.getShort() & 0xFFFF;
    }

    private void read(ByteBuffer buffer, long position, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        while (read < length) {
            int n = channel.read(buffer, position + read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        buffer.position(0);
    }
}
