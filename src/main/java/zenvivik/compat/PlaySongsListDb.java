/*
 * Persists a per-user play list in an ObjectBox box of PlaySongInfoBean rows. Each row holds a
 * user id, a song id and the song serialised to JSON with Gson. Reads filter by the current
 * account's user id and parse the JSON back to KgSongInfo; insertSongList empties the box and
 * re-inserts through insertSong. All methods except getSongBox catch failures, log them and pass
 * them to BoxManager.handleBoxException.
 */
package zenvivik.compat;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvevia.karaoke.beans.PlaySongInfoBean;
import com.fenvevia.karaoke.beans.PlaySongInfoBean_;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class PlaySongsListDb {
    public static void clearAll() {
        try {
            // Removes the rows of every user, not only those of the current one.
            getSongBox().removeAll();
        } catch (Throwable e) {
            Logger3.d("PlaySongsListDB", " deleteAll throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    /**
     * Returns the stored songs of the current user, or an empty list.
     */
    public static List<KgSongInfo> getSongList() {
        try {
            String userId = AccountManager.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                return new ArrayList<KgSongInfo>();
            }
            List<PlaySongInfoBean> songList = getSongBox().query().equal(PlaySongInfoBean_.userId, userId).build().find();
            if (CollectionUtils.isNotEmpty(songList)) {
                List<KgSongInfo> list = new ArrayList<KgSongInfo>();
                for (PlaySongInfoBean playSong : songList) {
                    // Any exception while parsing lands in the catch below, so the caller then
                    // gets an empty list.
                    KgSongInfo songInfo = GsonUtils.fromJson(playSong.getSongInfo(), KgSongInfo.class);
                    list.add(songInfo);
                }
                return list;
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error propagates, unlike in the other methods.
            Logger3.d("PlaySongsListDB", " getAllSongIdListOrderDown exception = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
        return new ArrayList<KgSongInfo>();
    }

    public static Box<PlaySongInfoBean> getSongBox() {
        return BoxManager.getInstance().getBoxStore().boxFor(PlaySongInfoBean.class);
    }

    /**
     * Stores the song for the user unless that user already has it.
     */
    public static void insertSong(String userId, String songId, String songInfo) {
        try {
            if (TextUtils.isEmpty(songId) || TextUtils.isEmpty(userId)) {
                Logger3.d("PlaySongsListDB", " insert error, userId or songId is empty.");
                return;
            }
            if (TextUtils.isEmpty(songId)) {
                Logger3.d("PlaySongsListDB", " insert error, songId is empty.");
                return;
            }
            // Duplicates are detected per pair of song id and user id, so the same song can be
            // stored once for each user.
            PlaySongInfoBean playSongInfoBean = getSongBox().query().equal(PlaySongInfoBean_.mid, songId).equal(PlaySongInfoBean_.userId, userId).build().findUnique();

            if (playSongInfoBean == null) {
                getSongBox().put(new PlaySongInfoBean(userId, songId, songInfo));
            }
        } catch (Throwable e) {
            Logger3.d("PlaySongsListDB", " insert throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    /**
     * Replaces all stored songs with the given list.
     */
    public static void insertSongList(List<KgSongInfo> list) {
        try {
            // clearAll handles its own failures, so inserting continues even if clearing failed.
            clearAll();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            for (KgSongInfo songInfo : list) {
                // The user id is read for every song; if it is empty, insertSong logs and stores
                // nothing, and a song id repeated in the list is stored once.
                insertSong(AccountManager.getInstance().getUserId(), songInfo.getSong_id(), GsonUtils.toJson(songInfo));
            }
        } catch (Throwable e) {
            Logger3.d("PlaySongsListDB", " insertList throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }
}
