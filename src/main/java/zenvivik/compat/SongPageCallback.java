/*
 * Handles one page of the user's favorite songs: each non-empty result is added to
 * AccountManager.songList and CollectSongsDb, a full page of 20 triggers the next request, and a
 * short or empty page ends the chain by handing the list to MvPlayConsole on the main thread. Page
 * handling runs on AppExecutors' single executor; a failure publishes whatever was gathered so
 * far.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.CollectionUtils;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

public class SongPageCallback implements ResultCallback<List<KgSongInfo>> {
    public final int page;

    public SongPageCallback(int i2) {
        this.page = i2;
    }

    @Override
    public void onFailure(Throwable th) {
        new Handler(Looper.getMainLooper()).post(() -> {
            saveSongs();
        });
    }

    @Override
    public void onSuccess(List<KgSongInfo> resultData) {
        AppExecutors.getInstance().getSingleExecutor().execute(() -> {
            handleSongPage(page, resultData);
        });
    }

    public static void saveSongsAfterLoad() {
        MvPlayConsole.getInstance().setFavoriteList(AccountManager.songList);
    }

    public static void saveSongs() {
        MvPlayConsole.getInstance().setFavoriteList(AccountManager.songList);
    }

    public static void handleSongPage(int page, List resultData) {
        // Page 1 wipes the stored favorites before the new ones are inserted.
        if (page == 1) {
            CollectSongsDb.deleteAll();
        }
        AccountManager.songList.addAll(resultData);
        if (CollectionUtils.isNotEmpty(resultData)) {
            CollectSongsDb.insertSongList(AccountManager.getInstance().getUserId(), resultData);
            // 满页时继续请求下一页
            if (resultData.size() == 20) {
                AccountManager.fetchSongs(page + 1);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    saveSongsAfterLoad();
                });
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                saveSongsAfterLoad();
            });
        }
    }
}
