/*
 * Static pass-throughs to BouncyCastle's Ed448: a random private key is written into k, and the
 * public key derived from sk at skOff is written into pk at pkOff.
 */
package zenvivik.compat;

import java.security.SecureRandom;

import org.bouncycastle.math.ec.rfc8032.Ed448;

/**
 * Ed448 key generation (RFC 8032), handed on to bcprov.
 */
public final class Ed448Operations {
    private Ed448Operations() {
    }

    public static void generatePrivateKey(SecureRandom random, byte[] k) {
        Ed448.generatePrivateKey(random, k);
    }

    public static void generatePublicKey(byte[] sk, int skOff, byte[] pk, int pkOff) {
        Ed448.generatePublicKey(sk, skOff, pk, pkOff);
    }
}
