package zenvivik.compat;

import java.io.IOException;
import java.io.InputStream;

/**
 * A BIT STRING being read from a stream: its content bytes as a stream, the pad bits of its last
 * byte, and the whole value once loaded.
 */
public interface ByteSource {
    int getLength();

    Asn1Primitive getContent() throws IOException;

    Asn1Primitive getObject();

    InputStream openStream() throws IOException;
}
