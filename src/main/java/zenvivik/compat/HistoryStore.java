package zenvivik.compat;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.beans.KSingleSongRecord;
import com.fenvevia.karaoke.beans.KSingleSongRecord_;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * The singing history ("records") in the KSingleSongRecord box: one row per user and song, the
 * song kept as JSON, newest first. Storage failures are logged and passed to handleBoxException,
 * never thrown to the caller.
 */
public class HistoryStore {
    private static final String TAG = "HistoryStore";

    public static Box<KSingleSongRecord> getBox() {
        return BoxManager.getInstance().getBoxStore().boxFor(KSingleSongRecord.class);
    }

    /**
     * Adds the songs the user has sung as the user's newest records; a song already there moves to
     * the top. Marks the records changed since their last upload (key_k_songs_db_changed, which
     * KSongsRecordManager uploads on at the next sign-in or token refresh and RecordSyncCallback
     * clears).
     */
    public static void addSongs(String userId, List<KgSongInfo> songs) {
        if (store(userId, songs)) {
            SPUtils.getInstance().put("key_k_songs_db_changed", true);
        }
    }

    /**
     * Stores a list given newest first (as the server sends it), keeping that order; records that
     * come from the server are not changes to upload.
     */
    public static void saveSongs(String userId, List<KgSongInfo> songs) {
        if (CollectionUtils.isEmpty(songs)) {
            return;
        }
        List<KgSongInfo> oldestFirst = new ArrayList<>(songs);
        java.util.Collections.reverse(oldestFirst);
        store(userId, oldestFirst);
    }

    /** Stores the songs as the user's newest records, in order; false when nothing was stored. */
    private static boolean store(String userId, List<KgSongInfo> songs) {
        if (TextUtils.isEmpty(userId) || CollectionUtils.isEmpty(songs)) {
            Logger3.debug(TAG, " addSongs error, userId or songs is empty.");
            return false;
        }
        try {
            for (KgSongInfo song : songs) {
                if (song == null || TextUtils.isEmpty(song.getSong_id())) {
                    continue;
                }
                getBox().remove(findRecords(userId, song.getSong_id()));
                getBox().put(new KSingleSongRecord(userId, song.getSong_id(), GsonUtils.toJson(song)));
            }
            return true;
        } catch (Throwable e) {
            Logger3.debug(TAG, " addSongs throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            return false;
        }
    }

    /** Replaces the user's records by the given list (newest first). */
    public static void updateHistory(String userId, List<KSingSongBean> songs) {
        try {
            getBox().remove(userQuery(userId).find());
        } catch (Throwable e) {
            Logger3.debug(TAG, " updateHistory throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            return;
        }
        List<KgSongInfo> infos = new ArrayList<>();
        if (songs != null) {
            for (KSingSongBean song : songs) {
                infos.add(song.getSongInfoBean());
            }
        }
        saveSongs(userId, infos);
    }

    public static void deleteRecords(String userId, List<KSingSongBean> songs) {
        if (songs == null) {
            return;
        }
        try {
            for (KSingSongBean song : songs) {
                KgSongInfo info = song.getSongInfoBean();
                if (info != null) {
                    getBox().remove(findRecords(userId, info.getSong_id()));
                }
            }
        } catch (Throwable e) {
            Logger3.debug(TAG, " deleteRecords throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    /** Removes the records of every user. */
    public static void deleteAll() {
        try {
            getBox().removeAll();
        } catch (Throwable e) {
            Logger3.debug(TAG, " deleteAll throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static void clearCache() {
        deleteAll();
    }

    /** The current user's songs, newest first; empty without a user or on failure. */
    public static List<KgSongInfo> queryRecordSongs() {
        List<KgSongInfo> songs = new ArrayList<>();
        for (KSingleSongRecord record : queryRecords()) {
            songs.add(GsonUtils.fromJson(record.getSongInfo(), KgSongInfo.class));
        }
        return songs;
    }

    public static List<KgSongInfo> queryAllRecords() {
        return queryRecordSongs();
    }

    public static List<KgSongInfo> getCachedSongs() {
        return queryRecordSongs();
    }

    /** The current user's song ids, newest first. */
    public static List<String> getLocalSongs() {
        List<String> ids = new ArrayList<>();
        for (KSingleSongRecord record : queryRecords()) {
            ids.add(record.getSongId());
        }
        return ids;
    }

    /** Null when no user is signed in or the query fails, so observers must check for null. */
    public static ObjectBoxLiveData<KSingleSongRecord> getRecordLiveData() {
        String userId = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        try {
            return new ObjectBoxLiveData<>(userQuery(userId));
        } catch (Exception e) {
            Logger3.log(" ObjectBoxLiveData:getRecordLiveData:error:" + e);
            BoxManager.getInstance().handleBoxException(e);
            return null;
        }
    }

    private static List<KSingleSongRecord> queryRecords() {
        String userId = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<>();
        }
        try {
            return userQuery(userId).find();
        } catch (Throwable e) {
            Logger3.debug(TAG, " queryRecords throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            return new ArrayList<>();
        }
    }

    private static Query<KSingleSongRecord> userQuery(String userId) {
        return getBox().query().equal(KSingleSongRecord_.userId, userId).orderDesc(KSingleSongRecord_.id).build();
    }

    private static List<KSingleSongRecord> findRecords(String userId, String songId) {
        return getBox().query().equal(KSingleSongRecord_.userId, userId).equal(KSingleSongRecord_.songId, songId).build().find();
    }
}
