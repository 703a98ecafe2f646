package zenvivik.compat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeaderReader extends Timestamped {

    public ElfSectionHeaderReader(ChannelReader src, ByteOrderConfig bo, int num) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(bo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Reads the 4-byte word (sh_info) stored 0x2c bytes into section header entry num, in the header's
        // byte order.
        timestamp = src.readAt(buf, bo.sectionHeaderOffset + bo.sectionHeaderEntrySize * num + 0x2cL);

    }
}
