package com.tencent.karaoke.download.quickplay;

import android.webkit.URLUtil;

/**
 * Tells which resource URLs are left out of a song's downloads.
 */
public final class UrlFilter {

    private UrlFilter() {
    }

    /**
     * Only http and https URLs are downloaded; anything else (a local path) is filtered out.
     */
    public static boolean isFiltered(String url) {
        return !URLUtil.isNetworkUrl(url);
    }
}
