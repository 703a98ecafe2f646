/*
 * Turns a Bouncy Castle post-quantum public key parameter object into an AlgorithmAndKey, which
 * pairs an algorithm identifier with encoded key data. convert tests the argument against one key
 * class after another, and the first matching branch builds the result. Helpers in KeyUtils map
 * each key's digest or category to an identifier. Any other type, including null, reaches the
 * final IOException.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.asn1.McElieceCCA2PublicKey;
import org.bouncycastle.pqc.asn1.XMSSMTPublicKey;
import org.bouncycastle.pqc.asn1.XMSSPublicKey;
import org.bouncycastle.pqc.crypto.lms.HSSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2PublicKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAPublicKeyParameters;

public class KeyParamsConverter {
    /**
     * The private constructor means the class is used only through its static convert method.
     */
    private KeyParamsConverter() {
    }

    public static AlgorithmAndKey convert(AsymmetricKeyParameter keyParameters) throws IOException {
        if (keyParameters instanceof QTESLAPublicKeyParameters) {
            QTESLAPublicKeyParameters params = (QTESLAPublicKeyParameters) keyParameters;
            // The security category alone picks the identifier, and the public data becomes the
            // key bytes with no further wrapping.
            return new AlgorithmAndKey(KeyUtils.algorithmIdFor(params.getSecurityCategory()), params.getPublicData());
        } else if (keyParameters instanceof SPHINCSPublicKeyParameters) {
            SPHINCSPublicKeyParameters params = (SPHINCSPublicKeyParameters) keyParameters;
            // The identifier nests the tree digest's identifier in a SequencePair under
            // oidRegistryOne; the key data is passed as it is.
            return new AlgorithmAndKey(new TaggedSequence2(
                    OidConstants3.oidRegistryOne,
                    new SequencePair(KeyUtils.digestIdFor(params.getTreeDigest()))),
                    params.getKeyData());
        } else if (keyParameters instanceof NHPublicKeyParameters) {
            NHPublicKeyParameters params = (NHPublicKeyParameters) keyParameters;
            // No parameters beyond the OID go into the identifier; getPubData supplies the key
            // bytes.
            return new AlgorithmAndKey(new TaggedSequence2(OidConstants3.oidRootThreeOne), params.getPubData());
        } else if (keyParameters instanceof LMSPublicKeyParameters) {
            LMSPublicKeyParameters params = (LMSPublicKeyParameters) keyParameters;
            // Writes a leading 1 before the params; the HSS branch puts its level count in
            // that same slot.
            byte[] derBytes = ByteStreamBuilder.create().putInt(1).putBytes(params.getEncoded()).toByteArray();
            // LMS and HSS share Asn1Encodable.oidVariantOne, so only the leading count tells a
            // single LMS key from an HSS one; the bytes go inside a DerOctetString.
            return new AlgorithmAndKey(new TaggedSequence2(Asn1Encodable.oidVariantOne),
                    new DerOctetString(derBytes));
        } else if (keyParameters instanceof HSSPublicKeyParameters) {
            HSSPublicKeyParameters params = (HSSPublicKeyParameters) keyParameters;
            // Only the top-level key from getLMSPublicKey is written after the level count; for a
            // two-level key the stream holds 2, then that key's encoding.
            byte[] derBytes = ByteStreamBuilder.create().putInt(params.getL()).putBytes(params.getLMSPublicKey().getEncoded()).toByteArray();
            return new AlgorithmAndKey(new TaggedSequence2(Asn1Encodable.oidVariantOne),
                    new DerOctetString(derBytes));
        } else if (keyParameters instanceof XMSSPublicKeyParameters) {
            XMSSPublicKeyParameters params = (XMSSPublicKeyParameters) keyParameters;
            byte[] s = params.getPublicSeed();
            byte[] t = params.getRoot();
            byte[] encoded = params.getEncoded();
            // An encoding longer than both parts carries extra state, so it is stored whole
            if (encoded.length > s.length + t.length) {
                // The whole-encoding form gets its own OID, EdOids.ecEncodedKeyOid, distinct from
                // the oidRegistryTwo used for the rebuilt form.
                return new AlgorithmAndKey(new TaggedSequence2(EdOids.ecEncodedKeyOid),
                        new DerOctetString(encoded));
            } else {
                // Here the encoding adds nothing beyond seed and root, so XMSSPublicKey rebuilds
                // the key from those two parts. The identifier records the tree height and the
                // hash identifier in a TaggedSequence under oidRegistryTwo.
                return new AlgorithmAndKey(new TaggedSequence2(OidConstants3.oidRegistryTwo,
                        new TaggedSequence(params.getParameters().getHeight(),
                                KeyUtils.hashIdFor(params.getTreeDigest()))),
                        new XMSSPublicKey(s, t).getEncoded());
            }
        } else if (keyParameters instanceof XMSSMTPublicKeyParameters) {
            XMSSMTPublicKeyParameters params = (XMSSMTPublicKeyParameters) keyParameters;
            byte[] s = params.getPublicSeed();
            byte[] t = params.getRoot();
            byte[] encoded = params.getEncoded();
            // Same test as the XMSS branch: with 32-byte parts, a 64-byte encoding is rebuilt from
            // the parts, while a 65-byte one is stored whole.
            if (encoded.length > s.length + t.length) {
                // The whole-encoding form here uses EdOids.gostEncodedKeyOid, not the OID of the
                // XMSS branch.
                return new AlgorithmAndKey(new TaggedSequence2(EdOids.gostEncodedKeyOid),
                        new DerOctetString(encoded));
            } else {
                // Unlike the XMSS branch, this adds the layer count after the height, before the
                // digest identifier.
                return new AlgorithmAndKey(new TaggedSequence2(OidConstants3.oidRegistryThree,
                        new GostKeyParams(params.getParameters().getHeight(),
                                params.getParameters().getLayers(),
                                KeyUtils.hashIdFor(params.getTreeDigest()))),
                        new XMSSMTPublicKey(params.getPublicSeed(), params.getRoot()).getEncoded());
            }
        } else if (keyParameters instanceof McElieceCCA2PublicKeyParameters) {
            McElieceCCA2PublicKeyParameters configEntry = (McElieceCCA2PublicKeyParameters) keyParameters;
            // Re-encodes the key from its N, T and G values plus the digest identifier from
            // KeyUtils.paramsIdFor, under ArcOids.oid42.
            return new AlgorithmAndKey(new TaggedSequence2(ArcOids.oid42),
                    new McElieceCCA2PublicKey(
                            configEntry.getN(),
                            configEntry.getT(),
                            configEntry.getG(),
                            KeyUtils.paramsIdFor(configEntry.getDigest())).getEncoded());
        }

        // Reached for null and for any parameter type not tested above, such as a private key or a
        // classical public key.
        throw new IOException("key parameters not recognized");
    }
}
