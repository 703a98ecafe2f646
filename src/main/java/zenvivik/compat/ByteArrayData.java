/*
 * Keeps its own copy of a byte range, where limit is a length counted from offset; getData returns
 * that internal array directly.
 */
package zenvivik.compat;

public class ByteArrayData implements Marker3 {

    public byte[] data;
    public ByteArrayData(byte[] raw) {
        this(raw, 0, raw.length);
    }

    public ByteArrayData(byte[] raw, int offset, int limit) {
        this.data = new byte[limit];
        System.arraycopy(raw, offset, data, 0, limit);
    }

    public byte[] getData() {
        return data;
    }
}
