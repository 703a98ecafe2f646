/*
 * Builds a byte array by appending values to one in-memory stream, with each put method returning
 * the builder so calls chain; toByteArray copies out whatever has been written so far. Multi-byte
 * integers are written most significant byte first, and checked failures from writes are rethrown
 * as RuntimeException.
 */
package zenvivik.compat;

import java.io.ByteArrayOutputStream;

public class ByteStreamBuilder {
    public final ByteArrayOutputStream buffer;

    private ByteStreamBuilder() {
        this.buffer = new ByteArrayOutputStream();
    }

    public static ByteStreamBuilder create() {
        return new ByteStreamBuilder();
    }

    public ByteStreamBuilder putBoolean(boolean value) {
        // A boolean takes one byte: 1 for true, 0 for false.
        this.buffer.write(value ? 1 : 0);
        return this;
    }

    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }

    public ByteStreamBuilder putEncoded(Encodable encodable) {
        try {
            // A failure from getEncoded or the write surfaces as a RuntimeException that keeps the
            // same message and cause.
            this.buffer.write(encodable.getEncoded());
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public ByteStreamBuilder putBytes(byte[] bytes) {
        try {
            this.buffer.write(bytes);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public ByteStreamBuilder putAllBytes(byte[][] chunks) {
        try {
            // Chunks are written in array order with nothing between them, so chunk boundaries
            // cannot be recovered from the output.
            for (byte[] chunk : chunks) {
                this.buffer.write(chunk);
            }
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // Appends padValue until the buffer holds at least length bytes.
    public ByteStreamBuilder padTo(int padValue, int length) {
        // If the buffer already holds length bytes or more, nothing is written; write keeps only
        // the low 8 bits of padValue.
        while (this.buffer.size() < length) {
            this.buffer.write(padValue);
        }
        return this;
    }

    public ByteStreamBuilder putShort(int value) {
        // Only the low 16 bits survive: for 0x12345 the masked value is 0x2345, written as 0x23
        // then 0x45.
        int masked = value & 65535;
        this.buffer.write((byte)(masked >>> 8));
        this.buffer.write((byte)masked);
        return this;
    }

    public ByteStreamBuilder putInt(int value) {
        this.buffer.write((byte)(value >>> 24));
        this.buffer.write((byte)(value >>> 16));
        this.buffer.write((byte)(value >>> 8));
        this.buffer.write((byte)value);
        return this;
    }

    public ByteStreamBuilder putLong(long value) {
        // The high 32 bits go out first, then the low 32, giving eight bytes with the most
        // significant first.
        this.putInt((int)(value >>> 32));
        this.putInt((int)value);
        return this;
    }
}
