/*
 * Receives the server sync result for a MusicRecordViewModel: success goes to handleResult with
 * types 0 and 3, and a network-looking failure falls back to the local database instead of the
 * error state.
 */
package com.fenvevia.karaoke.fragment;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

import zenvivik.compat.ToastUtils;
import zenvivik.compat.HistoryStore;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.ResultCallback;
import zenvivik.compat.Logger3;
import zenvivik.compat.AppExecutors;

public class SyncCallback implements ResultCallback<List<KgSongInfo>> {

    public final MusicRecordViewModel viewModel;

    public SyncCallback(MusicRecordViewModel musicRecordViewModel) {
        this.viewModel = musicRecordViewModel;
    }

    @Override
    public void onSuccess(List<KgSongInfo> result) {
        MusicRecordViewModel.relayHandleResult(viewModel, result, 0, 3);
    }

    @Override
    public void onError(Throwable error) {
        String errorMessage = error.getMessage();
        Logger3.debug(viewModel.tag2, " syncSongsData onFail " + errorMessage);
        // A message containing any listed connection, timeout or HTTP 500 text shows the offline
        // toast and reloads local records on the single executor; any other message, or none, goes
        // to handleError.
        if (errorMessage != null && (errorMessage.contains("Failed to connect") || errorMessage.contains("failed to connect")
                || errorMessage.contains("无网络") || errorMessage.contains("Unable to resolve host")
                || errorMessage.contains("超时") || errorMessage.contains("NET_UNAVAILABLE")
                || errorMessage.contains("网络不可得") || errorMessage.contains("网络不可用") || errorMessage.contains("timeout")
                || (errorMessage.contains("HTTP 500")))) {
            ToastUtils.show(Utils.getApp(), TextEllipsisUtils.getString(R.string.k_dev_00083), 1);
            //读取数据库中播放历史数据
            AppExecutors.getInstance().getSingleExecutor().execute(SyncCallback.this::loadLocalSongs);
        } else {
            MusicRecordViewModel.relayHandleError(viewModel, error);
        }
    }

    /**
     * Runs on the single executor; parseSongsFromDb then moves the list to the main executor.
     */
    private void loadLocalSongs() {
        List<KgSongInfo> songInfoBeans = HistoryStore.queryRecordSongs();
        Logger3.debug(viewModel.tag2, " handleError songInfoBeans = " + songInfoBeans.size());
        MusicRecordViewModel.relayParseSongs(viewModel, songInfoBeans);
    }
}
