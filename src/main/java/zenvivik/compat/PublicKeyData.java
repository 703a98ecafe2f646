package zenvivik.compat;

/**
 * The finite field GF(2^m) given by an irreducible polynomial of degree m; elements are ints
 * whose bits are the coefficients, so addition is XOR.
 */
public class PublicKeyData {
    public final int degree;
    public final int polynomial;

    /**
     * Reads the field polynomial from its 4-byte little-endian encoding.
     */
    public PublicKeyData(byte[] enc) {
        if (enc.length != 4) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
        int poly = (enc[0] & 0xff) | ((enc[1] & 0xff) << 8) | ((enc[2] & 0xff) << 16) | ((enc[3] & 0xff) << 24);
        if (poly == 0 || (poly & 1) == 0) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
        this.polynomial = poly;
        this.degree = 31 - Integer.numberOfLeadingZeros(poly);
    }

    public int getDegree() {
        return degree;
    }

    public byte[] getEncoded() {
        return new byte[]{(byte) polynomial, (byte) (polynomial >>> 8), (byte) (polynomial >>> 16),
                (byte) (polynomial >>> 24)};
    }

    public int add(int a, int b) {
        return a ^ b;
    }

    /**
     * a * b reduced by the field polynomial.
     */
    public int mult(int a, int b) {
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if ((a >>> degree) != 0) {
                a ^= polynomial;
            }
        }
        return result;
    }

    /**
     * a^(2^m - 2), the inverse of a non-zero a (and 0 for 0).
     */
    public int inverse(int a) {
        int result = 1;
        int base = a;
        int e = (1 << degree) - 2;
        while (e != 0) {
            if ((e & 1) != 0) {
                result = mult(result, base);
            }
            base = mult(base, base);
            e >>>= 1;
        }
        return a == 0 ? 0 : result;
    }
}
