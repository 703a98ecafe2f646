/*
 * Reads one 16-byte record holding two 64-bit values from a table starting at pos, in the byte
 * order the config names.
 */
package zenvivik.compat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordEntry extends Int64Pair {
    public RecordEntry(ChannelReader reader, ByteOrderConfig config, long pos, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(config.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Record 2 at pos 100 reads first from 132 and second from 140.
        first = reader.readLong(bb, pos + index * 16);
        second = reader.readLong(bb, pos + index * 16 + 8);
    }
}
