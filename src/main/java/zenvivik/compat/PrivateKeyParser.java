package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.pqc.crypto.xmss.BDS;
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap;

public class PrivateKeyParser
{
    /**
     * Makes one short from each pair of bytes, at offsets 0, 2, 4 and so on. A trailing odd byte
     * is dropped, so 5 bytes give 2 shorts.
     */
    public static short[] toShortArray(byte[] bs)
    {
        short[] shorts = new short[bs.length / 2];
        for (int i = 0; i != shorts.length; i++)
        {
            shorts[i] = BigEndianCodec.readShort(bs, i * 2);
        }
        return shorts;
    }

    /**
     * The checks run in order and the first one that matches wins. The first needs an exact OID
     * match and the rest a prefix match. An unrecognised OID throws RuntimeException.
     */
    public static BooleanFlag parsePrivateKey(PrivateKeyInfo keyInfo) throws IOException
    {
        Oid algOID = keyInfo.getPrivateKeyAlgorithm().getAlgorithm();

        if (algOID.matches(OidConstants3.oidRegistryFour))
        {
            Asn1OctetString keyEnc = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            return new SecurityKey(KeyUtils.extractParams(keyInfo.getPrivateKeyAlgorithm()), keyEnc.getOctets());
        }
        else if (algOID.startsWith(OidConstants3.oidRegistryOne))
        {
            Asn1OctetString keyEnc = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            return new DigestKey(keyEnc.getOctets(), KeyUtils.extractDigest(SequencePair.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters())));
        }
        else if (algOID.startsWith(OidConstants3.oidRootThreeOne))
        {
            Asn1OctetString keyEnc = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            return new ShortKey(toShortArray(keyEnc.getOctets()));
        }
        else if (algOID.startsWith(Asn1Encodable.oidVariantOne))
        {
            Asn1OctetString keyOct = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            byte[] keyEnc = keyOct.getOctets();

            BitString pubEnc = keyInfo.getPublicKey();

            // the first four bytes of the encoding hold a count that selects the key type
            if (BigEndianCodec.readInt(keyEnc, 0) == 1)
            {
                if (pubEnc != null)
                {
                    byte[] pubBytes = pubEnc.getBytes();

                    // In this branch both encodings lose their first four bytes. The XmssKeys
                    // branch below passes the public bytes whole.
                    return XmssMtKeys.createWithPublicKey(Arrays2.copyRange(keyEnc, 4, keyEnc.length), Arrays2.copyRange(pubBytes, 4, pubBytes.length));
                }
                else
                {
                    return XmssMtKeys.createWithoutPublicKey(Arrays2.copyRange(keyEnc, 4, keyEnc.length));
                }
            }
            // Any count other than 1 falls through to XmssKeys, with the same four-byte skip on
            // the private encoding.
            if (pubEnc != null)
            {
                byte[] pubBytes = pubEnc.getBytes();

                return XmssKeys.createWithPublicKey(Arrays2.copyRange(keyEnc, 4, keyEnc.length), pubBytes);
            }
            return XmssKeys.createWithoutPublicKey(Arrays2.copyRange(keyEnc, 4, keyEnc.length));
        }
        else if (algOID.startsWith(OidConstants3.oidRegistryTwo))
        {
            // Key length and tree digest come from the algorithm parameters. The key material
            // comes from the private key body.
            TaggedSequence params = TaggedSequence.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters());

            Oid treeDigest = params.getAlgorithmParams().getAlgorithm();
            XmssPrivateKey xmssPrivKey = XmssPrivateKey.getInstance(keyInfo.getPrivateKey());

            try
            {
                org.bouncycastle.pqc.crypto.xmss.g.b builder = new org.bouncycastle.pqc.crypto.xmss.g.b(new XmssParameters(params.getKeyLength(), KeyUtils.getDigest(treeDigest)))
                    .l(xmssPrivKey.getIndex())
                    .q(xmssPrivKey.getSecretKeySeed())
                    .p(xmssPrivKey.getSecretKeyPrf())
                    .n(xmssPrivKey.getPublicSeed())
                    .o(xmssPrivKey.getRoot());

                // The max index is set only for a non-zero version. Version 0 leaves the builder's
                // own value.
                if (xmssPrivKey.getVersion() != 0)
                {
                    builder.m(xmssPrivKey.getMaxIndex());
                }

                // The BDS state is optional. When present it is deserialized and rebound to the
                // tree digest before it reaches the builder.
                if (xmssPrivKey.getBdsState() != null)
                {
                    BDS bdsState = (BDS) ObjectSerializer.deserialize(xmssPrivKey.getBdsState(), BDS.class);
                    builder.k(bdsState.withWOTSDigest(treeDigest));
                }

                return builder.j();
            }
            catch (ClassNotFoundException e)
            {
                throw new IOException("ClassNotFoundException processing BDS state: " + e.getMessage());
            }
        }
        else if (algOID.startsWith(ExtraOids.mappedOidF))
        {
            GostKeyParams params = GostKeyParams.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters());

            Oid treeDigest = params.getParameters().getAlgorithm();

            try
            {
                XmssMtPrivateKey xmssMtPrivKey = XmssMtPrivateKey.getInstance(keyInfo.getPrivateKey());

                XmssMtParameters.Builder builder = new XmssMtParameters.Builder(
                        new GostParameters(params.getCurveId(), params.getDigestId(), KeyUtils.getDigest(treeDigest)))
                        .withIndex(xmssMtPrivKey.getIndex())
                        .withSecretKeySeed(xmssMtPrivKey.getSecretKeySeed())
                        .withSecretKeyPrf(xmssMtPrivKey.getSecretKeyPrf())
                        .withPublicSeed(xmssMtPrivKey.getPublicSeed())
                        .withRoot(xmssMtPrivKey.getRoot());

                // Same rule as the single-tree case: the max index is applied only for a non-zero
                // version.
                if (xmssMtPrivKey.getVersion() != 0)
                {
                    builder.withMaxIndex(xmssMtPrivKey.getMaxIndex());
                }

                // An absent state leaves the builder without a BDS map.
                if (xmssMtPrivKey.getBdsState() != null)
                {
                    BDSStateMap bdsState = (BDSStateMap) ObjectSerializer.deserialize(xmssMtPrivKey.getBdsState(), BDSStateMap.class);
                    builder.withBds(bdsState.withWOTSDigest(treeDigest));
                }

                return builder.build();
            }
            catch (ClassNotFoundException e)
            {
                throw new IOException("ClassNotFoundException processing BDS state: " + e.getMessage());
            }
        }
        else if (algOID.startsWith(ExtraOids.mappedOidN))
        {
            // Unlike the branches above, the parameters here are read from the private key body.
            KeyParameterSequence params = KeyParameterSequence.getInstance(keyInfo.getPrivateKey());

            return new EcKeyParams(params.getVersion(), params.getKeySize(), params.getPointX(), params.getPointY(), params.getSeed(),
                    KeyUtils.extractDomain(params.getDomainParams().getAlgorithm()));
        }

        throw new RuntimeException("algorithm identifier in private key not recognised");
    }
}
