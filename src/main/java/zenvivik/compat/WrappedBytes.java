/*
 * Pairs a Marker3 source with a private copy of a byte range taken when the object is built, so
 * later writes to the caller's array do not change data.
 */
package zenvivik.compat;

public class WrappedBytes implements Marker3 {
    public byte[] data;
    public Marker3 source;

    public WrappedBytes(Marker3 source, byte[] bytes) {
        this(source, bytes, 0, bytes.length);
    }

    public WrappedBytes(Marker3 source, byte[] bytes, int offset, int length) {
        // A negative length fails here, and a range beyond the array fails in arraycopy. getData
        // returns this internal copy itself, not a further copy.
        this.data = new byte[length];
        this.source = source;
        System.arraycopy(bytes, offset, this.data, 0, length);
    }

    public Marker3 getSource() {
        return this.source;
    }

    public byte[] getData() {
        return this.data;
    }
}
