/*
 * Holds the single process-wide download configuration and builds requests from it. A builder
 * collects concurrency limits, buffer size, DNS, retry policy, store and flags. build() applies
 * these to the shared instance, which creates a fresh DownloadRouter for requests to route into.
 * Until build() or configure() runs, the router is null, so enqueueing a request before then
 * throws NullPointerException. The manager also runs interceptors over a download stream and
 * forwards log messages to an optional logger.
 */
package quavolix.common.download;

import android.util.SparseIntArray;

import quavolix.common.download.core.DownloadRouter;
import quavolix.common.download.io.DownloadLogger;
import quavolix.common.download.io.DownloadStream;
import quavolix.common.download.writer.BufferingFileDiskWriter;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dns;

public final   class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * This is the one builder handed out by getBuilder; its constructor is private, so callers
     * configure the manager through this instance.
     */
    private DownloadManagerBuilder builder = new DownloadManagerBuilder();
    private DownloadStore store;
    private   DownloadRetryPolicy retryPolicy;
    private  DownloadLogger logger;

    public final DownloadStore getStore() {
        return store;
    }

    public final DownloadRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    private  List<DownloadInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private  Dns dns = Dns.SYSTEM;
    private  DownloadRouter scheduler = null;
    /**
     * Copied from the builder and used by newRequest as each new request's priority; the default
     * is 3.
     */
    private  int maxConcurrent = 3;
 private boolean debugMode = false;

    public boolean isDebugMode() {
        return debugMode;
    }

    public static class DownloadManagerBuilder {
        private SparseIntArray concurrencyLimits = new SparseIntArray();
        private int bufferSize = 0;
        private  List<DownloadInterceptor> interceptors = new CopyOnWriteArrayList<>();
        private Dns dns;
        private DownloadRetryPolicy retryPolicy;
        private int maxConcurrent = 3;
        private DownloadStore store;
        private boolean debugMode = false;
        private DownloadManagerBuilder() {
        }
        /**
         * These static readers expose the builder's fields to applyConfig without adding instance
         * getters.
         */
        public static SparseIntArray getConcurrencyLimits(DownloadManagerBuilder builder) {
            return builder.concurrencyLimits;
        }

        public static int getBufferSize(DownloadManagerBuilder builder) {
            return builder.bufferSize;
        }

        public static List getInterceptors(DownloadManagerBuilder builder) {
            return builder.interceptors;
        }

        public static Dns getDns(DownloadManagerBuilder builder) {
            return builder.dns;
        }

        public static DownloadRetryPolicy getRetryPolicy(DownloadManagerBuilder builder) {
            return builder.retryPolicy;
        }

        public static int getMaxConcurrent(DownloadManagerBuilder builder) {
            return builder.maxConcurrent;
        }

        public static DownloadStore getStore(DownloadManagerBuilder builder) {
            return builder.store;
        }

        public static boolean isDebugMode(DownloadManagerBuilder builder) {
            return builder.debugMode;
        }

        public DownloadManagerBuilder setMaxConcurrent(int maxConcurrent) {
            this.maxConcurrent = maxConcurrent;
            return this;
        }

        /**
         * Keyed by request type; putting the same type twice keeps the later limit.
         */
        public DownloadManagerBuilder putConcurrency(int requestType, int concurrency) {
            concurrencyLimits.put(requestType, concurrency);
            return this;
        }

        public DownloadManagerBuilder setStore(DownloadStore store) {
            this.store = store;
            return this;
        }

        public DownloadManagerBuilder setRetryPolicy(DownloadRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public DownloadManagerBuilder setDns(Dns dns) {
            this.dns = dns;
            return this;
        }

        public DownloadManagerBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Creates no new manager: it reconfigures the shared singleton and returns it, so calling
         * build again replaces the router and settings of the same object.
         */
        public DownloadManager build() {
            configure(DownloadManager.getShared(), this);
            return DownloadManager.getShared();
        }


        public DownloadManagerBuilder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

    }

    private DownloadManager() {
    }

    private void applyConfig(DownloadManagerBuilder config) {
        // A new router replaces the previous one on every call, and getScheduler returns the new
        // one from then on.
        this.scheduler = new DownloadRouter(DownloadManagerBuilder.getConcurrencyLimits(config), DownloadManagerBuilder.getBufferSize(config));
        this.interceptors = new CopyOnWriteArrayList<DownloadInterceptor>(DownloadManagerBuilder.getInterceptors(builder));
        // DNS and retry policy are replaced only when set, so Dns.SYSTEM and any earlier policy
        // survive a builder that leaves them null. Store and debug mode, below, are overwritten
        // even with null or false.
        if (DownloadManagerBuilder.getDns(config) != null) {
            this.dns = DownloadManagerBuilder.getDns(config);
        }
        if (DownloadManagerBuilder.getRetryPolicy(config) != null) {
            this.retryPolicy = DownloadManagerBuilder.getRetryPolicy(config);
        }
        this.maxConcurrent = DownloadManagerBuilder.getMaxConcurrent(config);
        this.store = DownloadManagerBuilder.getStore(config);
        this.debugMode = DownloadManagerBuilder.isDebugMode(config);
    }

    public static void configure(DownloadManager target, DownloadManagerBuilder config) {
        target.applyConfig(config);
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public static DownloadManager getShared() {
        return INSTANCE;
    }

    public DownloadRequest newRequest(String url, DownloadSource source) {
        DownloadRequest request = new DownloadRequest(url, source);
        // Priority comes from maxConcurrent, so with default settings every new request starts at
        // 3.
        request.setPriority(maxConcurrent);
        return request;
    }
    public DownloadRequest newRequest(String url, File file) {
        // A File target is wrapped in a BufferingFileDiskWriter, which becomes the request's
        // source.
        DownloadSource sink = new BufferingFileDiskWriter(file);
        return newRequest(url, sink);
    }
    public DownloadStream runInterceptors(DownloadRequest request, DownloadSource sink, DownloadStream stream) {
        // Each interceptor receives the stream returned by the previous one. An interceptor that
        // throws is skipped and its input passes on: with A returning s1 and B throwing, the
        // result is s1.
        for (DownloadInterceptor interceptor : interceptors) {
            try {
                stream = interceptor.intercept(request, sink, stream);
            } catch (Throwable re) {
            }
        }
        return stream;
    }

    public void setLogger(  DownloadLogger  dumper) {
        this.logger = dumper;
    }
    public void logDefault(String message  ) {
        // Messages are dropped until setLogger supplies a logger; logDefault always uses the fixed
        // tag DownloadDumper.
        if(logger != null){
            logger.log("DownloadDumper", message);
        }
    }
    public void log(String tag, String message) {
      if(logger != null){
          logger.log(tag, message);
      }
    }
    public DownloadManagerBuilder  getBuilder() {
        return builder;
    }

    public DownloadRouter getScheduler() {
        return this.scheduler;
    }

}
