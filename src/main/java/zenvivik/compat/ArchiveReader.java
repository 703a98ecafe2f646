/*
 * Reads header fields at fixed byte offsets from a ChannelReader, in the byte order given to the
 * constructor, and keeps them in the fields it inherits from ByteOrderConfig. It then hands out
 * section, entry and table readers. Each of these gets the same channel and this object, so they
 * can use the header values read here.
 */
package zenvivik.compat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArchiveReader extends ByteOrderConfig {
    public final ChannelReader reader;

    @Override
    public Int64Pair openSection(long offset, int size) throws IOException {
        return new RecordEntry(reader, this, offset, size);
    }

    @Override
    public HeaderEntry openEntry(long offset) throws IOException {
        return new HeaderEntryReader(reader, this, offset);
    }

    @Override
    public Timestamped openTable(int index) throws IOException {
        return new ElfSectionHeaderReader(reader, this, index);
    }

    /**
     * Every header field is filled in here, so each open method sees complete values once an
     * instance exists. A failed read throws IOException out of the constructor.
     */
    public ArchiveReader(boolean bigEndian, ChannelReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // Eight bytes fits the widest read below, a long. One buffer is set to the chosen order
        // once and then passed to every read.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readShort(buffer, 16);
        programHeaderOffset = reader.readLong(buffer, 32);
        sectionHeaderOffset = reader.readLong(buffer, 40);
        programHeaderEntrySize = reader.readShort(buffer, 54);
        programHeaderCount = reader.readShort(buffer, 56);
        sectionHeaderEntrySize = reader.readShort(buffer, 58);
        sectionHeaderCount = reader.readShort(buffer, 60);
        sectionNameIndex = reader.readShort(buffer, 62);
    }
}
