/*
 * Implements SHAKE extendable output on top of KeccakSponge, restricted to the 128 and 256
 * variants. finish pads once, squeezes the requested number of bytes and then resets the sponge,
 * while finishOutput squeezes without resetting. The default output size is fixedOutputLength / 4
 * bytes.
 */
package zenvivik.compat;

/**
 * SHAKE extendable-output digest with a bit length of 128 or 256.
 */
public class ShakeDigest
        extends KeccakSponge
        implements ExtendableOutput {
    public ShakeDigest() {
        this(128);
    }

    public ShakeDigest(int bitLength) {
        // The check is a static call so that it can run inside the super call, before the sponge
        // is built with an invalid size.
        super(validateBitLength(bitLength));
    }

    public ShakeDigest(ShakeDigest source) {
        super(source);
    }

    public static int validateBitLength(int bitLength) {
        switch (bitLength) {
            case 128:
            case 256:
                return bitLength;
        }
        throw new IllegalArgumentException("'bitLength' " + bitLength + " not supported for SHAKE");
    }

    // Finishes with the default digest size as output length
    @Override
    public int finish(byte[] out, int outOff) {
        return finish(out, outOff, getDigestSize());
    }

    @Override
    public String getAlgorithmName() {
        return "SHAKE" + fixedOutputLength;
    }

    @Override
    public int getDigestSize() {
        // For 128 this gives 32 bytes and for 256 it gives 64, which is the length the
        // two-argument finish produces.
        return fixedOutputLength / 4;
    }

    @Override
    public int finish(byte[] out, int outOff, int outLen) {
        int result = finishOutput(out, outOff, outLen);
        // Resetting after output lets the same object absorb a new message from scratch.
        reset();
        return result;
    }

    public int finishOutput(byte[] out, int outOff, int outLen) {
        if (!squeezing) {
            // The 4-bit padding is absorbed only while the sponge is not yet squeezing, so it is
            // not added twice to the same message.
            absorbBits(0x0F, 4);
        }
        // outLen is converted to bits in a long, so 10 bytes request 80 bits and large lengths do
        // not overflow an int.
        squeeze(out, outOff, outLen * 8L);
        return outLen;
    }
}
