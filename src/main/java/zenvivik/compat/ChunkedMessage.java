/*
 * Holds an octet string's bytes and encodes them in one of two forms: a single primitive form, or
 * an indefinite-length constructed form made of chunks when the object was built from pieces or
 * holds more than maxChunkSize bytes. isConstructed picks the form, and both encode and
 * encodedLength branch on it, so the count from encodedLength must match what encode writes for
 * the same fields.
 */
package zenvivik.compat;

import java.io.IOException;

public class ChunkedMessage extends OctetString{
    /**
     * Non-null only when the object is built from an array of pieces; those pieces are then
     * written as given instead of being re-cut.
     */
    public final OctetString[] fragments;
    /**
     * Expected to be positive, since both the chunking loop and the length arithmetic divide the
     * contents by it.
     */
    public final int maxChunkSize;

    public ChunkedMessage(byte[] bytes) {
        this(bytes, 1000);
    }

    public ChunkedMessage(byte[] bytes, int maxChunkSize) {
        this(bytes, null, maxChunkSize);
    }

    private ChunkedMessage(byte[] bytes, OctetString[] fragments, int maxChunkSize) {
        super(bytes);
        this.fragments = fragments;
        this.maxChunkSize = maxChunkSize;
    }

    public ChunkedMessage(OctetString[] array) {
        this(array, 1000);
    }

    public ChunkedMessage(OctetString[] array, int maxChunkSize) {
        this(concatPayloads(array), array, maxChunkSize);
    }

    /**
     * Zero pieces give the shared empty array, and one piece gives that piece's own array without
     * a copy; otherwise a first pass sums the lengths so a second pass can copy into one array of
     * exact size.
     */
    public static byte[] concatPayloads(OctetString[] array) {
        int length = array.length;
        if (length == 0) {
            return OctetString.EMPTY_CONTENTS;
        }

        if (length == 1) {
            return array[0].contents;
        }

        int size = 0;
        for (int i = 0; i < length; i++) {
            size += array[i].contents.length;
        }

        byte[] bytes = new byte[size];
        int offset = 0;
        for (int i = 0; i < length; i++) {
            byte[] temp = array[i].contents;
            System.arraycopy(temp, 0, bytes, offset, temp.length);
            offset += temp.length;
        }
        return bytes;
    }

    @Override
    public void encode(AsnOutputStream out, boolean read) throws IOException {
        int i = 0;
        if (!isConstructed()) {
            byte[] data = this.contents;
            DerOctetString.encode(out, read, data, 0, data.length);
            return;
        }
        // constructed octet string with indefinite length
        out.writeTag(read, 36);
        out.writeByte(128);
        if (this.fragments == null) {
            while (i < this.contents.length) {
                int min = Math.min(this.contents.length - i, this.maxChunkSize);
                DerOctetString.encode(out, true, this.contents, i, min);
                i += min;
            }
        } else {
            out.encodeObjects(this.fragments);
        }
        // end-of-contents marker
        out.writeByte(0);
        out.writeByte(0);
    }

    @Override
    public boolean isConstructed() {
        // An array of pieces counts as constructed even when it holds only one piece; raw bytes
        // count only when longer than the limit, so exactly 1000 bytes at the default stay
        // primitive.
        return this.fragments != null || this.contents.length > this.maxChunkSize;
    }

    @Override
    public int encodedLength(boolean z) throws IOException {
        if (!isConstructed()) {
            return DerOctetString.encodedLength(z, this.contents.length);
        }

        // This is the constructed-form overhead: the length byte and the two end-of-contents
        // bytes, plus one byte when z is true, which matches the tag.
        int length = z ? 4 : 3;
        int i = 0;
        if (this.fragments != null) {
            while (i < this.fragments.length) {
                length += this.fragments[i].getEncodedLength(true);
                i++;
            }
        } else {
            // Counts full chunks and a remainder the same way encode cuts them: 2500 bytes at a
            // limit of 1000 give two full chunks and one chunk of 500.
            int length2 = this.contents.length / this.maxChunkSize;
            length += DerOctetString.encodedLength(true, this.maxChunkSize) * length2;
            int length3 = this.contents.length - (this.maxChunkSize * length2);
            if (length3 > 0) {
                length += DerOctetString.encodedLength(true, length3);
            }
        }
        return length;
    }
}
