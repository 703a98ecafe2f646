/*
 * Encoding writer that turns every element into its DER form through toDerObject() and then
 * encodes it into this same stream.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream extends EncodingStreamWriter {
    public DerOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public DerOutputStream getDERStream() {
        // Already a DER stream, so it returns itself instead of wrapping the output again.
        return this;
    }

    @Override
    public void writeElements(Factory[] elements) throws IOException {
        for (int i = 0; i != elements.length; i++) {
            // Each Factory first builds its primitive with createInstance(). Elements are always
            // written with their tags and in array order, and an empty array writes nothing.
            elements[i].createInstance().toDerObject().encode(this, true);
        }
    }

    @Override
    public void encodeObject(Asn1Primitive primitive, boolean withTag) throws IOException {
        primitive.toDerObject().encode(this, withTag);
    }

    @Override
    public void encodeObjects(Asn1Primitive[] primitives) throws IOException {
        for (int i = 0; i != primitives.length; i++) {
            primitives[i].toDerObject().encode(this, true);
        }
    }
}
