/*
 * Supplies default song settings: offline download follows the host offline-play switch, MV
 * follows the media properties, and the song-URL check always answers true.
 */
package com.lordaren.ktv.common.util

import com.lordaren.ktv.api.IDefaultSongSettingProvider
import privinix.support.video.MediaProperties

class SongSettingProviderImpl : IDefaultSongSettingProvider {
    override fun isEnableOfflineDownload(): Boolean {
        return HostConfigStore.isOfflinePlayEnabled()
    }

    override fun isEnableMV(): Boolean {
        return MediaProperties.getInstance().isOpenMv
    }

    override fun ensureSongUrlNotUrl(): Boolean {
        return true
    }
}
