package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** The pieces of an MPEG-4 file (ISO 14496-12): boxes, full boxes and big-endian fields. */
public final class Mp4Boxes {
    private Mp4Boxes() {}

    /** A box: its size, its four-letter type, then the parts in order. */
    public static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        out.writeBytes(ints(size));
        out.writeBytes(ascii(type));
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    /** A full box of version 0 and no flags. */
    public static byte[] full(String type, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = ints(0);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    public static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    public static byte[] shorts(int... values) {
        ByteBuffer b = ByteBuffer.allocate(2 * values.length);
        for (int v : values) {
            b.putShort((short) v);
        }
        return b.array();
    }
}
