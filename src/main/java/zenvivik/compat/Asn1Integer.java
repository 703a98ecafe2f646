/*
 * Holds an INTEGER as its contents octets. The long and BigInteger constructors take
 * BigInteger.toByteArray, which is already minimal two's complement, while the byte-array
 * constructor checks minimality itself. Equality and hash work on the octets, so with minimal
 * encodings equal octets mean equal numbers. getInstance accepts INTEGERs, Factory values, full
 * encodings and tagged objects.
 */
package zenvivik.compat;

import java.io.IOException;
import java.math.BigInteger;

/**
 * INTEGER (universal tag 2): two's-complement big-endian contents in the fewest bytes, so 127 is
 * 02 01 7F and 128 is 02 02 00 80.
 */
public class Asn1Integer extends Asn1Primitive {
    public final byte[] bytes;

    public static Asn1Integer getInstance(Object obj) {
        // A null argument passes through as null.
        if (obj == null || obj instanceof Asn1Integer) {
            return (Asn1Integer) obj;
        }
        if (obj instanceof Factory) {
            // A Factory yields its primitive; anything other than an INTEGER falls through to the
            // final exception.
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof Asn1Integer) {
                return (Asn1Integer) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                // A byte array is a full encoding. A value of another type raises
                // ClassCastException, which is reported as IllegalArgumentException like a parse
                // failure.
                return (Asn1Integer) fromByteArray((byte[]) obj);
            } catch (IOException | ClassCastException e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e);
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public static Asn1Integer getInstance(AbstractTaggedObject tagged, boolean explicit) {
        Asn1Primitive base = tagged.getBaseObject(explicit);
        // Under an implicit tag the input stream keeps raw contents as an octet string, so those
        // octets are read as INTEGER contents and copied.
        if (!explicit && base instanceof DerOctetString) {
            return new Asn1Integer(((DerOctetString) base).getOctets(), true);
        }
        return getInstance(base);
    }

    public Asn1Integer(long value) {
        this.bytes = BigInteger.valueOf(value).toByteArray();
    }

    public Asn1Integer(BigInteger value) {
        this.bytes = value.toByteArray();
    }

    /**
     * Reads contents octets; a redundant leading 00 or FF byte is malformed.
     */
    public Asn1Integer(byte[] contents, boolean clone) {
        // Rejected: empty contents, a 00 before a byte whose top bit is clear, or FF before a byte
        // whose top bit is set, since a shorter form has the same value. For example, 00 7F is
        // malformed because 7F alone is 127, while 00 80 is 128.
        if (contents.length == 0
                || (contents.length > 1 && contents[0] == 0 && (contents[1] & 0x80) == 0)
                || (contents.length > 1 && contents[0] == (byte) 0xff && (contents[1] & 0x80) != 0)) {
            throw new IllegalArgumentException("malformed integer");
        }
        // Without the copy, the caller's array becomes this object's state.
        this.bytes = clone ? Arrays2.clone(contents) : contents;
    }

    public BigInteger getValue() {
        return new BigInteger(bytes);
    }

    public boolean hasValue(int x) {
        return getValue().equals(BigInteger.valueOf(x));
    }

    public boolean hasValue(BigInteger x) {
        // Returns false for null instead of throwing.
        return x != null && getValue().equals(x);
    }

    public boolean hasValue(Asn1Integer x) {
        return x != null && asn1Equals(x);
    }

    public int intValue() {
        return getValue().intValue();
    }

    public int intValueExact() {
        // With minimal octets, more than four cannot fit an int and four or fewer always do.
        if (bytes.length > 4) {
            throw new ArithmeticException("ASN.1 Integer out of int range");
        }
        return getValue().intValue();
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // Writes universal tag 2 followed by the octets as stored.
        out.writeTaggedBytes(withTag, 2, bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, bytes.length);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof Asn1Integer && Arrays2.areEqual(bytes, ((Asn1Integer) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
}
