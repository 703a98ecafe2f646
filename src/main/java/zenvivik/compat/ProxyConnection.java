package zenvivik.compat;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * A connection to a local proxy URL: its content is the stream of the proxied media source.
 */
public class ProxyConnection extends URLConnection {
    private final InputStream stream;

    public ProxyConnection(URL url, InputStream stream) {
        super(url);
        this.stream = stream;
    }

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public InputStream getInputStream() {
        connect();
        return stream;
    }
}
