/*
 * Value holding an LM-OTS public key: parameters, identifier, index and key bytes, with the arrays
 * stored as passed in. equals and hashCode compare the arrays by content, so two keys built from
 * equal bytes are equal. getEncoded writes the same fields through ByteStreamBuilder into one byte
 * array.
 */
package zenvivik.compat;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;

public class LmOtsPublicKey implements Encodable {
    public final LMOtsParameters parameters;
    public final byte[] identifier;
    public final int index;
    public final byte[] key;

    public LmOtsPublicKey(LMOtsParameters parameters, byte[] identifier, int index, byte[] key) {
        this.parameters = parameters;
        this.identifier = identifier;
        this.index = index;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LmOtsPublicKey that = (LmOtsPublicKey) o;

        // The int index is compared before the array contents.
        if (index != that.index) {
            return false;
        }
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) {
            return false;
        }
        if (!Arrays.equals(identifier, that.identifier)) {
            return false;
        }
        return Arrays.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // Combines exactly the fields equals compares, with arrays hashed by content, so equal
        // keys give equal hashes.
        int result = parameters != null ? parameters.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(identifier);
        result = 31 * result + index;
        result = 31 * result + Arrays.hashCode(key);
        return result;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        // Field order is parameter id from getType(), identifier, index, key. parameters must be
        // non-null here, although equals and hashCode accept null.
        return ByteStreamBuilder.create()
            .putInt(parameters.getType())
            .putBytes(identifier)
            .putInt(index)
            .putBytes(key)
            .toByteArray();
    }
}
