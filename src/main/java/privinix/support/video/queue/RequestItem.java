/*
 * Describes one media source by URL and builds a readable data source for it on demand. open()
 * lazily creates the source through createDataSource, which chooses a file source, a network
 * source or a cache-file-backed source from the URL and the cache files set, and wraps it for
 * decryption when needed. It then names the source after the owner queue's view and, for a
 * repeating queue, puts a local HTTP proxy in front of it, whose address getPlayableUrl then
 * prefers. openAssetFd resolves asset, content and raw-resource URLs to file descriptors instead.
 * close() shuts the proxy if one was started, otherwise closes the source.
 */
package privinix.support.video.queue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.Logger;
import quavolix.common.utils.ResourceReleaser;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import privinix.support.buffer.NetworkUtil;
import privinix.support.datasource.BufferingFile;
import privinix.support.datasource.CryptoSource;
import privinix.support.datasource.DataSource2;
import privinix.support.datasource.DataSourceConstants;
import privinix.support.server.proxy.LocalHttpRequest;

public final class RequestItem implements Closeable {

    private static final Logger.LogBuilder log = Logger.newBuilder("VideoRequestItem");

    private final String url;
    /**
     * Passed to the data source as its header offset on every open(); the queue builder stores the
     * local file's length here, or -1 when the file is missing.
     */
    private long offset;
    /**
     * When set, createDataSource builds the network source from this file plus either bufferFile
     * or the URL.
     */
    private BufferingFile localFile;
    private BufferingFile bufferFile;

    /**
     * CollectionRequestQueue copies the first item's value into the queue's prefetch flag.
     */
    private boolean cacheable = false;

    /**
     * Forces the CryptoSource wrapper in createDataSource and makes isContentScheme return false,
     * even for URLs NetworkUtil does not report as encrypted.
     */
    private boolean forceProxy = false;

    private LocalHttpRequest proxy;
    /**
     * Set together with proxy by startProxy; shutdownProxy clears only proxy, so getPlayableUrl
     * also checks hasProxy.
     */
    private String proxyUrl;
    private String name;
    private String key;

    /**
     * Set by CollectionRequestQueue; open() dereferences it for the view name and the repeat flag.
     */
    private RequestQueue owner;

    /**
     * Cached result of open(), replaced only when absent or closed, and guarded by this item's
     * monitor.
     */
    private DataSource2 dataSource;

    public RequestItem(String url) {
        this.url = url;
    }

    /**
     * Non-network URLs are treated as file paths: the content size comes from the file length, and
     * the CryptoSource wrap applies when the URL counts as encrypted or forceProxy is set.
     */
    private DataSource2 createDataSource() {
        if (!URLUtil.isNetworkUrl(url)) {
            BufferingFile file = new BufferingFile(url);
            DataSource2 dataSource = DataSourceConstants.createSource(file);
            dataSource.setContentSize(file.length());
            if (NetworkUtil.isEncryptedUrl(url) || forceProxy) {
                dataSource = new CryptoSource(dataSource);
            }
            return dataSource;
        }

        // On devices whose model string contains one of these markers, the cache files are ignored
        // and the source reads the URL directly.
        String deviceMode = ActivityStateTracker.getInstance().getDeviceModel();
        boolean byPass = false;
        if (deviceMode != null) {
            if (deviceMode.contains("LNLM") || deviceMode.contains("TCLLNYYSD") || deviceMode.contains("YSTTCL")) {
                byPass = true;
            }
        }

        DataSource2 dataSource;
        // With no local file or under the bypass, the URL is streamed; a local file alone is
        // combined with the URL.
        if (localFile == null || byPass) {
            dataSource = DataSourceConstants.createSource(url);
        } else {
            if (bufferFile != null) {
                // This local-plus-buffer source returns before the encryption check below, so it
                // is never wrapped in CryptoSource here.
                return DataSourceConstants.createSource(localFile, bufferFile);
            } else {
                dataSource = DataSourceConstants.createSource(localFile, url);
            }
        }

        if (NetworkUtil.isEncryptedUrl(url) || forceProxy) {
            dataSource = new CryptoSource(dataSource);
        }

        return dataSource;
    }

    public RequestItem setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public RequestItem setLocalFile(BufferingFile file) {
        this.localFile = file;
        return this;
    }

    public RequestItem setCacheFiles(BufferingFile localFile, BufferingFile bufferFile) {
        this.localFile = localFile;
        this.bufferFile = bufferFile;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a local HTTP request that serves the given source and records the address it answers
     * on; a null url leaves both proxy fields unchanged.
     */
    public void startProxy(String url, DataSource2 source) {
        if (url != null) {
            proxy = LocalHttpRequest.builder()
                    .setSource(source)
                    .build(url);
            proxyUrl = proxy.getProxyUrl();
        }
    }

    public void setOwner(RequestQueue owner) {
        this.owner = owner;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isRtsp() {
        return url != null && url.startsWith("rtsp:");
    }

    public String getUrl() {
        return url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setForceProxy(boolean forceProxy) {
        this.forceProxy = forceProxy;
    }

    public boolean getCacheable() {
        return this.cacheable;
    }

    /**
     * Does nothing until open() has created a source; when a proxy address was recorded, the proxy
     * is shut down instead of the source being closed directly.
     */
    @Override
    public final void close() throws IOException {
        synchronized (this) {
            if (dataSource != null) {
                if (proxyUrl != null) {
                    shutdownProxy();
                } else {
                    ResourceReleaser.closeQuietly(dataSource);
                }
            }
        }
    }

    /**
     * Returns the proxy address only while a proxy is running; after shutdownProxy it falls back
     * to url.
     */
    public final String getPlayableUrl() {
        if (proxyUrl != null && hasProxy()) {
            return proxyUrl;
        } else {
            return url;
        }
    }

    public long getOffset() {
        return offset;
    }

    public boolean isLocal() {
        return NetworkUtil.isLocalUrl(url);
    }

    public final DataSource2 open() {
        synchronized (this) {
            // Repeated calls return the same source until it is closed, at which point a new one
            // is built.
            if (dataSource == null || dataSource.isClosed()) {
                dataSource = createDataSource();
                dataSource.setName("[" + owner.getView() + "]");

                if (dataSource != null) {
                    // The created source is wrapped once more through
                    // DataSourceConstants.createSource before it is stored.
                    dataSource = DataSourceConstants.createSource(dataSource);
                }

                // Only repeating queues get a proxy, and it serves the wrapped source.
                if (owner.isRepeat()) {
                    startProxy(url, dataSource);
                }
            }
            // Reapplied even when the cached source is reused, so a later setOffset takes effect
            // on the next open().
            dataSource.setHeaderOffset(getOffset());
            return dataSource;
        }
    }

    public final DataSource2 getDataSource() {
        return dataSource;
    }

    /**
     * 判断Url是否使用特殊Scheme(asset, content, rtmp, udp, rawresource, android.resource)
     *
     * @return 如果是特殊Scheme, 则返回true, 不是返回False
     */
    public boolean isContentScheme() {
        if (url == null) {
            return false;
        }

        // Encrypted and force-proxy URLs are never reported as special schemes, which keeps them
        // on the data-source path.
        if (NetworkUtil.isEncryptedUrl(url)) {
            return false;
        }

        if (forceProxy) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            boolean need = false;
            if (uri != null && uri.getScheme() != null) {
                final String scheme = uri.getScheme();
                List<String> schemes = Arrays.asList("asset", "content", "rtmp", "udp", "rawresource", "android.resource");
                need = schemes.indexOf(scheme) != -1;
            }

            return need;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the URL is not a special scheme, no application is available, the scheme
     * is rtmp or udp, or the descriptor cannot be opened.
     */
    public AssetFileDescriptor openAssetFd() {
        if (!isContentScheme()) {
            return null;
        }

        Application app = ActivityStateTracker.getApplication();
        if (app == null) {
            return null;
        }

        // Parses getPlayableUrl, which is the proxy address only while a proxy is running.
        String content = getPlayableUrl();
        Uri uri = Uri.parse(content);
        AssetFileDescriptor fd = null;

        String scheme = uri.getScheme();
        if ("asset".equals(scheme)) {
            String filepath = uri.getPath();
            if (TextUtils.isEmpty(filepath)) {
                return null;
            }
            // "/android_asset/" is 15 characters, so "/android_asset/a/b.mp4" becomes "a/b.mp4";
            // otherwise a single leading slash is dropped.
            if (filepath.startsWith("/android_asset/")) {
                // asset:///android_asset/xxxxx
                filepath = filepath.substring(15);
            } else if (filepath.startsWith("/")) {
                // asset:///xxxxx
                filepath = filepath.substring(1);
            }

            AssetManager assets = app.getAssets();
            try {
                fd = assets.openFd(filepath);
            } catch (Exception e) {
                e.printStackTrace();
                fd = null;
            }

            return fd;
        } else if ("content".equals(scheme)) {
            try {
                ContentResolver resolver = app.getContentResolver();
                if (resolver != null) {
                    // Opened read-only; a null resolver leaves fd null.
                    fd = resolver.openAssetFileDescriptor(uri, "r");
                }
            } catch (Exception e) {
                e.printStackTrace();
                fd = null;
            }

            return fd;
        } else if ("rawresource".equals(scheme) || "android.resource".equals(scheme)) {
            int resId = 0;
            Resources res = app.getResources();

            if ((TextUtils.equals("rawresource", uri.getScheme())) ||
                    (TextUtils.equals("android.resource", uri.getScheme()) && uri.getPathSegments().size() == 1 && uri.getLastPathSegment().matches("\\d+"))) {
                try {
                    resId = Integer.parseInt(uri.getLastPathSegment());
                } catch (Exception e) {
                    e.printStackTrace();
                    resId = 0;
                }
            } else if (TextUtils.equals("android.resource", uri.getScheme())) {
                String resName = uri.getPath() == null ? "" : uri.getPath();
                if (resName.startsWith("/")) {
                    resName = resName.substring(1);
                }

                String host = uri.getHost();

                StringBuilder sb = new StringBuilder();
                sb.append(TextUtils.isEmpty(host) ? "" : host + ":").append(resName);

                resId = res.getIdentifier(sb.toString(), "raw", app.getPackageName());
            }

            // Zero means no id was parsed or found, so no descriptor is opened.
            if (resId != 0) {
                try {
                    fd = res.openRawResourceFd(resId);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            return fd;
        }

        return null;
    }

    public boolean getForceProxy() {
        return forceProxy;
    }

    public boolean hasProxy() {
        return proxy != null;
    }

    /**
     * Closes the proxy and clears it so hasProxy turns false; a second call only logs.
     */
    public void shutdownProxy() {
        log.log("shutdownProxy");
        if (proxy != null) {
            ResourceReleaser.closeQuietly(proxy);
            proxy = null;
        }
    }
}
