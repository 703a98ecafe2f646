package privinix.support.server.proxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The parts of an HTTP request the local server serves by: the requested key (the path without
 * its leading slash) and the byte offset its Range header asks for.
 */
final class HttpRequest {
    public final String key;
    public final long offset;

    private HttpRequest(String key, long offset) {
        this.key = key;
        this.offset = offset;
    }

    /**
     * Reads the request line and headers. A Range of "bytes=N-" gives offset N; none gives 0.
     */
    static HttpRequest read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            throw new IOException("empty request");
        }
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) {
            throw new IOException("bad request line: " + requestLine);
        }
        String path = parts[1];
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        long offset = 0;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            String lower = line.toLowerCase(Locale.US);
            if (lower.startsWith("range:")) {
                String value = lower.substring(6).trim();
                if (value.startsWith("bytes=")) {
                    String start = value.substring(6);
                    int dash = start.indexOf('-');
                    if (dash > 0) {
                        offset = Long.parseLong(start.substring(0, dash).trim());
                    }
                }
            }
        }
        return new HttpRequest(path.startsWith("/") ? path.substring(1) : path, offset);
    }
}
