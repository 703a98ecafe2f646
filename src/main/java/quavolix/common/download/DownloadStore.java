package quavolix.common.download;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * Gives the CDN servers to try, in order, before a request's own URL.
 */
public interface DownloadStore {
    List<HttpUrl> selectCdnServers(String url);
}
