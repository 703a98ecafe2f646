package com.lordaren.ktv.api;

/**
 * Defaults that SongInfoModel.Builder applies to every new song.
 */
public interface IDefaultSongSettingProvider {
    boolean isEnableOfflineDownload();

    boolean isEnableMV();

    boolean ensureSongUrlNotUrl();
}
