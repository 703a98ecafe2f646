/*
 * Backs the collected-songs list screen. It holds an observable list of song rows, each bound to
 * item_collection_song with this view model as an extra. The list is filled page by page from
 * CollectionManager, falls back to the local CollectSongsDb on network-like errors, and later
 * changes are merged in by song id. Row commands either toggle a row's check in edit mode or
 * forward to SongActions. Collect, uncollect and batch delete go through CollectionManager on
 * standalone devices and through CrossDeviceUtil otherwise, and each success is mirrored into
 * MvPlayConsole's favourites on the main looper. initCommands must have run first, because it
 * creates songs, editMode and most of the events that everything else dereferences.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.view.AppBarStateChangeListener;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.AppExecutors;
import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CollectSongsDb;
import zenvivik.compat.CollectionManager;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ResultCallback;
import zenvivik.compat.SongActions;
import zenvivik.compat.Task;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.ToastUtils;
import zenvivik.compat.UiStyleHelper;

public class MyCollectionViewModel extends BaseViewModel {
    public SingleLiveEvent<Boolean> stateEvent;
    public ObservableList<KSingSongBean> songs;

    public String tag3 = getClass().getSimpleName();

    public ObservableFloat alpha = new ObservableFloat(1f);
    public ObservableField<AppBarStateChangeListener.State> appBarState;
    public SingleLiveEvent dismissEvent;
    public SingleLiveEvent<Integer> songCountEvent;
    public SingleLiveEvent<Integer> checkedCountEvent;
    /**
     * Mirrors the last count sent on checkedCountEvent, and is set in the same places so the two
     * stay equal.
     */
    public int checkedCount;
    /**
     * While true, row taps toggle the row's check instead of opening the song, and
     * refreshListOnChange skips merging.
     */
    public ObservableBoolean editMode;
    public SingleLiveEvent editEvent;

    /**
     * Only stateEvent and appBarState are built here; songs, editMode and the remaining events
     * stay null until initCommands runs.
     */
    public MyCollectionViewModel() {
        stateEvent = new SingleLiveEvent<>();
        appBarState = new ObservableField<>(AppBarStateChangeListener.State.EXPANDED);
    }

    /**
     * Every row uses the same layout and receives this view model as its viewModel variable, which
     * is how row views reach the commands below.
     */
    public final OnItemBind<KSingSongBean> itemBinding = this::bindItem;

    private void bindItem(ItemBinding itemBinding, int position, KSingSongBean item) {
        itemBinding.set(BR.item, R.layout.item_collection_song);
        itemBinding.bindExtra(BR.viewModel, this);
    }

    //关闭
    public CallbackHolder closeCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            dismissEvent.clearValue();
        }
    });

    public CallbackHolder batchCommand = new CallbackHolder<>(new Task() {
        @Override
        public void call() {
            editEvent.clearValue();
        }
    });

    public CallbackHolder<KSingSongBean> itemClickCommand = new CallbackHolder<>(new Callback3<KSingSongBean>() {

        @Override
        public void call(KSingSongBean bean) {
            Logger3.debug("itemClickCommand call");
            // In edit mode the tap goes through musicCheckCommand, so it flips this row's check
            // and recounts, exactly as a check tap does.
            if (editMode.get()) {
                musicCheckCommand.invokeWithValue(bean);
            } else {
                SongActions.clickCardView(bean.getSongInfoBean());
            }
        }
    });

    public CallbackHolder<KSingSongBean> itemLongClickCommand = new CallbackHolder<>(new Callback3<KSingSongBean>() {
        @Override
        public void call(KSingSongBean bean) {
            // A long press enters edit mode with this row checked, and recounts the checked rows.
            bean.setChecked(true);
            editMode.set(true);
            recountChecked();
        }
    });

    /**
     * Takes the song info rather than the row bean, so the row binding must pass getSongInfoBean()
     * to it; the same applies to itemSingCommand.
     */
    public CallbackHolder<KgSongInfo> itemTopCommand = new CallbackHolder<>(this::onItemTopClick);

    private void onItemTopClick(KgSongInfo p) {
        Logger3.info(tag3, "itemTopClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickAddView(p);
    }

    public CallbackHolder<KgSongInfo> itemSingCommand = new CallbackHolder<>(this::onItemSingClick);

    private void onItemSingClick(KgSongInfo p) {
        Logger3.info(tag3, "itemSingClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickPlayView(p);
    }

    /**
     * Reads MvPlayConsole's current play list and, for each row whose song
     * FloatLyricHelper.containsSong does not find there, fires the same SongActions.clickCardView
     * a plain tap uses. The toast is shown whether or not any row matched.
     */
    public void removeUncollectedSongs() {
        List<KgSongInfo> kgSongInfos = MvPlayConsole.getInstance().getPlayList().getValue();
        for (KSingSongBean song : songs) {
            if (!FloatLyricHelper.containsSong(kgSongInfos, song.getSongInfoBean())) {
                SongActions.clickCardView(song.getSongInfoBean());
            }
        }
        ToastUtils.show(Utils.getApp() , Utils.getApp().getString(R.string.toast_setlist_empty_check), 1);
    }

    public CallbackHolder<KSingSongBean> collectCommand = new CallbackHolder<>(new Callback3<KSingSongBean>() {

        @Override
        public void call(KSingSongBean p) {
            Logger3.info(tag3, "collectCommand call");
            // On non-standalone devices the change is handed to CrossDeviceUtil with the inverted
            // flag: a collected row sends false, an uncollected one sends true. The bean and the
            // list are left untouched here.
            if (!UiStyleHelper.isStandaloneDeviceType()) {
                CrossDeviceUtil.notifyFavoriteSong(Collections.singletonList(p), !p.isCollected());
                return;
            }
            if (p.isCollected()) {
                // On success the bean is marked uncollected, the shared favourites are updated,
                // and the row is dropped 200 ms later. On failure a toast is shown and nothing
                // else changes.
                CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(CollectionUtils.newArrayList(p.getSongInfoBean()), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        p.setCollected(false);
                        // Both runnables go to the main looper on whatever thread the callback
                        // arrives on, so the favourites update is queued before the delayed row
                        // removal.
                        new Handler(Looper.getMainLooper()).post(() -> MvPlayConsole.getInstance().removeFavoriteById(p.getSongInfoBean().getSong_id()));
                        new Handler(Looper.getMainLooper()).postDelayed(() -> removeSongFromList(p), 200L);
                    }

                    @Override
                    public void onFailure(Throwable err) {
                        ToastUtils.show(Utils.getApp() , TextEllipsisUtils.getString(R.string.server_error_network_fail), 1);
                    }
                });
            } else {
                // Collecting keeps the row where it is; only the bean's flag and MvPlayConsole's
                // favourites change.
                CollectionManager.getInstance().addCollectIfNeedRefreshToken(CollectionUtils.newArrayList(p.getSongInfoBean()), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        p.setCollected(true);
                        new Handler(Looper.getMainLooper()).post(() -> MvPlayConsole.getInstance().addFavorite(p.getSongInfoBean(), false));
                    }

                    @Override
                    public void onFailure(Throwable err) {
                        ToastUtils.show(Utils.getApp() , TextEllipsisUtils.getString(R.string.server_error_network_fail), 1);
                    }
                });
            }
        }
    });

    /**
     * Runs on the main thread after a delay, and posts values rather than setting them. An emptied list
     * posts no-data type 3, the same empty code used elsewhere.
     */
    private void removeSongFromList(KSingSongBean songBean) {
        songs.remove(songBean);
        if (CollectionUtils.isEmpty(songs)) {
            getNoDataErrorType().postValue(3);
        }
        // The size is posted even when the list just emptied, so observers receive 0 along with
        // type 3.
        songCountEvent.postValue(songs.size());
    }

    public CallbackHolder<KSingSongBean> musicCheckCommand = new CallbackHolder<>(new Callback3<KSingSongBean>() {

        @Override
        public void call(KSingSongBean p) {
            Logger3.info(tag3, "musicCheckCommand call");
            // Flipping and then rescanning the whole list keeps the count consistent even if a
            // row's state was changed elsewhere.
            p.setChecked(!p.isChecked());
            recountChecked();
        }
    });

    /**
     * Counts by a full scan instead of adjusting by one, so it cannot drift from the rows. For
     * example, 3 checked rows out of 5 give 3. It uses setValue, where most updates in this class
     * use postValue.
     */
    private void recountChecked() {
        int count = 0;
        for (KSingSongBean song : songs) {
            if (song.isChecked()) {
                count++;
            }
        }
        checkedCountEvent.setValue(count);
        checkedCount = count;
    }

    /**
     * Gathers checked rows in list order into two parallel lists: the row beans and their song
     * infos.
     */
    public void deleteSelectedSongs() {
        List<KgSongInfo> kgSongInfos = new ArrayList<>();
        List<KSingSongBean> songBeans = new ArrayList<>();
        for (KSingSongBean song : songs) {
            if (song.isChecked()) {
                songBeans.add(song);
                kgSongInfos.add(song.getSongInfoBean());
            }
        }
        // On non-standalone devices the count and checks are reset and edit mode is left at once,
        // while the rows stay in the list. CrossDeviceUtil receives the row beans, not the song
        // infos.
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            checkedCount = 0;
            checkedCountEvent.postValue(checkedCount);
            clearCheckState();
            CrossDeviceUtil.notifyFavoriteSong(songBeans, false);
            return;
        }
        // If the call fails, only a toast appears: the rows stay checked and edit mode stays on,
        // so the user can retry.
        CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(kgSongInfos, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Each removed song's favourite entry is dropped separately on the main looper,
                // keyed by song id.
                for (KSingSongBean song : songBeans) {
                    songs.remove(song);
                    new Handler(Looper.getMainLooper()).post(() -> MvPlayConsole.getInstance().removeFavoriteById(song.getSongInfoBean().getSong_id()));
                }
                ToastUtils.show(Utils.getApp() ,getStringById(R.string.toast_remove_from_setlist), 1);
                checkedCount = 0;
                checkedCountEvent.postValue(checkedCount);
                // For example, 5 rows with 2 deleted post 3; if all 5 are deleted, 0 is posted and
                // the no-data type becomes 3.
                songCountEvent.postValue(songs.size());
                if (CollectionUtils.isEmpty(songs)) {
                    getNoDataErrorType().postValue(3);
                }
                clearCheckState();
            }

            @Override
            public void onFailure(Throwable err) {
                ToastUtils.show(Utils.getApp() , TextEllipsisUtils.getString(R.string.server_error_network_fail), 1);
            }
        });
    }

    /**
     * Stops the loading indicator and lets the base class map the throwable to a no-data type.
     */
    public final void showError(Throwable t) {
        getNetLoadingEvent().postValue(false);
        getNoDataErrorType().postValue(parseThrowableErrorType(t));
    }

    private void handleLoadError(Throwable t) {
        this.showError(t);
    }

    /**
     * Appends rather than replaces, so callers wanting a replacement clear songs first, as
     * parseSongsDataFromDb does. The count posted is the size of data, which matches the list only
     * after such a clear.
     */
    public final void handleResult(List<KgSongInfo> data, int normalType, int emptyType) {
        getNetLoadingEvent().postValue(false);
        if (CollectionUtils.isNotEmpty(data)) {
            Logger3.info(tag3, "handleResult size = " + data.size());
            List<KSingSongBean> temp = KSingSongBean.convertCollectedKSingSongBean(data);
            songs.addAll(temp);
            songCountEvent.postValue(data.size());
            getNoDataErrorType().postValue(normalType);
        } else {
            getNoDataErrorType().postValue(emptyType);
        }
    }

    /**
     * Pages start at 1, and only page 1 shows the loading indicator. Each full page of 20 fetches
     * the next, so 45 songs load as pages 1, 2 and 3 with sizes 20, 20 and 5. With exactly 40,
     * page 3 comes back empty and the else branch posts 0 because rows already exist.
     */
    public void loadCollectPage(int p) {
        if (p == 1) {
            getNetLoadingEvent().postValue(true);
        }
        CollectionManager.getInstance().queryUserCollectionDataByPage(p, true, new ResultCallback<List<KgSongInfo>>()
        {
            @Override
            public void onSuccess(final List<KgSongInfo> data) {
                getNetLoadingEvent().postValue(false);
                if (CollectionUtils.isNotEmpty(data)) {
                    if (p == 1) {
                        // Page 1 replaces the list and clears MvPlayConsole's favourite list on
                        // the main looper. Later pages only append.
                        songs.clear();
                        new Handler(Looper.getMainLooper()).post(() -> MvPlayConsole.getInstance().setFavoriteList(null));
                    }
                    List<KSingSongBean> temp = KSingSongBean.convertCollectedKSingSongBean(data);
                    songs.addAll(temp);
                    // 更新列表UI
                    getNoDataErrorType().postValue(0);
                    songCountEvent.postValue(songs.size());
                    // load more, if current page is maximized
                    if (data.size() == 20) {
                        loadCollectPage(p + 1);
                    }
                } else {
                    // An empty page 1 posts the empty type 3; an empty later page keeps 0 when
                    // earlier pages filled the list.
                    getNoDataErrorType().postValue(p > 1 && CollectionUtils.isNotEmpty(songs) ? 0 : 3);
                }
                // Set on every success, including an empty result, which lets refreshListOnChange
                // and updateCollectDataList start merging. The failure path leaves it unchanged,
                // even when the local fallback fills the list.
                dataLoaded = true;
            }

            @Override
            public void onFailure(Throwable err) {
                final String errorStr = err.getMessage();
                Logger3.warn(tag3, " queryUserCollectionDataByPage onFail " + errorStr);
                // Only messages containing one of these fixed substrings get the toast and the
                // local fallback. A null message or any other error goes to handleLoadError, which
                // sets a no-data type from the throwable.
                if (null != errorStr && (errorStr.contains("Failed to connect") || errorStr.contains("failed to connect")
                        || errorStr.contains("无网络") || errorStr.contains("Unable to resolve host")
                        || errorStr.contains("超时") || errorStr.contains("NET_UNAVAILABLE")
                        || errorStr.contains("网络不可得") || errorStr.contains("网络不可用")
                        || errorStr.contains("timeout") || errorStr.contains("HTTP 500"))) {
                    ToastUtils.show(Utils.getApp() , TextEllipsisUtils.getString(R.string.server_error_network_fail), 1);
                    // fall back to the locally stored collection list
                    AppExecutors.getInstance().getSingleExecutor().execute(() -> {
                        List<KgSongInfo> songInfoBeans = CollectSongsDb.queryAllCollectionList();
                        Logger3.warn(tag3, " handleError songInfoBeans = " + songInfoBeans.size());
                        parseSongsDataFromDb(songInfoBeans);
                    });
                    return;
                }
                handleLoadError(err);
            }
        });
    }

    /**
     * Re-posts itself to the main thread when called from elsewhere, because songs is bound to the
     * UI. The rows replace the current ones, with 0 for data and 3 for empty.
     */
    public final void parseSongsDataFromDb(List<KgSongInfo> songInfoBeans) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            AppExecutors.getInstance().getMainExecutor().execute(() -> this.parseDbSongsAsync(songInfoBeans));
            return;
        }
        Logger3.warn(tag3, " start parseSongsDataFromDb songInfoBeans = " + songInfoBeans.size());
        songs.clear();
        // Because the list was just cleared, handleResult's append acts as a replacement and its
        // posted count equals the list size.
        handleResult(songInfoBeans, 0, 3);
    }

    /**
     * Re-enters on the main executor, where the looper check now passes.
     */
    private void parseDbSongsAsync(List<KgSongInfo> songInfoBeans) {
        parseSongsDataFromDb(songInfoBeans);
    }

    /**
     * Leaves checkedCount and checkedCountEvent alone; callers that need them zeroed do it
     * themselves, as deleteSelectedSongs does.
     */
    public void clearCheckState() {
        editMode.set(false);
        for (KSingSongBean song : songs) {
            song.setChecked(false);
        }
    }

    /**
     * Any unchecked row makes this a select-all; only when every row is already checked does it
     * clear them all. For example, 2 of 5 checked gives 5 checked and a count of 5, and 5 of 5
     * gives 0. An empty list posts 0.
     */
    public void toggleSelectAll() {
        boolean check = false;
        for (KSingSongBean song : songs) {
            if (!song.isChecked()) {
                check = true;
                break;
            }
        }

        for (KSingSongBean song : songs) {
            song.setChecked(check);
        }
        checkedCount = check ? songs.size() : 0;
        checkedCountEvent.setValue(checkedCount);
    }

    /**
     * Rebuilds the rows from MvPlayConsole's in-memory favourites without a server call, marking
     * every row collected. It reports 0 for rows or 3 for none.
     */
    public void loadCachedCollect() {
        getNetLoadingEvent().postValue(false);
        songs.clear();

        List<KgSongInfo> cachedCollectList = MvPlayConsole.getInstance().getFavoriteList().getValue();
        if (CollectionUtils.isNotEmpty(cachedCollectList)) {
            Logger3.info(tag3, "handleResult size = " + cachedCollectList.size());
            List<KSingSongBean> temp = new ArrayList<>();
            for (KgSongInfo info : cachedCollectList) {
                temp.add(new KSingSongBean(info, true));
            }
            songs.addAll(temp);
        }
        songCountEvent.postValue(songs.size());
        getNoDataErrorType().postValue(CollectionUtils.isEmpty(songs) ? 3 : 0);
    }

    /**
     * Ignored until a page load has succeeded, and skipped in edit mode so checked rows are not
     * shifted under the user. On standalone devices the source is the database, read on the single
     * executor; otherwise it is MvPlayConsole's favourite list.
     */
    public void refreshListOnChange() {
        if (!dataLoaded) return;
        if (editMode.get()) {
            return;
        }
        boolean isIVI = UiStyleHelper.isStandaloneDeviceType();
        Logger3.info(tag3, "updateDataListIfObserverChange isIVI=" + isIVI);
        if (isIVI) {
            AppExecutors.getInstance().getSingleExecutor().execute(this::updateDataListFromCache);
        } else {
            List<KgSongInfo> collectionList = MvPlayConsole.getInstance().getFavoriteList().getValue();
            updateCollectDataList(collectionList);
        }
    }

    private void updateCollectDataListAsync(List<KgSongInfo> data) {
        updateCollectDataList(data);
    }

    private void updateDataListFromCache() {
        List<KgSongInfo> collectionList = CollectSongsDb.queryAllCollectionList();
        updateCollectDataList(collectionList);
    }

    /**
     * Merges by song id instead of rebuilding, so rows still present keep their position and
     * checked state. It must run on the main thread; null data is treated as empty.
     */
    public final void updateCollectDataList(List<KgSongInfo> data) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            AppExecutors.getInstance().getMainExecutor().execute(() -> this.updateCollectDataListAsync(data));
            return;
        }
        StringBuilder log = new StringBuilder("updateCollectDataList");
        log.append(" isFirstInit=");
        log.append(dataLoaded);
        // Before the first successful load, a merge is only logged and dropped.
        if (!dataLoaded) {
            log.append(" and return");
            Logger3.warn(tag3, log.toString());
            return;
        }
        log.append(" data_size=");
        log.append(data == null ? 0 : data.size());

        if (CollectionUtils.isNotEmpty(data)) {
            // The snapshot lets the removal pass match against rows that existed before this merge
            // while songs itself is being changed.
            List<KSingSongBean> uiData = new ArrayList<>(songs);
            List<String> idList = KSingSongBean.convertKgSongInfoToIdList(data);
            List<String> uiIdList = KSingSongBean.convertKSingSongBeanToIdList(uiData);
            log.append(" ui_size=");
            log.append(uiData.size());

            {
                // add songs which are just newly added to collection list
                List<String> addList = KSingSongBean.getCompletedIdList(uiIdList, idList);
                log.append(" add_size=");
                log.append(addList.size());

                List<KgSongInfo> addSongs = new ArrayList<>();
                for (KgSongInfo info : data) {
                    if (addList.contains(info.getSong_id())) {
                        addSongs.add(info);
                    }
                }

                if (CollectionUtils.isNotEmpty(addSongs)) {
                    // Walking backwards and inserting at index 0 puts new songs at the top in
                    // data's order: new A, B, C are inserted as C, then B, then A, leaving A, B,
                    // C.
                    for (int i = addSongs.size() - 1; i >= 0; i--) {
                        KgSongInfo info = addSongs.get(i);
                        // New rows take their collected flag from FloatLyricHelper.isSongLiked
                        // rather than assuming true.
                        KSingSongBean add = new KSingSongBean(info, FloatLyricHelper.isSongLiked(info.getSong_id()));
                        songs.add(0, add);
                    }
                }
            }

            {
                // remove songs which is not in current collection list
                List<String> removeList = KSingSongBean.getCompletedIdList(idList, uiIdList);
                log.append(" remove_size=");
                log.append(removeList.size());

                List<KSingSongBean> needRemove = new ArrayList<>();
                // Only snapshot rows are candidates, so rows inserted just above are never removed
                // in the same pass.
                for (KSingSongBean song : uiData) {
                    if (removeList.contains(song.getSongInfoBean().getSong_id())) {
                        needRemove.add(song);
                    }
                }

                if (CollectionUtils.isNotEmpty(needRemove)) {
                    for (KSingSongBean song : needRemove) {
                        songs.remove(song);
                    }
                }
            }
        } else {
            // Null or empty data empties the list outright.
            songs.clear();
            log.append(" no data and clear");
        }

        Logger3.info(tag3, log.toString());

        // Runs after both branches, so the loading state, count and empty state always reflect the
        // merged list.
        getNetLoadingEvent().postValue(false);
        songCountEvent.postValue(songs.size());
        getNoDataErrorType().postValue(CollectionUtils.isEmpty(songs) ? 3 : 0);
    }


    @Override
    public void initCommands() {
        // Everything the commands and loaders dereference is created here; calling any of them
        // before this runs hits null fields.
        dismissEvent = new SingleLiveEvent<>();
        songCountEvent = new SingleLiveEvent<>();
        checkedCountEvent = new SingleLiveEvent<>();
        editEvent = new SingleLiveEvent<>();
        songs = new ObservableArrayList<>();
        editMode = new ObservableBoolean(false);
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Works like removeUncollectedSongs but only on checked rows, then leaves edit mode.
     * checkedCount and checkedCountEvent are not reset here.
     */
    public void removeInvalidCheckedSongs() {
        List<KgSongInfo> kgSongInfos = MvPlayConsole.getInstance().getPlayList().getValue();
        for (KSingSongBean song : songs) {
            if (song.isChecked() && !FloatLyricHelper.containsSong(kgSongInfos, song.getSongInfoBean())) {
                SongActions.clickCardView(song.getSongInfoBean());
            }
        }
        clearCheckState();
        ToastUtils.show(Utils.getApp() , Utils.getApp().getString(R.string.toast_setlist_empty_check), 1);
    }
}
