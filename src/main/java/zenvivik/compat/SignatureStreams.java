/*
 * Exposes a Signature as an OutputStream through SignatureOutputStream.
 */
package zenvivik.compat;

import java.io.OutputStream;
import java.security.Signature;

public class SignatureStreams {
    public static OutputStream toOutputStream(Signature signature) {
        return new SignatureOutputStream(signature);
    }
}
