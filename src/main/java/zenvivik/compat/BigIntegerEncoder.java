/*
 * Renders a BigInteger's two's-complement bytes as text through DigestValue, either with the extra
 * argument 32 or without it, and exposes four RSA-related OIDs.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class BigIntegerEncoder
{
    public static final Oid[] digestOids =
        { RsaOids.rsaEncryption, OidConstants5.rsa, RsaOids.rsaVariantOid, RsaOids.rsaOtherVariantOid };

    public static String toFixedHex(BigInteger E)
    {
        return new DigestValue(E.toByteArray(), 32).toString();
    }
    
    public static String toHex(BigInteger E)
    {
        return new DigestValue(E.toByteArray()).toString();
    }
}
