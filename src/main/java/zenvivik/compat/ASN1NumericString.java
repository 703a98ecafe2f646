package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * DER NumericString object - this is an ascii string of characters {0,1,2,3,4,5,6,7,8,9, }.
 */
public abstract class ASN1NumericString
    extends Asn1Primitive
    implements Named
{
    // 18 is the universal tag number of NumericString
    public static final Asn1Type TYPE = new Asn1Type(ASN1NumericString.class, 18)
    {
        @Override
        public Asn1Primitive fromOctetString(DerOctetString octetString)
        {
            return fromBytes(octetString.getOctets());
        }
    };

    /**
     * Passes false as the clone flag.
     */
    public static ASN1NumericString fromBytes(byte[] bytes)
    {
        return new FlaggedString(bytes, false);
    }

    public final byte[] contents;

    /**
     * Constructor from encoded contents.
     * @param contents the encoded characters.
     * @param clone true if the array should be copied.
     */
    public ASN1NumericString(
        byte[] contents,
        boolean clone)
    {
        // When clone is false the caller's array is shared, so changing it later changes this
        // value, its hash code and its encoding.
        this.contents = clone ? Arrays2.clone(contents) : contents;
    }

    /**
     * Basic constructor - with string to encapsulate
     * @param string the base string to wrap.
     * @param validate true if the string should be checked for illegal characters.
     */
    public ASN1NumericString(String string, boolean validate)
    {
        // With validate false, any characters are accepted and encoded unchecked.
        if (validate && !isNumericString(string))
        {
            throw new IllegalArgumentException("string contains illegal characters");
        }

        this.contents = Strings.toByteArray(string);
    }

    @Override
    public final String getName()
    {
        return Strings.fromByteArray(contents);
    }

    @Override
    public final int hashCode()
    {
        return Arrays2.hashCode(contents);
    }

    /**
     * Only the content bytes are compared, so any two instances with the same bytes are equal,
     * whatever their subclass.
     */
    @Override
    public final boolean asn1Equals(Asn1Primitive o)
    {
        if (!(o instanceof ASN1NumericString))
        {
            return false;
        }

        ASN1NumericString s = (ASN1NumericString)o;

        return Arrays2.areEqual(contents, s.contents);
    }

    @Override
    public final void encode(AsnOutputStream output, boolean withID)
        throws IOException
    {
        // The tag written here must stay equal to the tag number given to TYPE.
        output.writeTaggedBytes(withID, 18, contents);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final int encodedLength(boolean withID)
    {
        return AsnOutputStream.totalLength(withID, contents.length);
    }

    /**
     * Verify the passed in string to see if it could represent a NumericString, return true
     * if it does, false otherwise.
     *
     * @param str the string to be tested.
     * @return boolean value indicating whether str could represent NumericString data.
     */
    public static boolean isNumericString(
        String str)
    {
        // Only digits and space pass, and the empty string passes. For example, "12 34" passes and
        // "12-34" fails on '-'. A null string throws NullPointerException.
        for (int i = str.length() - 1; i >= 0; i--)
        {
            char ch = str.charAt(i);

            if (ch > 127
            ||  ('0' > ch || ch > '9') && ch != ' ')
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
