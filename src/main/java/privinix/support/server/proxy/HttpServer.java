/*
 * Runs a loopback server on a free port. The constructor binds it, registers the host and port
 * with LocalProxySelector, and starts a daemon accept thread. Each accepted socket is served on a
 * pooled thread, which parses the request and hands it to a fresh RequestProcessor for the
 * requested key. proxyUrl builds the address players fetch a key from.
 */
package privinix.support.server.proxy;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import quavolix.common.utils.ResourceReleaser;

/**
 * The loopback HTTP server that serves the registered LocalHttpRequests to the players, each
 * connection on its own thread. Requests bypass any configured proxy.
 */
public final class HttpServer {
    private static final String HOST = "127.0.0.1";
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService connections = Executors.newCachedThreadPool();

    private HttpServer() throws IOException {
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
        port = serverSocket.getLocalPort();
        LocalProxySelector.install(HOST, port);
        Thread acceptor = new Thread(this::acceptLoop, "KtvLocalServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String proxyUrl(String cacheKey) {
        return String.format(Locale.US, "http://%s:%d/%s", HOST, port, cacheKey);
    }

    private void acceptLoop() {
        // A failed accept is logged and the loop tries again; it ends only once the server socket
        // is closed.
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                connections.execute(() -> serve(socket));
            } catch (IOException e) {
                Log.e("HttpServer", "accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try {
            HttpRequest request = HttpRequest.read(socket.getInputStream());
            new RequestProcessor(request.key).processRequest(request, socket);
        } catch (Throwable e) {
            Log.e("HttpServer", "request failed: " + e);
        } finally {
            // The socket is closed after every request, whether it succeeded or failed, so each
            // connection carries exactly one request.
            ResourceReleaser.closeQuietly(socket);
        }
    }

    public static final class Builder {
        public HttpServer build() throws IOException {
            return new HttpServer();
        }
    }
}
