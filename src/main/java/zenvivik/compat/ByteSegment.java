package zenvivik.compat;

/**
 * 数据段，储存数据.
 */
public class ByteSegment implements Marker3 {
    public byte[] data;
    public Marker3 next;

    /**
     * Constructs a ByteSegment holding a copy of the whole given buffer.
     *
     * @param buffer a byte array containing the ordered bytes we need to store
     */
    public ByteSegment(Marker3 next, byte[] buffer) {
        // A null buffer throws at buffer.length.
        this(next, buffer, 0, buffer.length);
    }

    /**
     * Constructs a ByteSegment holding a copy of length bytes of the buffer, starting at offset.
     *
     * @param buffer a byte array containing the ordered bytes we need to store
     * @param offset Offset from which we start collecting length number for bytes in this Segment.
     * @param length How many bytes from the offset we will actually store in this Segment
     */
    public ByteSegment(Marker3 next, byte[] buffer, int offset, int length) {
        // The bytes are copied, so later changes to buffer don't reach the segment. A negative
        // length, or offset+length past the end, throws.
        this.data = new byte[length];
        this.next = next;
        System.arraycopy(buffer, offset, this.data, 0, length);
    }

    /**
     * @return The next element
     */
    public Marker3 getNext() {
        return next;
    }

}
