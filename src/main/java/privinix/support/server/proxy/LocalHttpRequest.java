/*
 * Wraps one DataSource2 so that a local proxy URL can serve it, handing each incoming request its
 * own source and closing all of them together. getProxyUrl asks LocalServer for a URL keyed by
 * proxyId and then registers this object under that same id, which is what lookup searches.
 * nextSource also tracks bursts of requests in recentRequests, and StreamWriter refuses to serve
 * once that count gets too high.
 */
package privinix.support.server.proxy;

import android.os.SystemClock;
import android.text.TextUtils;

import quavolix.common.utils.Logger;
import quavolix.common.utils.Logger.LogBuilder;
import quavolix.common.utils.ResourceReleaser;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import privinix.support.datasource.DataSource2;
import privinix.support.server.LocalServer;

public final class LocalHttpRequest implements Closeable {
    /**
     * Maps proxyId to its live request; every read and write locks on the map itself.
     */
    private static final Map<String, LocalHttpRequest> registry = new HashMap<>();
    private static final LogBuilder logger = Logger.newBuilder("LocalHttpRequest");

    private List<DataSource2> sources;
    private DataSource2 source;

    private String proxyUrl;
    private String proxyId;
    private String cacheKey;

    private boolean started = false;

    private long lastAccessTime = 0;
    /**
     * Goes up by one for each request that comes within 3000 ms of the previous one, and down by
     * one otherwise, never below zero. Example: seven requests one second apart give 0, 1, 2, 3,
     * 4, 5, 6, and StreamWriter refuses once the count is above 5.
     */
    private final AtomicInteger recentRequests = new AtomicInteger(0);

    private LocalHttpRequest(Builder builder, String cacheKey) {
        this.sources = new LinkedList<>();
        this.source = builder.getSource(builder);
        this.cacheKey = cacheKey;
        // The hashCode in hex, for example 255 gives "proxy_ff"; this id, not cacheKey, is the
        // registry key.
        this.proxyId = "proxy_" + Integer.toHexString(hashCode());
        this.started = false;
        logger.log("create LocalHttpRequest source = " + this.source + "," + "size = "
                + this.source.getSize());
    }

    public static LocalHttpRequest lookup(String cacheKey) {
        synchronized (registry) {
            return registry.get(cacheKey);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs under the object lock, so the started check, the burst counter and the sources list
     * change together for each call.
     */
    private DataSource2 nextSource() {
        synchronized (this) {
            // The first caller gets the original source, later callers get duplicates.
            DataSource2 item;
            if (!started) {
                item = source;
                started = true;
            } else {
                // After the first request, each request gets its own duplicate, so the original
                // source is handed out only once.
                item = source.duplicate();
            }

            // Count requests that follow each other within three seconds.
            long currentTime = SystemClock.uptimeMillis();
            if (currentTime - lastAccessTime <= 3000) {
                recentRequests.incrementAndGet();
            } else {
                if (recentRequests.get() > 0) {
                    recentRequests.decrementAndGet();
                }
            }
            lastAccessTime = currentTime;

            // Every source handed out is kept here so that close can release it.
            sources.add(item);
            return item;
        }
    }

    /**
     * Does nothing while no proxy URL has been fetched, since nothing was registered yet.
     */
    private void unregister() {
        if (TextUtils.isEmpty(proxyUrl)) {
            return;
        }
        synchronized (registry) {
            registry.remove(proxyId);
        }
    }

    private void register() {
        if (TextUtils.isEmpty(proxyUrl)) {
            return;
        }
        synchronized (registry) {
            registry.put(proxyId, this);
        }
    }

    public int getRecentCount() {
        return recentRequests.get();
    }

    public DataSource2 getSource() {
        return nextSource();
    }

    /**
     * Synchronized so the URL is fetched and registered only once; the first call can block while
     * LocalServer is still starting.
     */
    public synchronized String getProxyUrl() {
        if (proxyUrl == null) {
            proxyUrl = LocalServer.getInstance().proxyUrl(proxyId);
            register();
        }
        return proxyUrl;
    }

    @Override
    public void close() throws IOException {
        // Unregistering first means lookups made after this point find nothing while the sources
        // are being closed.
        unregister();

        synchronized (this) {
            Iterator<DataSource2> iterator = this.sources.iterator();
            while (iterator.hasNext()) {
                ResourceReleaser.closeQuietly(iterator.next());
            }
            this.sources.clear();
        }
    }

    public static class Builder {
        private DataSource2 source;

        private Builder() {
        }

        /**
         * Static accessor that the private constructor uses to read the builder's source.
         */
        public static DataSource2 getSource(Builder builder) {
            return builder.source;
        }

        public Builder setSource(DataSource2 source) {
            this.source = source;
            return this;
        }

        public LocalHttpRequest build(String cacheKey) {
            return new LocalHttpRequest(this, cacheKey);
        }
    }
}
