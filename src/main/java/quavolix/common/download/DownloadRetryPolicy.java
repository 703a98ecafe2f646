package quavolix.common.download;

import okhttp3.OkHttpClient;

/**
 * Supplies the client each download attempt is made with.
 */
public interface DownloadRetryPolicy {
    OkHttpClient getHttpClient();
}
