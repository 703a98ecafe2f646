/*
 * Static pass-throughs to BouncyCastle's Ed25519: a random private key is written into k, and the
 * public key derived from sk at skOff is written into pk at pkOff.
 */
package zenvivik.compat;

import java.security.SecureRandom;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

/**
 * Ed25519 key generation (RFC 8032), handed on to bcprov.
 */
public final class Ed25519Math {
    private Ed25519Math() {
    }

    public static void generatePrivateKey(SecureRandom random, byte[] k) {
        Ed25519.generatePrivateKey(random, k);
    }

    public static void generatePublicKey(byte[] sk, int skOff, byte[] pk, int pkOff) {
        Ed25519.generatePublicKey(sk, skOff, pk, pkOff);
    }
}
