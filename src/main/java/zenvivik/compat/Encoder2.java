/*
 * Declares an encoder that writes a byte range or a String to an OutputStream and can bound the
 * encoded size for a given input length.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder2 {

    int maxEncodedLength(int textLength);

    int encodeTo(byte[] src, int position, int length, OutputStream out) throws IOException;

    int encodeStringTo(String src, OutputStream out) throws IOException;
}
