package zenvivik.compat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads program header entry number index of a 64-bit ELF file: the type word at 0 and the
 * segment offset at 8.
 */
public class HeaderEntryReader extends HeaderEntry {

    public HeaderEntryReader(ChannelReader reader, ByteOrderConfig config, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(config.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long position = config.programHeaderOffset + index * config.programHeaderEntrySize;
        type = reader.readAt(buffer, position);
        offset = reader.readLong(buffer, position + 8);
    }
}
