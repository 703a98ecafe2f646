/*
 * Process-wide cache of up to 20 SongInfoObject entries keyed by string, with the least recently
 * used entry evicted first. putCache stamps the entry's cache time. Lookups by key, or by a
 * request's resourceId, reject entries older than their expiry. Lookups by resource also reject a
 * cached object whose play options differ from the request.
 */
package com.lordaren.ktv.player

import android.os.SystemClock
import android.util.LruCache
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.log.KLog

object SongInfoCache {

    private val TAG = "KtvPlayer"

    private val cache: LruCache<String, SongInfoObject?> = LruCache<String, SongInfoObject?>(20)

    private fun isSameSongInfo(songInfo: SongInfoObject?, old: SongInfoObject?): Boolean {
        if (songInfo == null && old == null) {
            return true
        }
        if (songInfo == null || old == null) {
            return false
        }
        // True only when all fourteen listed fields are equal. A difference in any one, such as
        // accQuality, counts as a miss, so the same resourceId requested with other options is not
        // reused.
        return !((songInfo.appOnly != old.appOnly)
                || (songInfo.accQuality != old.accQuality)
                || (songInfo.oriQuality != old.oriQuality)
                || (songInfo.videoQuality != old.videoQuality)
                || (songInfo.isSkipQuerySong != old.isSkipQuerySong)
                || (songInfo.isEnableMV != old.isEnableMV)
                || (songInfo.isOfflineDownload != old.isOfflineDownload)
                || (songInfo.isOfflinePlay != old.isOfflinePlay)
                || (songInfo.isOnlyQueryMiniInfo != old.isOnlyQueryMiniInfo)
                || (songInfo.isQueryPublicSong != old.isQueryPublicSong)
                || (songInfo.songType != old.songType)
                || (songInfo.mid != old.mid)
                || (songInfo.offlinePlayBackupMVFilePath != old.offlinePlayBackupMVFilePath)
                || (songInfo.onlinePlayBackupMVFilePath != old.onlinePlayBackupMVFilePath))
    }

    private fun isExpired(songInfo: SongInfoObject?): Boolean {
        if (songInfo == null) {
            return true
        }
        // Replayed entries last two minutes and others five, measured on the uptime clock from
        // lastCacheTime. For example, an entry stored at 10,000 ms that was not replayed is
        // expired once uptime passes 310,000 ms.
        val expire: Long = if (songInfo.isReplayed) 120000L else 300000L
        return SystemClock.uptimeMillis() - songInfo.lastCacheTime > expire
    }

    fun isValidKey(key: String?): Boolean {
        if (key == null || key.isEmpty()) {
            return false
        }
        return true
    }

    fun getCachedByResource(songInfo: SongInfoObject?): SongInfoObject? {
        val key = songInfo?.resourceId
        if (key == null || key.isEmpty()) {
            return null
        }
        val value = cache[key]
        if (value == null || isExpired(value)) {
            return null
        }
        if (!isSameSongInfo(songInfo, value)) {
            return null
        }
        return value
    }

    fun getCachedByKey(key: String?): SongInfoObject? {
        if (key == null || key.isEmpty()) {
            return null
        }
        // Unlike getCachedByResource, no field comparison is done: any unexpired entry under the
        // key is returned.
        val value = cache[key]
        if (value == null || isExpired(value)) {
            return null
        }
        return value
    }

    fun putCache(key: String?, songInfo: SongInfoObject?) {
        if (key == null || key.isEmpty()) {
            return
        }
        // The timestamp is updated on each put, so storing the same object again restarts its
        // expiry.
        songInfo?.updateLastCacheTime()
        cache.put(key, songInfo)
    }

    fun getFreshCache(songInfo: SongInfoObject?): SongInfoObject? {
        val key = songInfo?.resourceId
        if (key == null || key.isEmpty()) {
            return null
        }
        val value = cache[key]
        // Measured from createCacheTime instead of lastCacheTime, with a fixed two-minute limit
        // whether or not the entry was replayed. At exactly 120,000 ms the entry already counts as
        // stale.
        if (value == null || SystemClock.uptimeMillis() - value.createCacheTime >= 120000L) {
            return null
        }
        if (!isSameSongInfo(songInfo, value)) {
            return null
        }
        return value
    }

    fun removeCache(key: String?) {
        if (key == null || key.isEmpty()) {
            return
        }
        KLog.info(TAG, "remove cache $key")
        // Removing a key that is not cached has no effect.
        cache.remove(key)
    }
}
