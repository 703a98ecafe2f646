/*
 * Installs a JVM-wide ProxySelector that sends connections to one host and port directly, and
 * passes every other URI and every failure report to the selector that was the default before.
 * Calling install again wraps the current selector once more, so the chain keeps growing.
 */
package privinix.support.server.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

class LocalProxySelector extends ProxySelector {
    /**
     * Shared list that is returned for every local connection.
     */
    private static final List<Proxy> noProxyList = Arrays.asList(Proxy.NO_PROXY);

    private final ProxySelector delegate;
    private final String host;
    private final int port;

    public LocalProxySelector(ProxySelector delegate, String host, int port) {
        this.delegate = Preconditions.requireNonNull(delegate);
        this.host = Preconditions.requireNonNull(host);
        this.port = port;
    }

    public static void install(String host, int port) {
        // getDefault can return null; the constructor then throws a NullPointerException through
        // requireNonNull.
        ProxySelector defaultProxySelector = ProxySelector.getDefault();
        ProxySelector proxySelector = new LocalProxySelector(defaultProxySelector, host, port);
        ProxySelector.setDefault(proxySelector);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress addr, IOException ioe) {
        this.delegate.connectFailed(uri, addr, ioe);
    }

    @Override
    public List<Proxy> select(URI uri) {
        // Connections to the local server bypass any proxy.
        boolean local = host.equals(uri.getHost()) && port == uri.getPort();
        return local ? noProxyList : this.delegate.select(uri);
    }
}
