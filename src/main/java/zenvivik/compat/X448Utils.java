/*
 * Static pass-throughs to bcprov's X448 for generating a private key from a SecureRandom and
 * deriving its public key. Callers supply the output arrays and offsets.
 */
package zenvivik.compat;

import java.security.SecureRandom;

import org.bouncycastle.math.ec.rfc7748.X448;

/**
 * X448 key generation (RFC 7748), handed on to bcprov.
 */
public final class X448Utils {
    private X448Utils() {
    }

    public static void generatePrivateKey(SecureRandom random, byte[] k) {
        X448.generatePrivateKey(random, k);
    }

    public static void derivePublicKey(byte[] k, int kOff, byte[] r, int rOff) {
        X448.generatePublicKey(k, kOff, r, rOff);
    }
}
