package com.lordaren.ktv.download.unify;

import quavolix.common.download.protocol.Error;

/**
 * A failed download of the unified downloader: the url as the message and the downloader's error
 * code.
 */
public class UnifyError extends Error {

    public UnifyError(String url, int errorCode) {
        super(url, errorCode);
    }

    @Override
    public String getErrorInfo(int errorCode) {
        return "unify download error " + errorCode + ": " + getMessage();
    }
}
