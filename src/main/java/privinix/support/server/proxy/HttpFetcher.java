/*
 * Downloads a URL's whole response body as a byte array through OkHttp with its response cache
 * disabled, and lets another thread abort the download through close. The call is created under
 * the object lock, so close either sees the call and cancels it, or marks the fetcher closed
 * first, in which case fetch returns an empty array without sending any request.
 */
package privinix.support.server.proxy;

import quavolix.common.utils.ResourceReleaser;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class HttpFetcher implements Closeable {
    /**
     * Shared by all fetchers; each fetch builds a fresh client from it.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().cache(null);

    private static final byte[] emptyBytes = new byte[0];

    private Call call;
    private volatile Response response;

    private boolean closed = false;

    public HttpFetcher() {
    }

    public byte[] fetch(String url) throws IOException {
        synchronized (this) {
            if (closed) {
                return emptyBytes;
            }
            this.call = clientBuilder.build().newCall(new Request.Builder().url(url).build());
        }
        response = call.execute();
        byte[] bytes = response.body().bytes();
        ResourceReleaser.closeQuietly(response);
        // Clearing the field keeps a later close from closing a response that has already been
        // released.
        response = null;
        return bytes;
    }

    @Override
    public synchronized void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;

        if (call != null) {
            call.cancel();
        }
        ResourceReleaser.closeQuietly(response);
    }
}
