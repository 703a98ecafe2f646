/*
 * Backs the play-history song list: records come from the local HistoryStore database, a server
 * sync or the MvPlayConsole history list, are wrapped as KSingSongBean items in the observable
 * songList, and loading, count, selection and no-data state go out through events. Database and
 * server work runs on the single executor, while parseSongsFromDb and updateRecordDataList repost
 * calls made off the main looper through the main executor before touching songList.
 * UiStyleHelper.isStandaloneDeviceType() splits behaviour: in standalone mode deletes and
 * favourites act on the database and CollectionManager, otherwise they are only forwarded through
 * CrossDeviceUtil. initCommands must run before any command or loader, because it creates
 * songList, editMode and the events.
 */
package com.fenvevia.karaoke.fragment;

import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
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

import zenvivik.compat.IdAuthenticationManager;
import zenvivik.compat.ToastUtils;
import zenvivik.compat.HistoryStore;
import zenvivik.compat.CollectionManager;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.ResultCallback;
import zenvivik.compat.Logger3;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.KSongsRecordManager;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.AppExecutors;
import zenvivik.compat.Task;
import zenvivik.compat.SongActions;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.Callback3;
import zenvivik.compat.AccountManager;

public class MusicRecordViewModel extends BaseViewModel {

    /**
     * Rows shown by the list, created empty in initCommands, appended to by handleResult and
     * diffed by updateRecordDataList. Checked state lives on each item, so selection counts are
     * found by scanning this list.
     */
    public ObservableList<KSingSongBean> songList;

    /**
     * 列表编辑状态的标识符编辑状态为true，浏览状态为false
     */
    public ObservableBoolean editMode;

    //播放历史清空按钮
    public CallbackHolder clearCommand;

    //播放历史同步按钮
    public CallbackHolder syncCommand;

    //清空按钮事件
    public SingleLiveEvent clearEvent;

    //播放历史歌曲数量事件
    public SingleLiveEvent<Integer> songCountEvent;

    //播放历史中已选中歌曲数量记录事件
    public SingleLiveEvent<Integer> checkedCountEvent;
    //同步按钮点击事件
    public SingleLiveEvent refreshEvent;

    public SingleLiveEvent<Boolean> hideEvent;

    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();

    //播放历史中已选中歌曲数量记录
    public int checkedCount;

    /**
     * Log tag for the Logger3.info and debug calls here and in SyncCallback.
     */
    public String tag2 = getClass().getSimpleName();

    /**
     * 设置子项的点击事件，非编辑状态点击进入歌曲播放，编辑状态点击选中或取消选中某一项
     */
    public CallbackHolder<KSingSongBean> itemClickCommand;

    /**
     * Delegates to bindItem for every row, so every position gets the same layout.
     */
    public final OnItemBind<KSingSongBean> itemBinding = (binding, position, item) -> bindItem(binding, position, item);

    /**
     * 设置子项的长按事件，长按进入编辑状态
     */
    public CallbackHolder<KSingSongBean> longPressCommand;

    /**
     * 头部的alpha值
     */
    public ObservableFloat appBarAlpha = new ObservableFloat(1);

    public ObservableField<AppBarStateChangeListener.State> appBarState = new ObservableField<>(AppBarStateChangeListener.State.EXPANDED);
    /**
     * The top and sing commands receive the KgSongInfo directly rather than the bean and only
     * forward it to SongActions.
     */
    public CallbackHolder<KgSongInfo> itemTopCommand;
    public CallbackHolder<KgSongInfo> itemSingCommand;
    public CallbackHolder<KSingSongBean> collectCommand;
    public CallbackHolder<KSingSongBean> deleteCommand;
    public CallbackHolder<KSingSongBean> musicCheckCommand;

    /**
     * Only builds the command holders; the lambdas read songList, editMode and the events when
     * invoked, so those fields can still be null here and are set later in initCommands.
     */
    public MusicRecordViewModel() {
        clearCommand = new CallbackHolder(new Task() {
            @Override
            public void call() {
                clearEvent.clearValue();
            }
        });
        syncCommand = new CallbackHolder(new Task() {
            @Override
            public void call() {
                refreshEvent.clearValue();//同步数据
            }
        });
        //设置子项的点击事件，非编辑状态点击进入歌曲播放，编辑状态点击选中或取消选中某一项
        itemClickCommand = new CallbackHolder(new Callback3<KSingSongBean>() {
            @Override
            public void call(KSingSongBean p) {
                Logger3.log("itemClickCommand call");
                // In edit mode a tap goes through musicCheckCommand so the checked count is
                // recounted; outside it the song's KgSongInfo goes to SongActions.clickCardView.
                if (editMode.get()) {
                    //编辑状态
                    musicCheckCommand.invokeWithValue(p);
                } else {
                    SongActions.clickCardView(p.getSongInfoBean());
                }
            }
        });

        //设置子项的长按事件，长按进入编辑状态
        longPressCommand = new CallbackHolder(new Callback3<KSingSongBean>() {
            @Override
            public void call(KSingSongBean p) {//长按进入编辑模式
                // The pressed item becomes the selection and the count is set to 1 directly rather
                // than recounted, which holds as long as exitEditMode has cleared earlier checks.
                p.setChecked(true);
                editMode.set(true);
                checkedCountEvent.setValue(1);
                checkedCount = 1;
            }
        });
        itemTopCommand = new CallbackHolder<>(p -> {
            handleTopClick(p);
        });
        itemSingCommand = new CallbackHolder<>(p -> {
            handleSingClick(p);
        });
        collectCommand = new CallbackHolder<>(new Callback3<KSingSongBean>() {
            @Override
            public void call(KSingSongBean song) {
                Logger3.info(tag2, "collectCommand call");
                // Cross-device mode flips the local flag at once without waiting for any result;
                // animation status is 1 when becoming collected and -1 when uncollected. Example:
                // isCollected true sends false, sets collected false and animation -1.
                if (!UiStyleHelper.isStandaloneDeviceType()) {
                    boolean isCollected = song.isCollected();
                    CrossDeviceUtil.notifyFavoriteSong(Collections.singletonList(song), !isCollected);
                    song.setCollected(!isCollected);
                    song.setAnimationStatus(isCollected ? -1 : 1);
                    return;
                }
                // Standalone mode changes the flag only in onSuccess, so a failed request leaves
                // the item unchanged; errors are ignored.
                if (song.isCollected()) {
                    CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(CollectionUtils.newArrayList(new KgSongInfo[]{song.getSongInfoBean()}), new ResultCallback<Boolean>() {
                        @Override
                        public void onError(Throwable error) {
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            song.setCollected(false);
                            song.setAnimationStatus(-1);
                        }
                    });
                } else {
                    CollectionManager.getInstance().addCollectIfNeedRefreshToken(CollectionUtils.newArrayList(new KgSongInfo[]{song.getSongInfoBean()}), new ResultCallback<Boolean>() {
                        @Override
                        public void onError(Throwable error) {
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            song.setCollected(true);
                            song.setAnimationStatus(1);
                        }
                    });
                }
            }
        });
        deleteCommand = new CallbackHolder<>(p -> deleteSong(p));
        musicCheckCommand = new CallbackHolder<>(new Callback3<KSingSongBean>() {
            @Override
            public void call(KSingSongBean p) {
                Logger3.info(tag2, "musicCheckCommand call");
                // Recounts the whole list after the toggle instead of adding or subtracting 1; the
                // local checkedCount shadows the field, hence the qualified assignment below.
                p.setChecked(!p.isChecked());//标识符取反，true->false,false->true
                int checkedCount = 0;
                for (KSingSongBean it : songList) {
                    if (it.isChecked()) {
                        checkedCount++;
                    }
                }
                checkedCountEvent.setValue(checkedCount);
                MusicRecordViewModel.this.checkedCount = checkedCount;
            }
        });
    }

    /**
     * Creates the events, an empty songList and editMode false; every command and loader in this
     * class needs these to be non-null.
     */
    @Override
    public void initCommands() {
        clearEvent = new SingleLiveEvent<>();
        songCountEvent = new SingleLiveEvent<>();
        checkedCountEvent = new SingleLiveEvent<>();
        refreshEvent = new SingleLiveEvent<>();
        hideEvent = new SingleLiveEvent<>();
        //初始化，歌曲列表集合为空
        songList = new ObservableArrayList<>();
        editMode = new ObservableBoolean(false);
    }

    // 供回调类与内部任务调用的转发方法
    public static void relayParseSongs(MusicRecordViewModel viewModel, List list) {
        viewModel.parseSongsFromDb(list);
    }

    public static void relaySyncSongs(MusicRecordViewModel viewModel, boolean isNeedFetchDetail) {
        viewModel.syncSongsData(isNeedFetchDetail);
    }

    public static void relayHandleResult(MusicRecordViewModel viewModel, List list, int errorTypeIfNotEmpty, int errorTypeIfEmpty) {
        viewModel.handleResult(list, errorTypeIfNotEmpty, errorTypeIfEmpty);
    }

    public static void relayHandleError(MusicRecordViewModel viewModel, Throwable throwable) {
        viewModel.handleError(throwable);
    }

    /**
     * Every row uses item_music_record with binding variable 5, and the view model itself is
     * passed as extra 8 so the row layout can reach its public commands.
     */
    private void bindItem(ItemBinding itemBinding, int position, KSingSongBean item) {
        itemBinding.set(5, R.layout.item_music_record);
        itemBinding.bindExtra(8, this);
    }

    private void handleTopClick(KgSongInfo p) {
        Logger3.info(tag2, "itemTopClick p.getSong_id() = " + p.getSong_id());
        //置顶歌曲
        SongActions.clickAddView(p);
    }

    private void handleSingClick(KgSongInfo p) {
        //立即演唱
        Logger3.info(tag2, "itemSingClick p.getSong_id() = " + p.getSong_id());
        SongActions.clickPlayView(p);
    }

    /**
     * Standalone: the item leaves songList at once and the database delete runs on the single
     * executor, so the UI does not wait for the write. Otherwise the deletion is only sent through
     * CrossDeviceUtil and songList is left as is.
     */
    private void deleteSong(KSingSongBean bean) {

        String action = "deleteCommand";
        if (UiStyleHelper.isStandaloneDeviceType()) {
            Logger3.info(tag2, action);
            //从数据库删除
            String userId = AccountManager.getInstance().getUserId();
            String song_mid = bean.getSongInfoBean().getSong_id();
            // An empty user id or song id aborts with the delete-error toast before anything is
            // removed.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(song_mid)) {
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.record_delete_error), 1);
                return;
            }
            AppExecutors.getInstance().getSingleExecutor().execute(() -> deleteSongFromDb(userId,bean));
            songList.remove(bean);
            songCountEvent.postValue(songList.size());
        } else {
            action+= " from other devices";
            Logger3.info(tag2, action);
            CrossDeviceUtil.notifyDeleteRecordSong(Collections.singletonList(bean));
        }
    }

    /**
     * Runs on the single executor; if no records remain after the delete, posts no-data type 3,
     * the same value used elsewhere for an empty list.
     */
    private void deleteSongFromDb(String userId, KSingSongBean bean) {
        HistoryStore.deleteRecords(userId,Collections.singletonList(bean));
        //数据库中是否全部删除
        List<KgSongInfo> songInfoBeans = HistoryStore.queryAllRecords();
        if (songInfoBeans.size() == 0) {
            //更新刷新
            getNoDataErrorType().postValue(3);
        }
    }

    /**
     * Target of the main-executor hop in parseSongsFromDb; it re-enters that method, which handles
     * the list once running on the main looper.
     */
    private void parseSongsOnWorker(List<KgSongInfo> p) {
        parseSongsFromDb(p);
    }

    /**
     * The result or failure comes back through SyncCallback, which relays to handleResult,
     * handleError or a local database fallback.
     */
    private void syncRecordsFromServer(boolean isNeedFetchDetail) {
        KSongsRecordManager.getInstance().syncUserRecordData(isNeedFetchDetail,new SyncCallback(MusicRecordViewModel.this));
    }

    /**
     * Called on the single executor by updateDataListIfChanged; updateRecordDataList then moves
     * the diff to the main executor.
     */
    private void refreshFromDb() {
        List<KgSongInfo> p = HistoryStore.queryRecordSongs();
        updateRecordDataList(p);
    }

    private void updateListOnWorker(List<KgSongInfo> songInfoBeans) {
        updateRecordDataList(songInfoBeans);
    }

    /**
     * For each checked song that FloatLyricHelper.containsSong does not find in the MvPlayConsole
     * play list, passes it to SongActions.clickCardView; then leaves edit mode and shows the
     * success toast however many matched.
     */
    public void removeUnavailableChecked() {
        List<KgSongInfo> p = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
        for (KSingSongBean item : songList) {
            if (item.isChecked() && !FloatLyricHelper.containsSong(p, item.getSongInfoBean())) {
                SongActions.clickCardView(item.getSongInfoBean());
            }
        }
        exitEditMode();
        ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.record_delete_unavailable_success), 1);
    }

    /**
     * Gathers checked songs into two parallel lists: beans for the cross-device notice and
     * KgSongInfo for CollectionManager.
     */
    public void collectChecked() {
        List<KSingSongBean> checkedSongs = new ArrayList<>();
        List<KgSongInfo> checkedKgSongInfos = new ArrayList<>();
        //根据选择项操作数据
        for (KSingSongBean it : songList) {
            if (it.isChecked()) {
                checkedSongs.add(it);
                checkedKgSongInfos.add(it.getSongInfoBean());
            }
        }
        // Cross-device: the selection is cleared and the request forwarded without waiting; local
        // collected flags are not touched here.
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            checkedCount = 0;
            checkedCountEvent.postValue(checkedCount);
            exitEditMode();
            CrossDeviceUtil.notifyFavoriteSong(checkedSongs, true);
        } else {
            CollectionManager.getInstance().addCollectIfNeedRefreshToken(checkedKgSongInfos, new ResultCallback<Boolean>() {
                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onSuccess(Boolean result) {
                    // Re-reads checked flags from songList at callback time and marks only those
                    // not yet collected, with animation status 1; on error nothing changes and
                    // edit mode stays on.
                    for (KSingSongBean it : songList) {
                        if (it.isChecked()) {
                            if (!it.isCollected()) {

                                it.setCollected(true);
                                it.setAnimationStatus(1);
                            }
                        }
                    }
                    exitEditMode();
                }
            });
        }
    }

    /**
     * With nothing checked or no user id, the delete-error toast is shown and edit mode is kept.
     */
    public void deleteChecked() {
        List<KSingSongBean> checkedList = new ArrayList<>();
        for (KSingSongBean item : songList) {
            if (item.isChecked()) {
                checkedList.add(item);
            }
        }

        String userId = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) || CollectionUtils.isEmpty(checkedList)) {
            ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.record_delete_error), 1);
            return;
        }
        if (UiStyleHelper.isStandaloneDeviceType()) {
            // Standalone: items leave songList first, then the database delete and the emptiness
            // query run on the calling thread, unlike deleteSong which uses the single executor.
            for (KSingSongBean item : checkedList) {
                songList.remove(item);
            }
            HistoryStore.deleteRecords(userId,checkedList);
            checkedCount = 0;
            checkedCountEvent.postValue(checkedCount);
            songCountEvent.postValue(songList.size());
            //数据库中是否全部删除
            List<KgSongInfo> songInfoBeans = HistoryStore.queryAllRecords();
            if (songInfoBeans.size() == 0) {
                //更新刷新
                getNoDataErrorType().postValue(3);
            }
            exitEditMode();
        } else {
            // Cross-device: only the selection is reset and the deletion forwarded; songList is
            // not changed here.
            checkedCount = 0;
            checkedCountEvent.postValue(checkedCount);
            exitEditMode();
            CrossDeviceUtil.notifyDeleteRecordSong(checkedList);

        }
    }

    /**
     * Position of the playing song's id in songList, or -1 when it is absent. Example: ids [a, b,
     * c] with b playing gives 1.
     */
    public int getCurPlayingIndex() {
        //找到当前正在播放歌曲的歌曲ID
        String songId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        //找到当前正在播放歌曲的歌曲ID,在歌曲列表中所在的位置
        List<String> idList = KSingSongBean.convertKSingSongBeanToIdList(songList);
        int index = idList.indexOf(songId);
        Logger3.info(tag2, "getCurPlayingSongIndexInList index=" + index);
        return index;
    }

    public SingleLiveEvent getHideEvent() {
        return hideEvent;
    }

    /**
     * Ends the loading state and posts the no-data type that parseThrowableErrorType derives from
     * the throwable.
     */
    public final void handleError(Throwable throwable) {
        getNetLoadingEvent().postValue(false);
        getNoDataErrorType().postValue(parseThrowableErrorType(throwable));
    }

    /**
     * Appends rather than replaces, so callers clear songList first, as loadData and
     * loadDataFromIvi do. songCountEvent gets the incoming size, which equals the list size only
     * when the list was empty. Example: 4 songs with types (0, 3) posts count 4 and type 0; an
     * empty list posts type 3.
     */
    public final void handleResult(List<KgSongInfo> songs, int errorTypeIfNotEmpty, int errorTypeIfEmpty) {
        getNetLoadingEvent().postValue(false);
        if (CollectionUtils.isNotEmpty(songs)) {
            Logger3.info(tag2, "handleResult size = " + songs.size());
            songList.addAll(KSingSongBean.convertKSingSongBean(songs));
            songCountEvent.postValue(songs.size());
            getNoDataErrorType().postValue(errorTypeIfNotEmpty);
        } else {
            getNoDataErrorType().postValue(errorTypeIfEmpty);//显示空
        }
    }

    /**
     * Offline only adds a toast; loading still continues, since local records may be available.
     */
    public void loadData() {
        getNetLoadingEvent().postValue(true);
        songList.clear();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(Utils.getApp(), TextEllipsisUtils.getString(R.string.k_dev_00083), 1);
        }
        //读取数据库中播放历史数据
        AppExecutors.getInstance().getSingleExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The database read and the branch below both run on the executor.
                List<KgSongInfo> songInfoBeans = HistoryStore.queryRecordSongs();
                // Local records are used when the stored flag key_k_songs_db_changed is true or
                // the table has rows; only a false flag with an empty table triggers a server sync
                // with details. Example: flag true and zero rows parses an empty list, posting
                // no-data type 3.
                if (SPUtils.getInstance().getBoolean("key_k_songs_db_changed", false) || !CollectionUtils.isEmpty(songInfoBeans)) {
                    relayParseSongs(MusicRecordViewModel.this, songInfoBeans);
                } else {
                    relaySyncSongs(MusicRecordViewModel.this, true);
                }
            }
        });
    }

    /**
     * Uses the MvPlayConsole history list instead of the database or server; parseSongsFromDb
     * still guards the thread.
     */
    public void loadDataFromIvi() {
        Logger3.info(tag2, "loadDataFromIVI");
        songList.clear();
        parseSongsFromDb((List<KgSongInfo>) MvPlayConsole.getInstance().getHistoryList().getValue());
    }

    /**
     * Same check as removeUnavailableChecked but over every song regardless of selection, and
     * without leaving edit mode.
     */
    public void removeUnavailable() {
        List<KgSongInfo> p = (List<KgSongInfo>) MvPlayConsole.getInstance().getPlayList().getValue();
        for (KSingSongBean bs : songList) {
            if (!FloatLyricHelper.containsSong(p, bs.getSongInfoBean())) {
                SongActions.clickCardView(bs.getSongInfoBean());
            }
        }
        ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.record_delete_unavailable_success), 1);
    }

    /**
     * Off the main looper the call is reposted through the main executor and returns; on it, the
     * list is handled with type 0 for data and 3 for empty.
     */
    public final void parseSongsFromDb(List<KgSongInfo> songInfoBeans) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            AppExecutors.getInstance().getMainExecutor().execute(() -> parseSongsOnWorker(songInfoBeans));
            return;
        }
        Logger3.debug(tag2, " start parseSongsDataFromDb songInfoBeans = " + songInfoBeans.size());
        handleResult(songInfoBeans, 0, 3);
    }

    /**
     * Clears every item's check flag but not checkedCount or checkedCountEvent; callers that need
     * a zero count post it themselves.
     */
    public void exitEditMode() {
        editMode.set(false);
        for (KSingSongBean it : songList) {
            it.setChecked(false);
        }

    }

    /**
     * One unchecked item is enough to select all; only a fully checked list is cleared. Example: 3
     * songs with 2 checked gives all checked and count 3; 3 of 3 checked gives count 0; an empty
     * list gives 0.
     */
    public void toggleSelectAll() {
        boolean newVal = false;
        for (KSingSongBean it : songList) {
            if (!it.isChecked()) {
                //发现一个未选中，就全部选中
                newVal = true;
                break;
            }
        }
        for (KSingSongBean it : songList) {
            it.setChecked(newVal);
        }
        if (newVal) {
            checkedCount = songList.size();
        } else {
            checkedCount = 0;
        }
        checkedCountEvent.setValue(checkedCount);
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * The server sync runs as the callback passed to
     * IdAuthenticationManager.refreshTokenIfExpired.
     */
    public final void syncSongsData(boolean isNeedFetchDetail) {
        Logger3.info(tag2, " start syncSongsData isNeedFetchDetail = " + isNeedFetchDetail);
        IdAuthenticationManager.refreshTokenIfExpired(() -> syncRecordsFromServer(isNeedFetchDetail));
    }

    /**
     * Does nothing until dataLoaded; then sets each item's collected flag to whether its song id
     * is in the MvPlayConsole favourite list, writing only items whose flag differs.
     */
    public void updateCollectState() {
        if (!this.dataLoaded) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("updateDataListCollectState");
        List<String> favIdList = KSingSongBean.convertKgSongInfoToIdList((List) MvPlayConsole.getInstance().getFavoriteList().getValue());
        sb.append(" fav_size=").append(favIdList.size());
        for (KSingSongBean v : songList) {
            boolean collected = favIdList.contains(v.getSongInfoBean().getSong_id());
            if (collected) {
                if (!v.isCollected()) {
                    v.setCollected(true, false);
                }
            } else {
                if (v.isCollected()) {
                    v.setCollected(false, false);
                }

            }
        }
        Logger3.info(tag2, sb.toString());

    }

    /**
     * Skipped before the first load and during edit mode, so the list is not reshaped while items
     * are being selected.
     */
    public void updateDataListIfChanged() {
        if (!this.dataLoaded) {
            return;
        }
        if (this.editMode.get()) {
            return;
        }

        boolean isIVI = UiStyleHelper.isStandaloneDeviceType();
        Logger3.info(this.tag2, "updateDataListIfObserverChange isIVI=" + isIVI);
        // Standalone reads the database on the single executor; otherwise the MvPlayConsole
        // history list is used directly.
        if (isIVI) {
            //读取数据库中播放历史数据
            AppExecutors.getInstance().getSingleExecutor().execute(() -> refreshFromDb());
        } else {
            List<KgSongInfo> p = (List<KgSongInfo>) MvPlayConsole.getInstance().getHistoryList().getValue();
            updateRecordDataList(p);
        }
    }

    /**
     * Diffs songInfoBeans against songList by song id instead of rebuilding it, so untouched items
     * keep their state.
     */
    public final void updateRecordDataList(List<KgSongInfo> songInfoBeans) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            AppExecutors.getInstance().getMainExecutor().execute(() -> updateListOnWorker(songInfoBeans));
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("updateRecordDataList");
        sb.append(" isFirstInit=").append(dataLoaded);
        // Before the first load the call is only logged; dataLoaded is inherited from the base
        // class.
        if (!this.dataLoaded) {
            sb.append(" and return");
            Logger3.debug(tag2, sb.toString());
            return;
        }
        sb.append(" data_size=").append(songInfoBeans.size());
        if (CollectionUtils.isNotEmpty(songInfoBeans)) {
            // Works on a copy so removals from songList do not disturb the scan; ids returned by
            // getCompletedIdList(favIdList, uiIdList) are removed, and with the arguments swapped
            // the returned ids are added.
            List<KSingSongBean> uiDataList = new ArrayList<>(songList);
            List<String> favIdList = KSingSongBean.convertKgSongInfoToIdList(songInfoBeans);
            List<String> uiIdList = KSingSongBean.convertKSingSongBeanToIdList(uiDataList);
            sb.append(" ui_size=").append(uiDataList.size());
            //清除删除的歌曲
            List<String> needRemoveIds = KSingSongBean.getCompletedIdList(favIdList, uiIdList);
            sb.append(" remove_size=").append(needRemoveIds.size());
            List<KSingSongBean> needRemoveItems = new ArrayList<>();
            for (KSingSongBean bs : uiDataList) {
                boolean contains = needRemoveIds.contains(bs.getSongInfoBean().getSong_id());
                if (contains) {
                    needRemoveItems.add(bs);
                }
            }
            if (CollectionUtils.isNotEmpty(needRemoveItems)) {
                for (KSingSongBean bs : needRemoveItems) {
                    songList.remove(bs);
                }
            }

            //添加新增的歌曲
            List<String> needAddIds = KSingSongBean.getCompletedIdList(uiIdList, favIdList);
            sb.append(" add_size=").append(needAddIds.size());
            List<KgSongInfo> needAddItems = new ArrayList<>();
            for (KgSongInfo bs : songInfoBeans) {
                boolean contains = needAddIds.contains(bs.getSong_id());
                if (contains) {
                    needAddItems.add(bs);
                }
            }
            if (CollectionUtils.isNotEmpty(needAddItems)) {
                // Walking backwards while inserting at 0 keeps the new songs at the top in their
                // source order. Example: needAddItems [x, y] inserts y, then x, giving [x, y,
                // ...old].
                for (int i = needAddItems.size() - 1; i >= 0; i--) {
                    KgSongInfo bs = needAddItems.get(i);
                    songList.add(0, new KSingSongBean(bs, FloatLyricHelper.isFavoriteSong(bs.getSong_id())));
                }
            }
        } else {
            // Empty input empties the list.
            songList.clear();
            sb.append(" no data and clear");
        }

        Logger3.info(tag2, sb.toString());
        getNetLoadingEvent().postValue(false);
        songCountEvent.postValue(songList.size());
        // The final state follows the list itself: type 3 when empty, 0 otherwise.
        getNoDataErrorType().postValue(songList.isEmpty() ? 3 : 0);

    }
}
