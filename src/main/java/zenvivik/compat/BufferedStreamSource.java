/*
 * Exposes a ByteSourceProvider as encoded content. getContent reads the whole provider into a
 * SegmentedBitString through a fresh LimitedStream on each call. openStream stores the stream it
 * opens, and getLength reads that stored stream, so openStream must run before getLength.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class BufferedStreamSource implements ByteSource {
    public ByteSourceProvider source;

    public LimitedStream stream;

    public BufferedStreamSource(ByteSourceProvider source) {
        this.source = source;
    }

    /**
     * The length is taken from the stream after it has been read to the end.
     */
    static public SegmentedBitString readFully(ByteSourceProvider source) throws IOException {
        LimitedStream i = new LimitedStream(source, false);
        byte[] data = StreamUtils.readAllBytes(i);
        return new SegmentedBitString(data, i.getLength());
    }

    @Override
    public int getLength() {
        // The stream is still null until openStream has run.
        return stream.getLength();
    }

    @Override
    public Asn1Primitive getContent() throws IOException {
        return readFully(source);
    }

    @Override
    public Asn1Primitive getObject() {
        try {
            return getContent();
        } catch (IOException e) {
            // Wraps the checked IOException in an unchecked parsing exception and keeps the
            // original as the cause.
            throw new ASN1ParsingException("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }

    @Override
    public InputStream openStream() throws IOException {
        return stream = new LimitedStream(source, false);
    }
}
