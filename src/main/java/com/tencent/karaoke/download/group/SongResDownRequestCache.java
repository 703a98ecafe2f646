/*
 * Keeps at most one download request per request tag, which is the request's resource type, so a
 * resource group can reuse, look up, replace or cancel running requests. obtainCached decides
 * whether a new request may reuse the stored one: it returns the stored request only when the
 * group id and the cache file name both match, and on a conflict it may cancel and evict the
 * stored request. findMatching and removeMatching use the same match rule but never cancel
 * anything. put registers a request, while cancelAll and checkAllReady act on every stored entry.
 * The map is a plain HashMap with no locking.
 */
package com.tencent.karaoke.download.group;

import android.text.TextUtils;

import com.lordaren.ktv.common.util.HostEnvironment;

import quavolix.common.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SongResDownRequestCache {
    private static Logger.LogBuilder logger = Logger.newBuilder("SongResDownRequestCache");
    private Map<Object, SongResourceDownloadRequest> requestMap = new HashMap<>();

    public SongResDownRequestCache() {
    }

    /**
     * Returns the stored request for the same tag when it targets the same group and cache file.
     * It returns null both when nothing is stored and when the stored request conflicts. On a
     * conflict the stored entry is left untouched if it is auto-start, or if the new request is
     * auto-start while isAppId100134() holds. In every other conflict the stored request is
     * cancelled and removed, so the caller can put its own.
     */
    public SongResourceDownloadRequest obtainCached(SongResourceDownloadRequest request) {
        if (request == null) return null;
        Object tag = request.getRequestTag();
        String cacheFileName = request.getCacheFileName();

        SongResourceDownloadRequest exists = requestMap.get(tag);
        if (exists != null && (!TextUtils.equals(exists.getGroupId(), request.getGroupId())
                || !exists.getCacheFileName().equals(cacheFileName))) {
            if ((HostEnvironment.INSTANCE.isAppId100134() && request.isAutoStart())
                    || exists.isAutoStart()) { // 自动下载和手动下载不可互相中断
                return null;
            }
            exists.cancelDownload();
            requestMap.remove(tag);
            return null;
        }
        return exists;
    }

    /**
     * Cancels every stored request before clearing the map, so no download keeps running without
     * an entry.
     */
    public void cancelAll() {
        Iterator i = requestMap.values().iterator();
        while (i.hasNext()) {
            SongResourceDownloadRequest request = (SongResourceDownloadRequest) i.next();
            request.cancelDownload();
        }
        requestMap.clear();
    }

    /**
     * Returns false for an empty map. Otherwise it returns true only if every stored request
     * reports isCompleted. The loop does not stop at the first incomplete entry, so each entry
     * gets logged; tag only labels the log.
     */
    public final boolean checkAllReady(String tag) {
        boolean success = true;
        logger.log("检查ready 状态 [" + tag + "]: count = " + requestMap.size());
        if (requestMap.size() == 0) {
            return false;
        }
        // requestGroup 不为空
        for (Map.Entry<Object, SongResourceDownloadRequest> entry : requestMap.entrySet()) {
            SongResourceDownloadRequest value = entry.getValue();
            boolean isReady = value.isCompleted();
            success &= isReady;

            String groupId = value.getGroupId();

            logger.log("  " + entry.getKey() + " -> " + value.getCacheFileName() + " status = " + isReady + ",size = " + value.getDownloadedLength() + ",downloadProgress = " + value.getDownloadProgress() + " ,groupId = " + groupId);
        }

        return success;
    }

    /**
     * Applies the findMatching rule (same tag, group id and cache file name, with null-tolerant
     * comparison) and also evicts the match. A stored entry under the tag that does not match is
     * kept, and null is returned.
     */
    public SongResourceDownloadRequest removeMatching(SongResourceDownloadRequest request) {
        if (request == null) return null;
        Object tag = request.getRequestTag();
        SongResourceDownloadRequest exist = requestMap.get(tag);
        if (exist != null && TextUtils.equals(exist.getGroupId(), request.getGroupId())
                && TextUtils.equals(exist.getCacheFileName(), request.getCacheFileName())) {
            requestMap.remove(tag);
            return exist;
        }
        return null;
    }

    public SongResourceDownloadRequest findMatching(SongResourceDownloadRequest request) {
        if (request == null) return null;
        Object tag = request.getRequestTag();
        SongResourceDownloadRequest exist = requestMap.get(tag);
        if (exist != null && TextUtils.equals(exist.getGroupId(), request.getGroupId())
                && TextUtils.equals(exist.getCacheFileName(), request.getCacheFileName())) {
            return exist;
        }
        return null;
    }

    /**
     * Overwrites any request already stored under the same tag without cancelling it; obtainCached
     * is the path that cancels conflicting requests.
     */
    public void put(SongResourceDownloadRequest request) {
        Object tag = request.getRequestTag();
        requestMap.put(tag, request);
    }
}
