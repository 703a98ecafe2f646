/*
 * Wraps a dotted OID string that is checked on construction, and converts it to and from DER
 * contents octets. The first getContents call encodes the string and caches the bytes.
 * fromContents goes the other way and seeds that cache with a copy of its input. Prefix tests work
 * on the strings, so equality, hashing and the on and startsWith checks never look at the bytes.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * OBJECT IDENTIFIER (universal tag 6), held in dotted form such as "1.2.840.113549". The DER
 * contents pack the first two arcs as 40 * first + second and write every arc in base 128, high
 * bit set on all but the last byte of an arc.
 */
public class Oid extends Asn1Primitive {
    public final String identifier;
    private byte[] contents;

    public static Oid getInstance(Object obj) {
        // A null argument returns null, and an Oid is returned as itself.
        if (obj == null || obj instanceof Oid) {
            return (Oid) obj;
        }
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof Oid) {
                return (Oid) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                // fromByteArray's result is cast, so bytes holding another ASN.1 type surface as
                // IllegalArgumentException through the caught ClassCastException.
                return (Oid) fromByteArray((byte[]) obj);
            } catch (IOException | ClassCastException e) {
                throw new IllegalArgumentException("failed to construct object identifier from byte[]: " + e.getMessage());
            }
        }
        // Reached for any other type, and also for a Factory whose primitive is not an Oid.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public Oid(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("'identifier' cannot be null");
        }
        if (!isValidIdentifier(identifier)) {
            throw new IllegalArgumentException("string " + identifier + " not an OID");
        }
        this.identifier = identifier;
    }

    public Oid(Oid oid, String branchId) {
        // branchId is appended after a dot and the whole string is checked again. So "840" on
        // "1.2" gives "1.2.840", while an empty branchId fails.
        this(oid.getId() + "." + branchId);
    }

    /**
     * Reads the DER contents octets of an OID.
     */
    public static Oid fromContents(byte[] contents) {
        // Empty contents decode to "", which the constructor rejects. Trailing bits after the last
        // byte with a clear high bit are dropped by decodeContents.
        Oid oid = new Oid(decodeContents(contents));
        // Copied so that later writes to the caller's array do not alter the cached encoding.
        oid.contents = contents.clone();
        return oid;
    }

    public String getId() {
        return identifier;
    }

    /**
     * The same identifier; OIDs compare by value, so this instance serves as the shared one.
     */
    public Oid intern() {
        return this;
    }

    public String value() {
        return identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Oid branch(String branchId) {
        return new Oid(this, branchId);
    }

    /**
     * True when this OID lies under stem: it equals stem's arcs followed by at least one more.
     */
    public boolean on(Oid stem) {
        String id = getId(), stemId = stem.getId();
        // The dot right after the stem keeps "1.2.8400" from counting as under "1.2.840", and the
        // length test keeps charAt in range.
        return id.length() > stemId.length() && id.charAt(stemId.length()) == '.' && id.startsWith(stemId);
    }

    /**
     * True when this OID is stem or lies under it.
     */
    public boolean startsWith(Oid stem) {
        return matches(stem) || on(stem);
    }

    public boolean matches(Oid other) {
        return other != null && identifier.equals(other.identifier);
    }

    public boolean isEqualTo(Oid other) {
        return matches(other);
    }

    public boolean isSameOid(Oid other) {
        return matches(other);
    }

    public byte[] getContents() {
        // Encoded once and cached; the cached array itself is returned, not a copy.
        if (contents == null) {
            contents = encodeContents(identifier);
        }
        return contents;
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 6, getContents());
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // Computed from the cached contents, so the length matches what encode writes.
        return AsnOutputStream.totalLength(withTag, getContents().length);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof Oid && identifier.equals(((Oid) other).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }

    public static boolean isValidIdentifier(String identifier) {
        // Requires a single-digit first arc from 0 to 2 followed by a dot; isValidBranch checks
        // the rest.
        if (identifier.length() < 3 || identifier.charAt(1) != '.') {
            return false;
        }
        char first = identifier.charAt(0);
        if (first < '0' || first > '2') {
            return false;
        }
        return isValidBranch(identifier, 2);
    }

    private static boolean isValidBranch(String id, int start) {
        boolean digitSeen = false;
        int pos = id.length();
        // Scans right to left. Each dot must have at least one digit after it, and the final test
        // needs a digit right after the first dot. "1.2.840" passes, while "1..2", "1.2." and
        // "1.2a" fail.
        while (--pos >= start) {
            char ch = id.charAt(pos);
            if ('0' <= ch && ch <= '9') {
                digitSeen = true;
                continue;
            }
            if (ch == '.') {
                if (!digitSeen) {
                    return false;
                }
                digitSeen = false;
                continue;
            }
            return false;
        }
        return digitSeen;
    }

    private static byte[] encodeContents(String identifier) {
        String[] arcs = identifier.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs share one value, so "1.2" gives 40*1+2 = 42, written as the single
        // byte 0x2A.
        BigInteger first = new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1]));
        writeArc(out, first);
        for (int i = 2; i < arcs.length; i++) {
            writeArc(out, new BigInteger(arcs[i]));
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        // Seven bits per byte, rounded up, with at least one byte so that arc 0 still writes 0x00.
        // For 840, which has 10 bits, that makes two groups: 0x86 then 0x48.
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int bits = arc.shiftRight(i * 7).intValue() & 0x7f;
            out.write(i == 0 ? bits : bits | 0x80);
        }
    }

    private static String decodeContents(byte[] contents) {
        StringBuilder sb = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        for (int i = 0; i != contents.length; i++) {
            int b = contents[i] & 0xff;
            value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) == 0) {
                if (first) {
                    // The first value packs two arcs: below 40, 80, or from 80 up under arc 2.
                    int head = value.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : value.intValue() / 40;
                    // The value 42 gives head 1 and "1.2"; bytes 0x88 0x37 give 1079, hence head 2
                    // and "2.999".
                    sb.append(head).append('.').append(value.subtract(BigInteger.valueOf(40L * head)));
                    first = false;
                } else {
                    sb.append('.').append(value);
                }
                // Reset so the next arc starts fresh after a byte with its high bit clear.
                value = BigInteger.ZERO;
            }
        }
        return sb.toString();
    }
}
