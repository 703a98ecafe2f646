package zenvivik.compat;

import java.io.IOException;

/**
 * Implemented by values that have a standard byte encoding.
 */
public interface Encodable {
    byte[] getEncoded() throws IOException;
}
