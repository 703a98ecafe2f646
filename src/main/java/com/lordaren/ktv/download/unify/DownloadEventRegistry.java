package com.lordaren.ktv.download.unify;

import com.lordaren.ktv.log.KLog;

import java.util.LinkedList;

/**
 * 保持对统一下载器IDownloadEvent回调的强引用
 */
class DownloadEventRegistry {

    private final LinkedList<DownloadEventListener> refs = new LinkedList<>();

    public DownloadEventRegistry() {
    }

    /**
     * Holds each listener strongly so it stays reachable while the downloader uses it. Null is
     * ignored; removeRef lets go of it when its download has ended.
     */
    public void addRef(DownloadEventListener event) {
        if (event == null) {
            return;
        }
        synchronized (refs) {
            refs.addLast(event);
        }
        KLog.info("DownloadEventRef", "add downloadEvent ref, url = " + event.getSourceType());
    }

    public void removeRef(DownloadEventListener event) {
        synchronized (refs) {
            refs.remove(event);
        }
    }
}
