/*
 * Decodes a PrivateKeyInfo into a Bouncy Castle AsymmetricKeyParameter for several post-quantum
 * and legacy schemes. parsePrivateKey reads the algorithm OID and dispatches to one branch per
 * family: qTESLA, SPHINCS, NewHope, LMS or HSS, XMSS, XMSS^MT and McEliece CCA2. Most branches
 * unwrap the private key as an octet string, the XMSS branches re-decode its full encoding, and
 * the McEliece branch reads a parameter sequence. toShortArray serves the NewHope branch by
 * turning key bytes into 16-bit values.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.asn1.XMSSMTPrivateKey;
import org.bouncycastle.pqc.asn1.XMSSPrivateKey;
import org.bouncycastle.pqc.crypto.lms.HSSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.xmss.BDS;
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2PrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

public class PrivateKeyParser
{
    /**
     * Reads bs two bytes at a time through BigEndianCodec.readShort; integer division drops a
     * trailing odd byte, so 5 input bytes give 2 shorts read from offsets 0 and 2.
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
     * The checks run in order and the first one that matches wins. Each is a prefix match: the
     * OID itself or one under it. An unrecognised OID throws RuntimeException.
     */
    public static AsymmetricKeyParameter parsePrivateKey(PrivateKeyInfo keyInfo) throws IOException
    {
        // Every branch below compares this OID against one constant.
        Oid algOID = keyInfo.getPrivateKeyAlgorithm().getAlgorithm();

        if (algOID.startsWith(OidConstants3.oidRegistryFour))
        {
            Asn1OctetString keyEnc = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            // qTESLA takes its parameter set from extractParams on the algorithm identifier and
            // the raw octets as the key.
            return new QTESLAPrivateKeyParameters(KeyUtils.extractParams(keyInfo.getPrivateKeyAlgorithm()), keyEnc.getOctets());
        }
        else if (algOID.startsWith(OidConstants3.oidRegistryOne))
        {
            Asn1OctetString keyEnc = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            // SPHINCS also needs a tree digest, taken from the algorithm parameters parsed as a
            // SequencePair.
            return new SPHINCSPrivateKeyParameters(keyEnc.getOctets(), KeyUtils.extractDigest(SequencePair.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters())));
        }
        else if (algOID.startsWith(OidConstants3.oidRootThreeOne))
        {
            Asn1OctetString keyEnc = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            // NewHope key octets become 16-bit values; an odd trailing byte is dropped by
            // toShortArray.
            return new NHPrivateKeyParameters(toShortArray(keyEnc.getOctets()));
        }
        else if (algOID.startsWith(Asn1Encodable.oidVariantOne))
        {
            Asn1OctetString keyOct = Asn1OctetString.getInstance(keyInfo.getPrivateKey());

            // Bytes 0 to 3 of keyEnc are read as the count checked below, and every copy in this
            // branch starts at offset 4.
            byte[] keyEnc = keyOct.getOctets();

            BitString pubEnc = keyInfo.getPublicKey();

            // the first four bytes of the encoding hold a count that selects the key type
            if (BigEndianCodec.readInt(keyEnc, 0) == 1)
            {
                if (pubEnc != null)
                {
                    byte[] pubBytes = pubEnc.getBytes();

                    // In this branch both encodings lose their first four bytes. The HSS
                    // branch below passes the public bytes whole.
                    return LMSPrivateKeyParameters.getInstance(Arrays2.copyRange(keyEnc, 4, keyEnc.length), Arrays2.copyRange(pubBytes, 4, pubBytes.length));
                }
                else
                {
                    // Without a public key only the private encoding is decoded.
                    return LMSPrivateKeyParameters.getInstance(Arrays2.copyRange(keyEnc, 4, keyEnc.length));
                }
            }
            // Any count other than 1 falls through to HSS, with the same four-byte skip on
            // the private encoding.
            if (pubEnc != null)
            {
                byte[] pubBytes = pubEnc.getBytes();

                return HSSPrivateKeyParameters.getInstance(Arrays2.copyRange(keyEnc, 4, keyEnc.length), pubBytes);
            }
            return HSSPrivateKeyParameters.getInstance(Arrays2.copyRange(keyEnc, 4, keyEnc.length));
        }
        else if (algOID.startsWith(OidConstants3.oidRegistryTwo))
        {
            // The algorithm parameters supply the value passed as the XMSSParameters height and
            // the tree digest OID, which KeyUtils.getDigest turns into a digest.
            TaggedSequence params = TaggedSequence.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters());

            Oid treeDigest = params.getAlgorithmParams().getAlgorithm();
            // The private key is re-parsed from its whole encoding as an XMSSPrivateKey structure,
            // not as a plain octet string.
            XMSSPrivateKey xmssPrivKey = XMSSPrivateKey.getInstance(keyInfo.getPrivateKey().getEncoded());

            try
            {
                XMSSPrivateKeyParameters.Builder builder = new XMSSPrivateKeyParameters.Builder(new XMSSParameters(params.getKeyLength(), KeyUtils.getDigest(treeDigest)))
                    .withIndex(xmssPrivKey.getIndex())
                    .withSecretKeySeed(xmssPrivKey.getSecretKeySeed())
                    .withSecretKeyPRF(xmssPrivKey.getSecretKeyPRF())
                    .withPublicSeed(xmssPrivKey.getPublicSeed())
                    .withRoot(xmssPrivKey.getRoot());

                // Only a non-zero version sets a maximum index; for version 0 the builder keeps
                // its own default.
                if (xmssPrivKey.getVersion() != 0)
                {
                    builder.withMaxIndex(xmssPrivKey.getMaxIndex());
                }

                // The BDS state is optional; when present it is deserialized and tied to the tree
                // digest, converted to an ASN1ObjectIdentifier through its dotted id.
                if (xmssPrivKey.getBdsState() != null)
                {
                    BDS bdsState = (BDS) XMSSUtil.deserialize(xmssPrivKey.getBdsState(), BDS.class);
                    builder.withBDSState(bdsState.withWOTSDigest(new ASN1ObjectIdentifier(treeDigest.getId())));
                }

                return builder.build();
            }
            catch (ClassNotFoundException e)
            {
                // A ClassNotFoundException from deserializing the BDS state is reported as
                // IOException carrying its message.
                throw new IOException("ClassNotFoundException processing BDS state: " + e.getMessage());
            }
        }
        else if (algOID.startsWith(OidConstants3.oidRegistryThree))
        {
            // XMSS^MT parameters come through GostKeyParams; getCurveId and getDigestId fill the
            // height and layer count of XMSSMTParameters.
            GostKeyParams params = GostKeyParams.getInstance(keyInfo.getPrivateKeyAlgorithm().getParameters());

            Oid treeDigest = params.getParameters().getAlgorithm();

            try
            {
                // Parsing here sits inside the try, but only ClassNotFoundException is caught, so
                // decoding errors still propagate unchanged.
                XMSSMTPrivateKey xmssMtPrivKey = XMSSMTPrivateKey.getInstance(keyInfo.getPrivateKey().getEncoded());

                XMSSMTPrivateKeyParameters.Builder builder = new XMSSMTPrivateKeyParameters.Builder(
                        new XMSSMTParameters(params.getCurveId(), params.getDigestId(), KeyUtils.getDigest(treeDigest)))
                        .withIndex(xmssMtPrivKey.getIndex())
                        .withSecretKeySeed(xmssMtPrivKey.getSecretKeySeed())
                        .withSecretKeyPRF(xmssMtPrivKey.getSecretKeyPRF())
                        .withPublicSeed(xmssMtPrivKey.getPublicSeed())
                        .withRoot(xmssMtPrivKey.getRoot());

                if (xmssMtPrivKey.getVersion() != 0)
                {
                    builder.withMaxIndex(xmssMtPrivKey.getMaxIndex());
                }

                if (xmssMtPrivKey.getBdsState() != null)
                {
                    // The multi-tree state is a BDSStateMap rather than the single BDS used for
                    // XMSS.
                    BDSStateMap bdsState = (BDSStateMap) XMSSUtil.deserialize(xmssMtPrivKey.getBdsState(), BDSStateMap.class);
                    builder.withBDSState(bdsState.withWOTSDigest(new ASN1ObjectIdentifier(treeDigest.getId())));
                }

                return builder.build();
            }
            catch (ClassNotFoundException e)
            {
                throw new IOException("ClassNotFoundException processing BDS state: " + e.getMessage());
            }
        }
        else if (algOID.startsWith(ArcOids.oid42))
        {
            // McEliece CCA2 keys are read as a parameter sequence directly from the private key
            // field, not from an octet string.
            KeyParameterSequence params = KeyParameterSequence.getInstance(keyInfo.getPrivateKey());

            // The field is rebuilt from the encoding of getPointX; the Goppa polynomial from
            // getPointY over that field; getSeed's encoding becomes the permutation; getVersion
            // and getKeySize fill the n and k slots; the domain algorithm selects the digest.
            GF2mField field = new GF2mField(params.getPointX().getEncoded());
            return new McElieceCCA2PrivateKeyParameters(params.getVersion(), params.getKeySize(), field,
                    new PolynomialGF2mSmallM(field, params.getPointY().getEncoded()), new Permutation(params.getSeed().toEncoded()),
                    KeyUtils.extractDomain(params.getDomainParams().getAlgorithm()));
        }

        throw new RuntimeException("algorithm identifier in private key not recognised");
    }
}
