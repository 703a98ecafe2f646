/*
 * Models the ASN.1 NULL value (tag 5). Decoding accepts only empty contents and hands back the one
 * shared DerNull.INSTANCE.
 */
package zenvivik.compat;

public abstract class AsnNull extends Asn1Primitive {

    public static final Asn1Type nullDecoder = new Asn1Type(AsnNull.class, 5)
    {
        @Override
        public Asn1Primitive fromOctetString(DerOctetString derOctetString)
        {
            return AsnNull.fromEncoding(derOctetString.getOctets());
        }
    };

    public static AsnNull fromEncoding(byte[] encoding)
    {
        // Even a single content byte makes the encoding malformed.
        if (encoding.length != 0)
        {
            throw new IllegalStateException("malformed NULL encoding encountered");
        }

        return DerNull.INSTANCE;
    }

    @Override
    public String toString() {
        return "NULL";
    }

    @Override
    public int hashCode()
    {
        // Every NULL hashes to -1, which matches asn1Equals treating any two AsnNull instances as
        // equal.
        return -1;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive asn1Primitive)
    {
        if (!(asn1Primitive instanceof AsnNull))
        {
            return false;
        }

        return true;
    }
}
