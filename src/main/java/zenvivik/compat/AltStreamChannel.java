package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The other kind of connection FrameOutputStream writes frames to.
 */
public interface AltStreamChannel {

    OutputStream getOutputStream() throws IOException;
}
