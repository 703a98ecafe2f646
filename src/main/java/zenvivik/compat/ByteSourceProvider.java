package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the ASN.1 values of a stream, one after another, up to its end.
 */
public class ByteSourceProvider {
    public final Asn1InputStream in;

    public ByteSourceProvider(InputStream in) {
        this.in = new Asn1InputStream(in);
    }

    public ByteSourceProvider(byte[] encoding) {
        this.in = new Asn1InputStream(encoding);
    }

    public Asn1Primitive readObject() throws IOException {
        return in.readObject();
    }

    /**
     * Every remaining value, in order.
     */
    public ElementList readContents() throws IOException {
        ElementList v = new ElementList();
        Asn1Primitive value;
        while ((value = in.readObject()) != null) {
            v.add(value);
        }
        return v;
    }

    public ElementList getSource() throws IOException {
        return readContents();
    }
}
