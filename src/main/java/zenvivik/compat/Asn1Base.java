/*
 * Wraps an application-class tagged object and forwards encoding, the constructed flag, the length
 * and the hash to it, so the wrapper and the wrapped object produce identical bytes.
 */
package zenvivik.compat;

import java.io.IOException;

/**
 * An application-class tagged value: the tagged object it is built from decides the encoding.
 */
public class Asn1Base extends Asn1Primitive {
    public final AbstractTaggedObject tagged;

    public Asn1Base(AbstractTaggedObject tagged) {
        // 64 (0x40) is the APPLICATION value of the tag-class bits; any other class is refused
        // when the wrapper is built.
        if (tagged.getTagClass() != 64) {
            throw new IllegalArgumentException("Expected APPLICATION tag class");
        }
        this.tagged = tagged;
    }

    /**
     * The value in primitive form.
     */
    public Asn1Primitive asBlock() {
        return tagged;
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        tagged.encode(out, withTag);
    }

    @Override
    public boolean isConstructed() {
        return tagged.isConstructed();
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return tagged.encodedLength(withTag);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        // Two wrappers compare by their tagged objects. A bare tagged object also counts as equal
        // when the wrapped object matches it.
        if (other instanceof Asn1Base) {
            return tagged.asn1Equals(((Asn1Base) other).tagged);
        }
        return other instanceof AbstractTaggedObject && tagged.asn1Equals(other);
    }

    @Override
    public int hashCode() {
        // Uses the wrapped object's hash, which stays consistent with equality against a bare
        // tagged object.
        return tagged.hashCode();
    }
}
