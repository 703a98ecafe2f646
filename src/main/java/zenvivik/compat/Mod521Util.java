package zenvivik.compat;

import java.math.BigInteger;

/**
 * Modular inversion for the prime-field helpers: z = x^-1 mod p, with x and z as many 32-bit
 * words as p (least significant first); 0 has no inverse and gives 0.
 */
public final class Mod521Util {
    private Mod521Util() {
    }

    public static void invert(int[] p, int[] x, int[] z) {
        int len = p.length;
        BigInteger modulus = Gf2ElementFactory.toBigInteger(len, p);
        BigInteger value = Gf2ElementFactory.toBigInteger(len, x).mod(modulus);
        BigInteger inverse = value.signum() == 0 ? BigInteger.ZERO : value.modInverse(modulus);
        for (int i = 0; i < len; ++i) {
            z[i] = inverse.intValue();
            inverse = inverse.shiftRight(32);
        }
    }

    public static void invertMod(int[] p, int[] x, int[] z) {
        invert(p, x, z);
    }

    public static void modInverse(int[] p, int[] x, int[] z) {
        invert(p, x, z);
    }

    public static void subtractFrom(int[] p, int[] x, int[] z) {
        invert(p, x, z);
    }
}
