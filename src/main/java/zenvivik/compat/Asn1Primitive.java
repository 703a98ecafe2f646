package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base of every ASN.1 value. A value encodes itself through encode(AsnOutputStream, withTag),
 * reports the length of that encoding through encodedLength, and compares by content through
 * asn1Equals. Values already in DER or DL form return themselves from toDERObject and toDLObject.
 */
public abstract class Asn1Primitive extends AbstractEncodable {

    /**
     * Parses one complete encoding. Bytes left over after the first value are an error.
     */
    public static Asn1Primitive fromByteArray(byte[] data) throws IOException {
        Asn1InputStream in = new Asn1InputStream(data);
        Asn1Primitive value = in.readObject();
        if (in.available() != 0) {
            throw new IOException("Extra data detected in stream");
        }
        return value;
    }

    @Override
    public final Asn1Primitive createInstance() {
        return this;
    }

    public abstract void encode(AsnOutputStream out, boolean withTag) throws IOException;

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag) throws IOException;

    public abstract boolean asn1Equals(Asn1Primitive other);

    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Factory && asn1Equals(((Factory) other).createInstance());
    }

    public final boolean isEquivalent(Asn1Primitive other) {
        return this == other || (other != null && asn1Equals(other));
    }

    /**
     * Writes the full encoding (tag, length and contents) in the basic encoding.
     */
    public void encode(OutputStream out) throws IOException {
        AsnOutputStream.of(out).writeObject(this);
    }

    @Override
    public void encodeTo(OutputStream out, String encoding) throws IOException {
        AsnOutputStream.create(out, encoding).writeObject(this);
    }

    public void encodeBody(AsnOutputStream out, boolean withTag) throws IOException {
        encode(out, withTag);
    }

    public int getEncodedLength(boolean withTag) throws IOException {
        return encodedLength(withTag);
    }

    public Asn1Primitive toDERObject() {
        return this;
    }

    public Asn1Primitive toDLObject() {
        return this;
    }

    public Asn1Primitive toDerObject() {
        return toDERObject();
    }

    public Asn1Primitive toDlObject() {
        return toDLObject();
    }

    public Asn1Primitive getEncoder() {
        return toDLObject();
    }

    public Asn1Primitive asNode() {
        return toDERObject();
    }
}
