/*
 * Hash key that pairs a byte array with an integer type, so two keys with the same type and equal
 * byte contents match in equals and hashCode. Subtype is stored but takes no part in either.
 */
package zenvivik.compat;

public class ByteArrayKey {
    public int type;
    public byte[] bytes;
    public int subtype;

    public ByteArrayKey(byte[] data, int type) {
        // Subtype defaults to -1 when none is given.
        this(data, type, -1);
    }

    public ByteArrayKey(byte[] data, int type, int subtype) {
        this.bytes = ArrayUtils.clone(data);
        this.type = type;
        this.subtype = subtype;
    }

    public int getType() {
        return type;
    }

    public byte[] getBytes() {
        return ArrayUtils.clone(bytes);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof ByteArrayKey))
            return false;
        ByteArrayKey other = (ByteArrayKey) otherObj;
        if (other.type != this.type)
            return false;
        return ArrayUtils.areEqual(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return type ^ ArrayUtils.hashCode(bytes);
    }
}
