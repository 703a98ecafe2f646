package zenvivik.compat;

import java.math.BigInteger;

/**
 * Arithmetic modulo p = 2^255 - 19 on field elements held as eight 32-bit words, least
 * significant first.
 */
public final class X25519FieldOps {
    static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final int SIZE = 8;

    private X25519FieldOps() {
    }

    public static int[] create() {
        return new int[SIZE];
    }

    static BigInteger toBigInteger(int[] x) {
        byte[] bs = new byte[SIZE * 4];
        for (int i = 0; i < SIZE; i++) {
            BigEndianCodec.writeInt(x[i], bs, (SIZE - 1 - i) * 4);
        }
        return new BigInteger(1, bs);
    }

    static void fromBigInteger(BigInteger value, int[] z) {
        BigInteger v = value.mod(P);
        for (int i = 0; i < SIZE; i++) {
            z[i] = v.intValue();
            v = v.shiftRight(32);
        }
    }

    /**
     * z = x * y
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        fromBigInteger(toBigInteger(x).multiply(toBigInteger(y)), z);
    }

    /**
     * zp = x + y and zm = x - y, both read before either is written.
     */
    public static void multiply(int[] x, int[] y, int[] zp, int[] zm) {
        BigInteger a = toBigInteger(x), b = toBigInteger(y);
        fromBigInteger(a.add(b), zp);
        fromBigInteger(a.subtract(b), zm);
    }

    public static void invert(int[] x, int[] z) {
        fromBigInteger(toBigInteger(x).modInverse(P), z);
    }

    /**
     * Reduces to the canonical value below p.
     */
    public static void normalize(int[] z) {
        fromBigInteger(toBigInteger(z), z);
    }

    /**
     * Writes the 32-byte little-endian encoding.
     */
    public static void encode(int[] x, byte[] bs, int off) {
        for (int i = 0; i < SIZE; i++) {
            int n = x[i];
            bs[off + 4 * i] = (byte) n;
            bs[off + 4 * i + 1] = (byte) (n >>> 8);
            bs[off + 4 * i + 2] = (byte) (n >>> 16);
            bs[off + 4 * i + 3] = (byte) (n >>> 24);
        }
    }
}
