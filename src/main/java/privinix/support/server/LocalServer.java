/*
 * Starts one local HTTP server on a daemon thread as soon as the class loads, and hands out proxy
 * URLs for cache keys. Callers of proxyUrl spin until the background thread finishes. The thread
 * sets the ready flag whether the build succeeds or fails, so a failed start ends in an
 * IllegalStateException rather than an endless wait.
 */
package privinix.support.server;

import java.util.concurrent.atomic.AtomicBoolean;

import privinix.support.server.proxy.HttpServer;

public class LocalServer implements Runnable {
    private static final LocalServer instance = new LocalServer();

    private HttpServer httpServer = null;

    private AtomicBoolean ready = new AtomicBoolean(false);

    private LocalServer() {
        Thread thread = new Thread(this, "KtvLocalServer");
        thread.setDaemon(true);
        thread.start();
    }

    public static LocalServer getInstance() {
        return instance;
    }

    public String proxyUrl(String cacheKey) {
        // Busy-wait until the background thread has built the server.
        while (!ready.get()) {
        }
        if (httpServer == null) {
            throw new IllegalStateException("Local server failed to start");
        }
        return httpServer.proxyUrl(cacheKey);
    }

    @Override
    public void run() {
        try {
            this.httpServer = new HttpServer.Builder().build();
            ready.set(true);
        } catch (Throwable th) {
            th.printStackTrace();
            // Callers must be released here too; httpServer stays null, so they throw instead of
            // spinning forever.
            ready.set(true);
        }
    }
}
