package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;

/**
 * The content bytes of the BIT STRING pieces that a source holds, one piece after another. Only the
 * last piece may have pad bits (getLength gives them once the stream is read); when octetAligned is
 * set, none may.
 */
public class LimitedStream extends InputStream {
    private final ByteSourceProvider source;
    private final boolean octetAligned;
    private byte[] piece;
    private int position;
    private int padBits;

    public LimitedStream(ByteSourceProvider source, boolean octetAligned) {
        this.source = source;
        this.octetAligned = octetAligned;
    }

    public int getLength() {
        return padBits;
    }

    @Override
    public int read() throws IOException {
        while (piece == null || position == piece.length) {
            if (!nextPiece()) {
                return -1;
            }
        }
        return piece[position++] & 0xFF;
    }

    private boolean nextPiece() throws IOException {
        Asn1Primitive next = source.readObject();
        if (next == null) {
            return false;
        }
        if (padBits != 0) {
            throw new IOException("only the last nested bitstring can have padding");
        }
        BitString bits = BitString.getInstance(next);
        padBits = bits.getPadBits();
        if (octetAligned && padBits != 0) {
            throw new IOException("expected octet-aligned bitstring, but found padBits: " + padBits);
        }
        piece = bits.data;
        position = 1;
        return true;
    }
}
