/*
 * Keeps each user's collected songs in an ObjectBox box of CollectSongInfoBean rows, each keyed by
 * song id (mid) and userId and holding the song as JSON made by GsonUtils. Inserts add a row only
 * when that user and song pair has none yet. Reads take the current account's user id, read the
 * rows newest id first, and turn the JSON back into KgSongInfo. Box errors are never thrown to
 * callers: they are logged and handed to BoxManager.handleBoxException, and the read methods then
 * return an empty list or null.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvevia.karaoke.beans.CollectSongInfoBean;
import com.fenvevia.karaoke.beans.CollectSongInfoBean_;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

public class CollectSongsDb {
    private static final String TAG = "CollectSongsDB";

    /**
     * The box is fetched from BoxManager's shared BoxStore on every call; this class caches
     * nothing.
     */
    public static Box<CollectSongInfoBean> getBox() {
        return BoxManager.getInstance().getBoxStore().boxFor(CollectSongInfoBean.class);
    }

    public static void deleteAll() {
        try {
            getBox().removeAll();
        } catch (Throwable e) {
            Logger3.debug(TAG, " deleteAll throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    /**
     * The query has no userId condition, so the song's rows are removed for all users; an empty
     * match removes nothing.
     */
    public static void deleteSongId(String songId) {
        try {
            Query<CollectSongInfoBean> query = getBox().query().equal(CollectSongInfoBean_.mid, songId).build();
            List<CollectSongInfoBean> songList = query.find();
            if (CollectionUtils.isNotEmpty(songList)) {
                getBox().remove(songList);
            }
        } catch (Exception e) {
            Logger3.debug(TAG, " deleteSongId songId exception = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static void deleteSongIdList(List<KgSongInfo> songIdList) {
        if (CollectionUtils.isEmpty(songIdList)) {
            Logger3.debug(TAG, " deleteSongIdList error, songIdList is empty.");
            return;
        }
        // deleteSongId catches its own box errors, so removeFavorite is still called for every
        // element even when a delete fails.
        for (KgSongInfo songId : songIdList) {
            deleteSongId(songId.getSong_id());
            MvPlayConsole.getInstance().removeFavorite(songId);
        }
    }

    public static void insertSong(String userId, String songId, String songInfo) {
        try {
            // A null or empty id stops the insert before any query runs.
            if (TextUtils.isEmpty(songId) || TextUtils.isEmpty(userId)) {
                Logger3.debug(TAG, " insert error, songId or userId is empty.");
                return;
            }
            Query<CollectSongInfoBean> query = getBox().query().equal(CollectSongInfoBean_.mid, songId).equal(CollectSongInfoBean_.userId, userId).build();
            // If more than one row already matches, ObjectBox's findUnique throws; the catch below
            // handles it and nothing is inserted.
            CollectSongInfoBean songInfoBean = query.findUnique();
            if (songInfoBean == null) {
                getBox().put(new CollectSongInfoBean(userId, songId, songInfo));
            }
        } catch (Throwable e) {
            Logger3.debug(TAG, " insert throwable = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
        }
    }

    public static void insertSongList(String userId, List<KgSongInfo> songIdList) {
        if (CollectionUtils.isEmpty(songIdList)) {
            Logger3.debug(TAG, " insertList error, songIdList is empty.");
        } else {
            // The inserts run later on the main thread, so the rows are not yet stored when this
            // method returns, and the list is read only when the posted task runs.
            new Handler(Looper.getMainLooper()).post(() -> insertSongsOnCurrentThread(songIdList, userId));
        }
    }

    public static void insertSongsOnCurrentThread(List<KgSongInfo> songIdList, String userId) {
        // Elements are put from last to first. If ids grow in put order, [A, B, C] is stored as C,
        // B, A, and the descending id order in queryAllCollectionList reads it back as A, B, C.
        for (int i = songIdList.size() - 1; i >= 0; i--) {
            KgSongInfo songInfo = songIdList.get(i);
            insertSong(userId, songInfo.getSong_id(), GsonUtils.toJson(songInfo));
        }
    }

    public static List<KgSongInfo> queryAllCollectionList() {
        String userId = AccountManager.getInstance().getUserId();
        // With no logged-in user id, an empty list is returned and no query runs.
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList();
        }
        try {
            // Only the current user's rows, highest id first; each stored JSON string becomes one
            // KgSongInfo in that order.
            Query<CollectSongInfoBean> query = getBox().query().orderDesc(CollectSongInfoBean_.id).equal(CollectSongInfoBean_.userId, userId).build();
            List<CollectSongInfoBean> songInfoBeans = query.find();
            if (CollectionUtils.isNotEmpty(songInfoBeans)) {
                List<KgSongInfo> infoList = new ArrayList<>();
                for (CollectSongInfoBean item : songInfoBeans) {
                    infoList.add(GsonUtils.fromJson(item.getSongInfo(), KgSongInfo.class));
                }
                return infoList;
            }
            return new ArrayList();
        } catch (Exception e) {
            Logger3.debug(TAG, " queryAllCollectionList exception = " + e.getMessage());
            BoxManager.getInstance().handleBoxException(e);
            return new ArrayList();
        }
    }

    public static ObjectBoxLiveData<CollectSongInfoBean> getCollectLiveData() {
        String userId = AccountManager.getInstance().getUserId();
        // Callers must handle null, which is returned both when no user id is set and when
        // building the query fails.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        try {
            Query<CollectSongInfoBean> query = getBox().query().equal(CollectSongInfoBean_.userId, userId).orderDesc(CollectSongInfoBean_.id).build();
            // The LiveData is built on this user-filtered query, so it covers only the account
            // that was current at call time.
            return new ObjectBoxLiveData<>(query);
        } catch (Exception e) {
            Logger3.log(" ObjectBoxLiveData:getSongIdListOrderDown:error:" + e);
            BoxManager.getInstance().handleBoxException(e);
            return null;
        }
    }
}
