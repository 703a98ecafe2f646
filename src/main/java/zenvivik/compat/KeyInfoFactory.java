/*
 * Builds PrivateKeyInfo structures from private-key parameter objects by testing the key's
 * concrete type in a fixed order: RSA, DSA, EC, X448, X25519, Ed448, Ed25519. Each branch pairs an
 * algorithm identifier with an encoding of the private value. The EC branch and the last four
 * branches also embed public-key bytes. Any other type ends in an IOException. The static
 * curveOids set chooses the OID and key length for named parameter sets, and
 * writeUnsignedBigInteger produces the fixed-width little-endian key bytes in that case.
 */
package zenvivik.compat;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * A factory to produce private key info objects.
 */
public class KeyInfoFactory
{
    private KeyInfoFactory()
    {

    }

    /**
     * Parameter-set OIDs for which named keys use OidConstants4.oid19 and a 32-byte encoding,
     * whatever the size of the private value.
     */
    public static Set curveOids;

    static
    {
        curveOids = new HashSet(5);

        curveOids.add(OidConstants4.oid35_1);
        curveOids.add(OidConstants4.oid35_2);
        curveOids.add(OidConstants4.oid35_3);
        curveOids.add(OidConstants4.oid36_0);
        curveOids.add(OidConstants4.oid36_1);
    }

    /**
     * Create a PrivateKeyInfo representation of a private key without attributes.
     *
     * @param keyParams the params representing the key
     * @return the appropriate PrivateKeyInfo
     * @throws java.io.IOException if the key parameters are not recognized
     */
    public static PrivateKeyInfo createKeyInfo(BooleanFlag keyParams)
        throws IOException
    {
        // The null attributes value is passed on to the PrivateKeyInfo constructors.
        return createKeyInfoWithAttributes(keyParams, null);
    }

    /**
     * Create a PrivateKeyInfo representation of a private key with attributes.
     *
     * @param keyParams  the params representing the key
     * @param attributes the set of attributes to be included.
     * @return the appropriate PrivateKeyInfo
     * @throws java.io.IOException if the key parameters are not recognized
     */
    public static PrivateKeyInfo createKeyInfoWithAttributes(
            BooleanFlag keyParams, Asn1Tagged attributes)
            throws IOException {
        if (keyParams instanceof RsaKeyParams) {
            RsaPrivateCrtKeyParams params = (RsaPrivateCrtKeyParams) keyParams;

            // RSA keys get rsaEncryption with a DER NULL parameter, and all eight CRT values go
            // into the private-key structure.
            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            RsaOids.rsaEncryption, DerNull.INSTANCE),
                    new RsaPrivateKeyStructure(
                            params.getModulus(),
                            params.getPublicExponent(),
                            params.getExponent(),
                            params.getP(),
                            params.getQ(),
                            params.getDP(),
                            params.getDQ(),
                            params.getQInv()),
                    attributes);
        } else if (keyParams instanceof DsaPrivateKeyParams) {
            DsaPrivateKeyParams params = (DsaPrivateKeyParams) keyParams;

            ThreePartParameters dsaSpec = params.getParameters();

            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            OidConstants.dsaParams,
                            new DsaParameterStructure(dsaSpec.getSecond(), dsaSpec.getThird(), dsaSpec.getFirst())),
                    new Asn1Integer(params.getX()),
                    attributes);
        } else if (keyParams instanceof EcPrivateKeyParameters) {
            EcPrivateKeyParameters priParams = (EcPrivateKeyParameters) keyParams;
            EcDomainSpec pubParams = priParams.getParameters();

            Factory algIdentifier;
            int bitStrength;
            // Without domain parameters, the identifier is DER NULL and the strength falls back to
            // the bit length of the private value; no public key is derived further down.
            if (pubParams == null) {
                algIdentifier = DerNull.INSTANCE;
				bitStrength = priParams.getPrivateValue().bitLength();
			} else if ((pubParams instanceof NamedKeyParameterSet)) {
                NamedKeyParameterSet params = (NamedKeyParameterSet) pubParams;
                NamedCurveParams namedParams = new NamedCurveParams(
                        params.getPrimaryParams(),
                        params.getSecondaryParams(),
                        params.getTertiaryParams()
                );

                Oid oid;
                int byteSize;

                // Example: for a parameter-set OID outside curveOids, a 300-bit private value
                // exceeds 256 bits and selects sixthOid with 64 bytes, while a 200-bit value
                // selects fifthOid with 32 bytes.
                if (curveOids.contains(namedParams.getParamSetOid())) {
                    oid = OidConstants4.oid19;
                    byteSize = 32;
                } else {
                    boolean is512Key = (priParams.getPrivateValue().bitLength() > 256);
                    oid = is512Key ? OidConstants6.sixthOid : OidConstants6.fifthOid;
                    byteSize = is512Key ? 64 : 32;
                }

                byte[] keEnc = new byte[byteSize];
				// The value is written little-endian into exactly byteSize bytes. This branch
				// returns its own structure and skips the shared public-key step.
				writeUnsignedBigInteger(keEnc, keEnc.length, 0, priParams.getPrivateValue());

                return new PrivateKeyInfo(
                        new TaggedSequence2(oid, namedParams),
                        new DerOctetString(keEnc));
            } else if ((pubParams instanceof ExtendedKeyParameters)) {
				ExtendedKeyParameters params = (ExtendedKeyParameters) pubParams;
				// The identifier comes from the parameters themselves, and the strength is the bit
				// length of the group order.
				algIdentifier = params.getAlgorithm();
				bitStrength = pubParams.getOrder().bitLength();
            } else {

				// Any other parameter type is written out explicitly from its domain, curve,
				// order, cofactor and seed.
				algIdentifier = new CurveParameterStructure(
					pubParams.getDomain(),
					new EncodedKeyHolder(pubParams.getCurve(), false),
					pubParams.getOrder(), pubParams.getCofactor(), pubParams.getSeed());
                bitStrength = pubParams.getOrder().bitLength();
            }

            PointMultiplier fact
                    = new DoubleAndAddMultiplier();

            // The point comes from multiplying with the curve and the private value and is encoded
            // with getEncoded(false); when pubParams is null, the public key stays null.
            BitString2 publicKey = (pubParams == null) ? null
                    : new BitString2(fact.multiply(pubParams.getCurve(), priParams.getPrivateValue()).getEncoded(false));

            // Every EC result outside the named case uses the primeCurves OID. The chosen
            // identifier serves as its parameters and appears again inside the private-key
            // structure, alongside bitStrength.
            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            OidConstants.primeCurves,
                            algIdentifier),

                    new CurvePrivateKeyStructure(bitStrength, priParams.getPrivateValue(), publicKey, algIdentifier),
                    attributes);
        } else if (keyParams instanceof X448PrivateKeyParameters) {
            X448PrivateKeyParameters params =
                    (X448PrivateKeyParameters) keyParams;
            // This branch and the three after it put only the OID in the identifier, the raw
            // private bytes in an octet string, and the matching public-key bytes in the last
            // argument.
            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            OidConstants2.x448Oid),
                    new DerOctetString(params.getEncoded()),
                    attributes,
                    params.derivePublicKey().getEncoded());
        } else if (keyParams instanceof X25519PrivateKeyParameters) {
            X25519PrivateKeyParameters params = (X25519PrivateKeyParameters) keyParams;

            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            OidConstants2.x25519Oid),
                    new DerOctetString(params.getEncoded()),
                    attributes,
                    params.getPublicKey().getEncoded());
        } else if (keyParams instanceof Ed448PrivateKeyParameters) {
            Ed448PrivateKeyParameters params =
                    (Ed448PrivateKeyParameters) keyParams;

            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            OidConstants2.ed448Oid),
                    new DerOctetString(params.getEncoded()),
                    attributes,
                    params.getPublicKey().getEncoded());
        } else if (keyParams instanceof Ed25519PrivateKey) {
            Ed25519PrivateKey params = (Ed25519PrivateKey) keyParams;

            return new PrivateKeyInfo(
                    new TaggedSequence2(
                            OidConstants2.ed25519Oid),
                    new DerOctetString(params.getEncoded()),
                    attributes,
                    params.generatePublicKey().getEncoded());
        } else {
            throw new IOException("key parameters not recognized");
        }
    }

    // writes the low size bytes of n into dest in reverse (little-endian) order
    public static void writeUnsignedBigInteger(byte[] dest, int size, int offset, BigInteger n)
    {
        // toByteArray gives big-endian two's complement and may carry a leading sign byte; a
        // shorter array is left-padded with zeros up to size.
        byte[] val = n.toByteArray();
        if (val.length < size)
        {
            byte[] tmp = new byte[size];
            System.arraycopy(val, 0, tmp, tmp.length - val.length, val.length);
            val = tmp;
        }

        // Example: n = 0x0102 with size 4 is padded to 00 00 01 02, and 02 01 00 00 is written
        // from offset. A 33-byte array for a 256-bit value with size 32 drops its leading sign
        // byte. dest must have room for offset + size bytes.
        for (int i = 0; i != size; i++)
        {
            dest[offset + i] = val[val.length - 1 - i];
        }
    }
}
