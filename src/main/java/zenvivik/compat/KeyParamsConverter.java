package zenvivik.compat;

import java.io.IOException;

/**
 * Only static methods; the private constructor prevents instances.
 */
public class KeyParamsConverter {
    private KeyParamsConverter() {
    }

    /**
     * Turns each supported parameter type into an algorithm identifier paired with the key
     * encoding. The instanceof checks run in order, so a subclass takes the first matching branch.
     * Any other type, or null, reaches the IOException.
     */
    public static AlgorithmAndKey convert(KeyParameters keyParameters) throws IOException {
        if (keyParameters instanceof RsaPrivateParams) {
            RsaPrivateParams params = (RsaPrivateParams) keyParameters;
            return new AlgorithmAndKey(KeyUtils.algorithmIdFor(params.getAlgorithmCode()), params.getKeyValue());
        } else if (keyParameters instanceof DsaPrivateParams) {
            DsaPrivateParams params = (DsaPrivateParams) keyParameters;
            return new AlgorithmAndKey(new TaggedSequence2(
                    ZenvivikOids.dsaKeyOid,
                    new SequencePair(KeyUtils.digestIdFor(params.getDigest()))),
                    params.getKeyValue());
        } else if (keyParameters instanceof DhParams) {
            DhParams params = (DhParams) keyParameters;
            return new AlgorithmAndKey(new TaggedSequence2(ZenvivikOids.dhKeyOid), params.getKeyValue());
        } else if (keyParameters instanceof SignerParams) {
            SignerParams params = (SignerParams) keyParameters;
            // Writes a leading 1 before the params; the ExtParams branch puts its level count in
            // that same slot.
            byte[] derBytes = ByteStreamBuilder.start().appendInt(1).append(params).build();
            return new AlgorithmAndKey(new TaggedSequence2(SignerOids.signerKeyOid),
                    new OctetBytes(derBytes));
        } else if (keyParameters instanceof ExtParams) {
            ExtParams params = (ExtParams) keyParameters;
            byte[] derBytes = ByteStreamBuilder.start().appendInt(params.getLevels()).append(params.getPrivateKey()).build();
            return new AlgorithmAndKey(new TaggedSequence2(SignerOids.signerKeyOid),
                    new OctetBytes(derBytes));
        } else if (keyParameters instanceof EcPrivateParams) {
            EcPrivateParams params = (EcPrivateParams) keyParameters;
            byte[] s = params.getPrivatePart();
            byte[] t = params.getPublicPart();
            byte[] encoded = params.getEncoded();
            // An encoding longer than both parts carries extra state, so it is stored whole
            if (encoded.length > s.length + t.length) {
                return new AlgorithmAndKey(new TaggedSequence2(EdOids.ecEncodedKeyOid),
                        new OctetBytes(encoded));
            } else {
                return new AlgorithmAndKey(new TaggedSequence2(ZenvivikOids.ecKeyOid,
                        new TaggedSequence(params.getParameters().getHeight(),
                                KeyUtils.hashIdFor(params.getDigest()))),
                        new EcPrivateKeyData(s, t));
            }
        } else if (keyParameters instanceof GostPrivateParams) {
            GostPrivateParams params = (GostPrivateParams) keyParameters;
            byte[] s = params.getPrivatePart();
            byte[] t = params.getPublicPart();
            byte[] encoded = params.getEncoded();
            // Same test as the EC branch: with 32-byte parts, a 64-byte encoding is rebuilt from
            // the parts, while a 65-byte one is stored whole.
            if (encoded.length > s.length + t.length) {
                return new AlgorithmAndKey(new TaggedSequence2(EdOids.gostEncodedKeyOid),
                        new OctetBytes(encoded));
            } else {
                // Unlike the EC branch, this adds the layer count before the height and digest
                // identifier.
                return new AlgorithmAndKey(new TaggedSequence2(ZenvivikOids.gostKeyOid,
                        new GostKeyParams(params.getParameters().getLayerCount(),
                                params.getParameters().getHeight(),
                                KeyUtils.hashIdFor(params.getDigest()))),
                        new GostPrivateKeySpec(params.getPrivatePart(), params.getPublicPart()));
            }
        } else if (keyParameters instanceof ConfigEntry) {
            ConfigEntry configEntry = (ConfigEntry) keyParameters;
            // The size, weight, key and digest identifier go into the key field in this order.
            return new AlgorithmAndKey(new TaggedSequence2(ZenvivikOids.configKeyOid),
                    new EcParamsSpec(
                            configEntry.getSize(),
                            configEntry.getWeight(),
                            configEntry.getEncodedKey(),
                            KeyUtils.paramsIdFor(configEntry.getDigest())));
        }

        throw new IOException("key parameters not recognized");
    }
}
