/*
 * Reads an underlying stream with two bytes of lookahead so it can stop at a pair of zero bytes.
 * Each single-byte read returns the oldest buffered byte and pulls one new byte in behind it. Once
 * the pair is seen, atEnd is set and setSourceOption(true) is called on CountingInputStream. With
 * marker checking off, the bulk read copies straight from the source around the two buffered
 * bytes.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class EofMarkerInputStream extends CountingInputStream {
    public boolean atEnd = false;
    public boolean markerCheckEnabled = true;
    public int firstByte;
    public int secondByte;

    public EofMarkerInputStream(InputStream src, int sourceOption) throws IOException {
        super(src, sourceOption);
        // The lookahead is filled before any read, so a source with fewer than two bytes fails
        // here with EOFException.
        this.firstByte = src.read();
        this.secondByte = src.read();
        if (this.secondByte < 0) {
            throw new EOFException();
        }
        checkEndMarker();
    }

    // Two zero bytes in a row mark the end of the content.
    public final boolean checkEndMarker() {
        if (!this.atEnd && this.markerCheckEnabled && this.firstByte == 0 && this.secondByte == 0) {
            this.atEnd = true;
            setSourceOption(true);
        }
        return this.atEnd;
    }

    public void setMarkerCheckEnabled(boolean enabled) {
        // The check runs again at once, so turning checking on while the lookahead already holds
        // 0, 0 ends the stream immediately.
        this.markerCheckEnabled = enabled;
        checkEndMarker();
    }

    @Override
    public int read() throws IOException {
        // Example: with lookahead 0x05, 0x00 and next byte 0x00, this call returns 0x05 and leaves
        // 0, 0 buffered, so the following call returns -1 without reading the source.
        if (checkEndMarker()) {
            return -1;
        }
        int c = this.in.read();
        // The source ending before the zero pair is an error, not a normal -1.
        if (c < 0) {
            throw new EOFException();
        }
        int x = this.firstByte;
        this.firstByte = this.secondByte;
        this.secondByte = c;
        return x;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (this.markerCheckEnabled || len < 3) {
            return super.read(b, off, len);
        }
        if (this.atEnd) {
            return -1;
        }
        // The source fills the buffer from off + 2, the two buffered bytes go in front, and two
        // fresh bytes refill the lookahead. For len 10 this reads at most 8 and returns that count
        // plus 2.
        int numRead = this.in.read(b, off + 2, len - 2);
        if (numRead < 0) {
            throw new EOFException();
        }
        b[off] = (byte) this.firstByte;
        b[off + 1] = (byte) this.secondByte;
        this.firstByte = this.in.read();
        this.secondByte = this.in.read();
        if (this.secondByte < 0) {
            throw new EOFException();
        }
        return numRead + 2;
    }
}
