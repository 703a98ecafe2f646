package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A connection whose output stream takes framed writes.
 */
public interface StreamChannel {

    OutputStream getOutputStream() throws IOException;
}
