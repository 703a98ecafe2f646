/*
 * Holds an LM-OTS parameter set with randomizer and key-value bytes, and converts it to and from
 * bytes. parse reads a type code as a 4-byte int, then n randomizer bytes, then p * n key-value
 * bytes, and getEncoded writes the same three fields in that order. parse accepts an existing
 * instance, a DataInputStream, a byte array or any other InputStream. Byte arrays and other
 * streams are routed into the DataInputStream branch.
 */
package zenvivik.compat;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;

/**
 * LM-OTS parameters together with a randomizer and key values.
 */
public class LmOtsPublicKey2
        implements Encodable {
    public final LMOtsParameters parameters;
    public final byte[] randomizer;
    public final byte[] keyValues;

    public LmOtsPublicKey2(LMOtsParameters parameters, byte[] randomizer, byte[] keyValues) {
        this.parameters = parameters;
        this.randomizer = randomizer;
        this.keyValues = keyValues;
    }

    /**
     * Parse an instance from an existing instance, a stream or its encoding.
     *
     * @param src An object which can be parsed.
     * @return the parsed instance.
     * @throws IOException if there is a problem with parsing.
     */
    public static LmOtsPublicKey2 parse(Object src)
            throws IOException {
        if (src instanceof LmOtsPublicKey2) {
            return (LmOtsPublicKey2) src;
        }

        // This test must come before the generic InputStream branch, because a DataInputStream is
        // also an InputStream and is meant to be read in place.
        if (src instanceof DataInputStream) {
            DataInputStream h = (DataInputStream) src;
            LMOtsParameters parameters = LMOtsParameters.getParametersForType(h.readInt());

            // With n = 32, for example, this reads 32 bytes; readFully throws EOFException if the
            // input ends before the array is filled.
            byte[] randomizer = new byte[parameters.getN()];
            h.readFully(randomizer);

            // With p = 67 and n = 32 this is 67 * 32 = 2144 bytes, read straight after the
            // randomizer.
            byte[] keyValues = new byte[parameters.getP() * parameters.getN()];
            h.readFully(keyValues);

            return new LmOtsPublicKey2(parameters, randomizer, keyValues);
        } else if (src instanceof byte[]) {
            DataInputStream h = null;

            try {
                h = new DataInputStream(new ByteArrayInputStream((byte[]) src));

                // The recursive call takes the DataInputStream branch, so any bytes after the key
                // values are ignored.
                return parse(h);
            } finally {
                if (h != null) {
                    h.close();
                }
            }
        } else if (src instanceof InputStream) {
            // StreamUtils.readAllBytes turns the stream into an array, and parse then re-enters on
            // the byte-array branch.
            return parse(StreamUtils.readAllBytes((InputStream) src));
        }

        // Null and any other unsupported type reach this line.
        throw new IllegalArgumentException("cannot parse " + src);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LmOtsPublicKey2 that = (LmOtsPublicKey2) o;

        // Parameters are compared null-safely, while both arrays are compared by content, not by
        // reference.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }
        if (!Arrays.equals(randomizer, that.randomizer)) {
            return false;
        }
        return Arrays.equals(keyValues, that.keyValues);

    }

    @Override
    public byte[] getEncoded()
            throws IOException {

        ByteStreamBuilder stream = ByteStreamBuilder.create();

        stream.putInt(parameters.getType());
        stream.putBytes(randomizer);
        stream.putBytes(keyValues);

        return stream.toByteArray();
    }

    @Override
    public int hashCode() {
        // This combines the same three fields that equals compares, so equal keys get equal
        // hashes.
        int result = parameters != null ? parameters.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(randomizer);
        result = 31 * result + Arrays.hashCode(keyValues);
        return result;
    }
}
