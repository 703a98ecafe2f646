/*
 * Serves one HTTP request on a socket for one cache key by passing it to a fresh StreamWriter,
 * while counting the requests that are in progress. The count goes up before writing and down in a
 * finally block, so getActiveCount stays accurate even when writing throws.
 */
package privinix.support.server.proxy;

import android.util.Log;

import quavolix.common.utils.ResourceReleaser;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

final class RequestProcessor {
    private final String cacheKey;
    private final AtomicInteger requestCount = new AtomicInteger(0);

    public RequestProcessor(String cacheKey) {
        this.cacheKey = Preconditions.requireNonNull(cacheKey);
    }

    private synchronized void beginRequest() throws Exception {
        requestCount.incrementAndGet();
    }

    private synchronized void endRequest() {
        int count = requestCount.decrementAndGet();
        Log.d("HttpRequestProcessor", "finishProcessRequest=" + count);
    }

    public int getActiveCount() {
        return requestCount.get();
    }

    /**
     * The request's offset is the starting byte of the response body; the socket itself is not
     * closed here.
     */
    public void processRequest(HttpRequest httpRequest, Socket socket) throws Exception {
        beginRequest();

        StreamWriter streamWriter = new StreamWriter(cacheKey);
        try {
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            streamWriter.writeResponse(out, httpRequest.offset);
        } finally {
            // Closing the writer also closes the source it took from the LocalHttpRequest for this
            // request.
            ResourceReleaser.closeQuietly(streamWriter);
            endRequest();
        }
    }
}
