package quavolix.common.download;

import java.io.IOException;

/**
 * A download that failed with an HTTP response code.
 */
public class DownloadHttpException extends IOException {
    private final int httpResponseCode;

    public DownloadHttpException(int httpResponseCode, String message) {
        super(message);
        this.httpResponseCode = httpResponseCode;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }
}
