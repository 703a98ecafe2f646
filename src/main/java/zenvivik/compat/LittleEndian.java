/*
 * Converts between ints and little-endian bytes, lowest byte first, either as a full four bytes or
 * as only a chosen number of low bytes.
 */
package zenvivik.compat;

public final class LittleEndian {

    private LittleEndian() {
    }

    public static void writeInt(int v, byte[] data, int offset) {
        // Byte k of v goes to offset+k, e.g. 0x11223344 is stored as 44 33 22 11. Four bytes from
        // offset must fit in data.
        int n = offset + 1;
        data[offset] = (byte)v;
        int n2 = n + 1;
        data[n] = (byte)(v >>> 8);
        int n3 = n2 + 1;
        data[n2] = (byte)(v >>> 16);
        data[n3] = (byte)(v >>> 24);
    }

    public static void writeIntWithLength(int v, byte[] data, int offset, int numberOfBytes) {
        for (int i = numberOfBytes - 1; i >= 0; --i) {
            // Only the low numberOfBytes bytes are stored, e.g. v 0x1234 with 2 bytes gives 34 12,
            // and any higher bytes are dropped.
            data[offset + i] = (byte)(v >>> i * 8);
        }
    }

    public static byte[] intToBytes(int v) {
        byte[] b = new byte[4];
        b[0] = (byte)(v);
        b[1] = (byte)(v >>> 8);
        b[2] = (byte)(v >>> 16);
        b[3] = (byte)(v >>> 24);
        return b;
    }

    public static int bytesToInt(byte[] b) {
        // The 0xFF masks stop negative bytes from sign-extending into the upper bits.
        return b[0] & 0xFF |
                (b[1] & 0xFF) << 8 |
                (b[2] & 0xFF) << 16 |
                (b[3] & 0xFF) << 24;
    }

    public static int readInt(byte[] data, int offset) {
        int n = offset + 1;
        int b0 = data[offset] & 0xFF;
        int n2 = n + 1;
        int b1 = (data[n] & 0xFF) << 8;
        int n3 = n2 + 1;
        int b2 = (data[n2] & 0xFF) << 16;
        int b3 = (data[n3] & 0xFF) << 24;
        return b0 | b1 | b2 | b3;
    }

    public static int readIntWithLength(byte[] data, int offset, int numberOfBytes) {
        int v = 0;
        for (int i = numberOfBytes - 1; i >= 0; --i) {
            // With fewer than four bytes the top bits stay zero, so no sign is restored.
            v |= (data[offset + i] & 0xFF) << i * 8;
        }
        return v;
    }
}
