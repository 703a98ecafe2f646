package zenvivik.compat;

import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;
import org.bouncycastle.pqc.crypto.lms.LMSigParameters;

/**
 * Inputs for one LMS one-time-signature key: parameter set, identifier, leaf index q and seed.
 */
public class LmsOtsKey {
    public final LMOtsParameters otsParameters;
    public final byte[] identifier;
    public final int qValue;

    public final byte[] seed;

    /**
     * Base constructor.
     *
     * @param otsParameters ots parameters to use.
     * @param identifier    key identifier.
     * @param qValue        q value.
     * @param seed          seed for key creation.
     */
    public LmsOtsKey(LMOtsParameters otsParameters, byte[] identifier, int qValue, byte[] seed) {
        this.otsParameters = otsParameters;
        this.identifier = identifier;
        this.qValue = qValue;
        this.seed = seed;
    }

    /**
     * The layer index is set to q, so keys with the same identifier and seed but different q
     * derive different values.
     */
    public SeedHasher createDigest() {
        SeedHasher seedHasher = new SeedHasher(this.identifier, this.seed, DigestFactory.create(this.otsParameters.getDigestOID()));

        seedHasher.setLayerIndex(this.qValue);

        return seedHasher;
    }

    /**
     * Return the identifier for this key.
     *
     * @return identifier for this key.
     */
    public byte[] getIdentifier() {
        return identifier;
    }

    /**
     * Return the parameter set of this key.
     *
     * @return LMOtsParameters for this key.
     */
    public LMOtsParameters getOtsParameters() {
        return otsParameters;
    }

    /**
     * Return the qValue for this key parameter.
     *
     * @return qValue for this key.
     */
    public int getQValue() {
        return qValue;
    }

    /**
     * Generate a signature for the passed in message.
     *
     * @param lmsParameters LM parameters to use.
     * @param path          authentication path.
     * @return signature for the given message.
     */
    public LmsSignature sign(LMSigParameters lmsParameters, byte[][] path)
    {
        // C is derived from the seed rather than drawn at random, so signing twice with the same
        // key gives the same C.
        byte[] c = new byte[32];
        SeedHasher Cdigest = this.createDigest();

        Cdigest.setKeyIndex(-3);
        Cdigest.doFinal(c, false);

        // The message hash is fed identifier, q, a fixed 16-bit value and then C, in that order.
        // Changing the order or widths changes the hash, and signatures will no longer verify.
        ByteDigest qDigest = DigestFactory.create(this.otsParameters.getDigestOID());

        DigestWriter.writeBytes(getIdentifier(), qDigest);
        DigestWriter.writeInt(getQValue(), qDigest);
        DigestWriter.writeShort((short) -32383, qDigest);
        DigestWriter.writeBytes(c, qDigest);
        return new LmsSignature(this, lmsParameters, qDigest, c, path);

    }
}
