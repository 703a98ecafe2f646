package zenvivik.compat;

import java.math.BigInteger;

import org.bouncycastle.math.ec.rfc7748.X25519;

/**
 * Multiplies the Ed25519 base point by a 32-byte scalar (pruned as X25519 does: the low three bits
 * and bit 255 cleared, bit 254 set) and gives the result's Edwards y-coordinate as a fraction Y/Z.
 * The multiple is computed with bcprov's X25519: its Montgomery u-coordinate maps to y by
 * y = (u - 1) / (u + 1).
 */
public final class BaseScalarMultiplier {
    private BaseScalarMultiplier() {
    }

    public static void computeScalarMult(KeyAgreementUtil.Singleton friend, byte[] k, int kOff, int[] y, int[] z) {
        if (friend == null) {
            throw new NullPointerException("This method is only for use by X25519");
        }
        byte[] u = new byte[X25519.POINT_SIZE];
        X25519.scalarMultBase(k, kOff, u, 0);
        byte[] be = new byte[u.length];
        for (int i = 0; i < u.length; i++) {
            be[i] = u[u.length - 1 - i];
        }
        BigInteger uValue = new BigInteger(1, be);
        X25519FieldOps.fromBigInteger(uValue.subtract(BigInteger.ONE), y);
        X25519FieldOps.fromBigInteger(uValue.add(BigInteger.ONE), z);
    }
}
