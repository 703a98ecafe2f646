/*
 * Final stage of a voice singer search. It decodes the songs returned for the chosen singer and
 * puts at most five of them at the head of the play list, which starts playback. It then replies
 * through the listener held by its parent.
 */
package com.fenvevia.karaoke.autoVoice;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.SongBySingerResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;

public class SingerSongsCallback implements BaseViewModel.ResultCallback<JsonObject> {
    public final SingerSearchCallback parent;

    public SingerSongsCallback(SingerSearchCallback singerSearchCallback) {
        parent = singerSearchCallback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger3.info(parent.outer.TAG, "get_songs_by_singer onFailed throwable.getMessage() = " + throwable.getMessage());
        parent.outer.setAutoVoiceResult(parent.action, 1);
    }

    @Override
    public void onSuccess(JsonObject result) {
        Logger3.info(parent.outer.TAG, "get_songs_by_singer onSucceed = " + result);
        SongBySingerResult songBySingerResult = new Gson().fromJson(result, SongBySingerResult.class);
        // A count of the songs in this page (at most the 20 requested), not a server-side total.
        int totalNum = songBySingerResult.data.songs.size();
        if (totalNum == 0) {
            parent.outer.setAutoVoiceResult(parent.action, 7);
        } else {
            //搜索歌手时自动点前 5 首歌，不足 5 首则全部点
            if (totalNum < 5) {
                parent.outer.insertPlaylistAndPlay(songBySingerResult.data.songs);
            } else {
                // With 20 songs only the first 5 are queued; with 3 songs all 3 are queued by the
                // branch above.
                parent.outer.insertPlaylistAndPlay(songBySingerResult.data.songs.subList(0, 5));
            }
            // Sets the same score level songSearch uses after playing a hit, then replies 0.
            MvPlayConsole.getInstance().setScoreLevel(2);
            parent.outer.setAutoVoiceResult(parent.action, 0);
        }
    }
}
