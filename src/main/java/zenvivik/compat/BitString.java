package zenvivik.compat;

import java.io.IOException;

/**
 * BIT STRING (universal tag 3). data holds the contents octets: the count of unused (pad) bits in
 * the last byte, then the bytes of the string. A subclass that writes the string in pieces says so
 * through isSegmented.
 */
public abstract class BitString extends Asn1Primitive {
    public final byte[] data;

    public static BitString getInstance(Object obj) {
        if (obj == null || obj instanceof BitString) {
            return (BitString) obj;
        }
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof BitString) {
                return (BitString) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                return getInstance(fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct BIT STRING from byte[]: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public static BitString getInstance(AbstractTaggedObject tagged, boolean explicit) {
        Asn1Primitive base = tagged.getBaseObject(explicit);
        if (!explicit && base instanceof Asn1OctetString) {
            return new BitString2(((Asn1OctetString) base).getOctets(), true);
        }
        return getInstance(base);
    }

    /**
     * The bytes of a named-bit value, low byte first, without its zero high bytes.
     */
    public static byte[] padBitsOf(int namedBits) {
        if (namedBits == 0) {
            return new byte[0];
        }
        int bytes = 4;
        for (int i = 3; i >= 1; i--) {
            if ((namedBits & (0xFF << (i * 8))) != 0) {
                break;
            }
            bytes--;
        }
        byte[] result = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            result[i] = (byte) ((namedBits >> (i * 8)) & 0xFF);
        }
        return result;
    }

    /**
     * The unused bits of a named-bit value: the zero bits below the lowest set bit of its last
     * (highest non-zero) byte.
     */
    public static int byteLengthOf(int namedBits) {
        if (namedBits == 0) {
            return 0;
        }
        int highest = 31 - Integer.numberOfLeadingZeros(namedBits);
        int last = (namedBits >>> ((highest / 8) * 8)) & 0xFF;
        return Integer.numberOfTrailingZeros(last);
    }

    public BitString(byte data, int padBits) {
        if (padBits > 7 || padBits < 0) {
            throw new IllegalArgumentException("pad bits cannot be greater than 7 or less than 0");
        }
        this.data = new byte[]{(byte) padBits, data};
    }

    public BitString(byte[] data, int padBits) {
        if (data == null) {
            throw new NullPointerException("'data' cannot be null");
        }
        if (data.length == 0 && padBits != 0) {
            throw new IllegalArgumentException("zero length data with non-zero pad bits");
        }
        if (padBits > 7 || padBits < 0) {
            throw new IllegalArgumentException("pad bits cannot be greater than 7 or less than 0");
        }
        byte[] contents = new byte[data.length + 1];
        contents[0] = (byte) padBits;
        System.arraycopy(data, 0, contents, 1, data.length);
        this.data = contents;
    }

    /**
     * Takes contents octets as read: the pad count first. With check, a pad count above 7, or
     * any pad count on an empty string, is rejected.
     */
    public BitString(byte[] contents, boolean check) {
        if (check) {
            if (contents == null || contents.length < 1) {
                throw new IllegalArgumentException("'contents' cannot be empty");
            }
            int padBits = contents[0] & 0xFF;
            if (padBits > 0 && (contents.length < 2 || padBits > 7)) {
                throw new IllegalArgumentException("invalid pad bits detected");
            }
        }
        this.data = contents;
    }

    public int getPadBits() {
        return data[0] & 0xFF;
    }

    /**
     * The string's bytes with the unused bits of the last byte cleared.
     */
    public byte[] getBytes() {
        if (data.length == 1) {
            return new byte[0];
        }
        int padBits = data[0] & 0xFF;
        byte[] result = Arrays2.copyRange(data, 1, data.length);
        result[result.length - 1] &= (byte) (0xFF << padBits);
        return result;
    }

    /**
     * The string's bytes; only a string of whole bytes has them.
     */
    public byte[] getOctets() {
        if (data[0] != 0) {
            throw new IllegalStateException("attempt to get non-octet aligned data from BIT STRING");
        }
        return Arrays2.copyRange(data, 1, data.length);
    }

    public boolean isSegmented() {
        return false;
    }

    @Override
    public boolean isConstructed() {
        return isSegmented();
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof BitString)) {
            return false;
        }
        byte[] thisContents = this.data, thatContents = ((BitString) other).data;
        int length = thisContents.length;
        if (thatContents.length != length) {
            return false;
        }
        if (length == 1) {
            return true;
        }
        int last = length - 1;
        for (int i = 0; i < last; ++i) {
            if (thisContents[i] != thatContents[i]) {
                return false;
            }
        }
        // Unused bits may hold anything, so the last byte is compared without them.
        int padBits = thisContents[0] & 0xFF;
        byte mask = (byte) (0xFF << padBits);
        return (byte) (thisContents[last] & mask) == (byte) (thatContents[last] & mask);
    }

    @Override
    public int hashCode() {
        if (data.length < 2) {
            return 1;
        }
        int padBits = data[0] & 0xFF;
        int last = data.length - 1;
        byte lastMasked = (byte) (data[last] & (0xFF << padBits));
        int hc = Arrays2.hashCode(Arrays2.copyRange(data, 0, last));
        hc *= 257;
        hc ^= lastMasked;
        return hc;
    }

    @Override
    public Asn1Primitive toDERObject() {
        return new BitString2(data, false);
    }

    @Override
    public Asn1Primitive toDLObject() {
        return new BitString2(data, false);
    }
}
