/*
 * Base step of the download interceptor chain; by default it returns the incoming stream
 * unchanged.
 */
package quavolix.common.download;

import quavolix.common.download.io.DownloadStream;

public abstract class DownloadInterceptor {
    public DownloadStream intercept(DownloadRequest request, DownloadSource source, DownloadStream stream) throws Throwable {
        return stream;
    }
}
