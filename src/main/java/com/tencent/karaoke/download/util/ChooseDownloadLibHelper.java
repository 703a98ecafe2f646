/*
 * Eager singleton reporting a fixed download library: getLibType always returns 1 and getLibName
 * always returns "ktv".
 */
package com.tencent.karaoke.download.util;

import quavolix.common.utils.Logger;

public class ChooseDownloadLibHelper {

    private Logger.LogBuilder logger;

    /**
     * Created when the class loads, so the constructor's log line appears once.
     */
    private static ChooseDownloadLibHelper instance = new ChooseDownloadLibHelper();

    private ChooseDownloadLibHelper() {
        logger = Logger.newBuilder("ChooseDownloadLibHelper");
        logger.log("ChooseDownloadLibHelper  ");
    }

    public static ChooseDownloadLibHelper getInstance() {
        return instance;
    }

    public int getLibType() {
        return 1;
    }

    public String getLibName() {
        return "ktv";
    }

}
