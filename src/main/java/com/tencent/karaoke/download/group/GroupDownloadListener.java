package com.tencent.karaoke.download.group;

import com.tencent.karaoke.download.model.QuicklyPlayInfo;
import com.lordaren.ktv.audio.model.SongInfoModel;

/**
 * Events of one song's RequestGroup, delivered on the SongResDownService looper.
 */
public interface GroupDownloadListener {
    void onDownloadProgress(RequestGroup group, int progress);

    void onDownloadFailed(RequestGroup group, int errorCode, String message);

    /**
     * Enough of every resource is there to start playing; isQuicklyPlay while not all is there.
     */
    void onReachedStartPlay(RequestGroup group, SongInfoModel song, QuicklyPlayInfo info, boolean isQuicklyPlay);

    void onDownloadOffline(RequestGroup group, boolean isPreload);

    void onAllAudioFinished(RequestGroup group, SongInfoModel song);

    void onAllResourcesFinished(RequestGroup group, SongInfoModel song);
}
