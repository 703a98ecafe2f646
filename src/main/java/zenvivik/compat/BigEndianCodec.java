package zenvivik.compat;

/**
 * Packing of ints and longs into bytes and back, most significant byte first; shorts are read
 * least significant byte first, the order of the NewHope key encoding.
 */
public final class BigEndianCodec {
    private BigEndianCodec() {
    }

    public static short readShort(byte[] bs, int off) {
        return (short) ((bs[off] & 0xff) | ((bs[off + 1] & 0xff) << 8));
    }

    public static int readInt(byte[] bs, int off) {
        int n = bs[off] << 24;
        n |= (bs[++off] & 0xff) << 16;
        n |= (bs[++off] & 0xff) << 8;
        n |= (bs[++off] & 0xff);
        return n;
    }

    public static long readLong(byte[] bs, int off) {
        int hi = readInt(bs, off);
        int lo = readInt(bs, off + 4);
        return ((long) hi << 32) | (lo & 0xffffffffL);
    }

    public static void writeInt(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[++off] = (byte) (n >>> 16);
        bs[++off] = (byte) (n >>> 8);
        bs[++off] = (byte) (n);
    }

    public static void intToBigEndian(int n, byte[] bs, int off) {
        writeInt(n, bs, off);
    }

    public static byte[] encodeInt(int n) {
        byte[] bs = new byte[4];
        writeInt(n, bs, 0);
        return bs;
    }

    public static void longToBigEndian(long n, byte[] bs, int off) {
        writeInt((int) (n >>> 32), bs, off);
        writeInt((int) n, bs, off + 4);
    }

    /**
     * Reads count ints from bs at off into ns at nOff.
     */
    public static void bytesToInts(byte[] bs, int off, int[] ns, int nOff, int count) {
        for (int i = 0; i < count; ++i) {
            ns[nOff + i] = readInt(bs, off);
            off += 4;
        }
    }

    public static void decode(byte[] bs, int off, int[] ns, int nOff, int count) {
        bytesToInts(bs, off, ns, nOff, count);
    }

    public static void decodeInts(byte[] bs, int off, int[] ns, int nOff, int count) {
        bytesToInts(bs, off, ns, nOff, count);
    }
}
