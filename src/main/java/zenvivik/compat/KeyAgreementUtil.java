/*
 * Makes and applies clamped 32-byte scalars: clampRandomScalar fills a scalar with random bytes
 * and clamps it, and scalarMult, which scalarMultBase delegates to unchanged, turns a scalar into
 * an encoded field value.
 */
package zenvivik.compat;

import java.security.SecureRandom;

public abstract class KeyAgreementUtil {

    public static class Singleton {
        public static final Singleton instance = new Singleton();

        private Singleton() {
        }

        public static Singleton getInstance() {
            return instance;
        }
    }

    public static void clampRandomScalar(SecureRandom secureRandom, byte[] scalar) {
        secureRandom.nextBytes(scalar);
        // Mask 248 clears the low three bits so the scalar is a multiple of 8; then bit 255 is
        // cleared and bit 254 set.
        scalar[0] = (byte) (scalar[0] & 248);
        scalar[31] = (byte) (scalar[31] & Byte.MAX_VALUE);
        scalar[31] = (byte) (scalar[31] | 64);
    }

    public static void scalarMultBase(byte[] scalar, int i, byte[] result, int i2) {
        scalarMult(scalar, i, result, i2);
    }

    public static void scalarMult(byte[] scalar, int i, byte[] result, int i2) {
        int[] create = X25519FieldOps.create();
        int[] create2 = X25519FieldOps.create();
        BaseScalarMultiplier.computeScalarMult(Singleton.getInstance(), scalar, i, create, create2);
        // The two values from computeScalarMult are merged by multiplication and one inversion
        // into a single value, which normalize puts in canonical form before encode writes it at
        // offset i2.
        X25519FieldOps.multiply(create2, create, create, create2);
        X25519FieldOps.invert(create2, create2);
        X25519FieldOps.multiply(create, create2, create);
        X25519FieldOps.normalize(create);
        X25519FieldOps.encode(create, result, i2);
    }
}
