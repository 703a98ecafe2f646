package com.lordaren.ktv.setting

import com.lordaren.ktv.network.core.SDKToken
import com.tencent.karaoke.download.cache.DownloadCacheManager
import com.tencent.karaoke.download.group.SongResDownService
import java.io.File

/**
 * The SDK actions the developer settings page runs: login token, caches, downloaded songs.
 */
object KtvEngine {
    val playManager = PlayManager()

    /** Forgets the stored login (tokens, open id, login kind). */
    fun clearLoginToken() {
        SDKToken.clear()
    }

    /** Deletes every cached song resource, the kept ones included (on the SDK's task thread). */
    fun clearCache() {
        DownloadCacheManager.getInstance().trimSpace(true)
    }

    class PlayManager {
        /** Deletes the cached resources of the count most recently downloaded songs. */
        fun deleteAllDownloadedFile(count: Int) {
            val groups = File(SongResDownService.getSharedInstance().cacheDir).listFiles { file -> file.isDirectory }
                ?: return
            groups.sortedByDescending { it.lastModified() }
                .take(count)
                .forEach { DownloadCacheManager.getInstance().deleteCacheByGroupId(it.name) }
        }
    }
}
