/*
 * Plays back a locally saved karaoke draft chosen by list position, with synced lyrics, a seek
 * bar, and actions to sing the song, upload, delete or leave. The position comes in through the
 * arguments and becomes the view model's draftIndex. initListeners loads the draft list, clamps
 * the index, loads the current draft and builds a LyricInitializer whose time follows the view
 * model's positionMs. Action codes arrive through playStateEvent and are handled by
 * handleClickType. The shared MvPlayConsole score level is saved in onCreate, held at -1 while
 * this screen is open and written back in onDestroy, possibly changed by the sing or upload
 * action.
 */
package com.fenvevia.karaoke.fragment.play;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.databinding.FragmentMyDraftPlayBinding;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.lordaren.ktv.lyric.LyricInitializer;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.api.KaraokePlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.AccountManager;
import zenvivik.compat.DraftStore;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.LyricTimeHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ToastUtils;
import zenvivik.compat.UploadManager;

public class MyDraftPlayFragment extends BaseFragment<FragmentMyDraftPlayBinding, MyDraftPlayViewModel> {

    /**
     * Replaced by a fresh instance each time draftIndex changes; its view is detached in
     * onDestroy.
     */
    public LyricInitializer lyricInitializer;
    public Observable.OnPropertyChangedCallback timeLineCallback; //观察播放时间的回调
    /**
     * Score level saved from the console in onCreate and written back in onDestroy; the sing
     * action sets it to 2 or 0 and a successful upload sets it to 0.
     */
    public int currentPlayerType = -1;
    /**
     * One time holder is kept across every rebuilt initializer; each build resets it to 0 and
     * positionMs changes update it.
     */
    public LyricTimeHolder lyricTimeLine = new LyricTimeHolder();
    /**
     * Shows a long toast on upload success or failure; set to null in onDestroy.
     */
    public AccountManager.UploadCallback draftListener;


    /**
     * The position is stored in the arguments rather than a field so it survives recreation, when
     * the framework rebuilds the fragment with the no-argument constructor.
     */
    public MyDraftPlayFragment(int position){
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    public MyDraftPlayFragment(){
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_draft_play;
    }

    @Override
    public int getVariableId() {
        return 8;
    }
    /**
     * Shows the loading view and reloads the draft list; used as the click action of the
     * no-network view.
     */
    private void retryLoad() {
        setLoadingVisible(true);
        this.viewModel.loadDraftList();
    }
    /**
     * Code 0 stops, releases and closes this screen; 1 tries to sing the current draft's song on
     * the shared console; 2 uploads the current draft; 3 asks before deleting it. Other codes are
     * ignored.
     */
    public final void handleClickType(int type){
        Logger3.log("click type: " + type);
        switch (type) {
            case 1:
                viewModel.stopPlayback();
                viewModel.releasePlayer();
                LocalDraft draft = this.viewModel.draftList.get(this.viewModel.draftIndex.get());
                // The local player is already stopped and released at this point, so a null draft
                // ends the action with nothing playing.
                if (draft == null) {
                    return;
                }
                KgSongInfo kgSongInfo = new KgSongInfo();
                kgSongInfo.setSong_id(draft.getSong_id());
                kgSongInfo.setSong_name(draft.getSong_name());
                kgSongInfo.setSinger_name(draft.getSingerName());
                kgSongInfo.setAlbum_img(draft.getAlbumImage());
                // has_midi is true exactly when the draft has multi-score content.
                kgSongInfo.setHas_midi(draft.getOriginalMultiScoreContent() == null ? false : true);
                kgSongInfo.setNeed_vip(draft.isVipSong());
                // With a return of 0 the saved score level becomes 2 and the screen stays open;
                // with any other value it becomes 0, sound-off is cleared, and control falls
                // through into case 0, which stops, releases and closes this screen.
                int ret  = MvPlayConsole.getInstance().addAndPlay(kgSongInfo);
                if(ret == 0){
                    currentPlayerType = 2;
                    return;
                }else{
                    currentPlayerType = 0;
                    MvPlayConsole.getInstance().setSoundOff(false);
                }
            case 0:
                viewModel.stopPlayback();
                viewModel.releasePlayer();
                FragmentNavigator.popFragmentSafely(this);
                break;
            case 2:
                Logger3.log("onCommandPublish: ");
                // Only the boolean result is used, and the error callback does nothing. On success
                // the score level becomes 0 and is also pushed to the console at once, then this
                // screen is popped and MyWorkFragment is shown through a replace; on failure
                // nothing changes.
                boolean isSuccess =  UploadManager.uploadDraft(this.viewModel.draftList.get(this.viewModel.draftIndex.get()), new UploadManager.UploadCallback() {
                    @Override
                    public void onError(String remainCount, String reason) {
                    }
                });
                if(isSuccess){
                    currentPlayerType = 0;
                    viewModel.stopPlayback();
                    MvPlayConsole.getInstance().setScoreLevel(currentPlayerType);
                    FragmentNavigator.popFragmentSafely(this);
                    FragmentNavigator.replaceFragmentSafely(this,new MyWorkFragment(),true);
                    Logger3.debug("MyDraftPlayFragment", "isSuccess currentPlayerType = " + currentPlayerType);
                }
                break;
            case 3:
                showCommandNotice();
                break;
        }
    }

    /**
     * Builds a confirm dialog from string resources; only onSure acts, and cancel just closes the
     * dialog.
     */
    public void showCommandNotice(){
        String title = getString(R.string.draft_delete_title);
        String contentStr = getString(R.string.draft_delete_content);
        String sure = getString(R.string.dialog_confirm);
        String cancel = getString(R.string.dialog_cancel);
        new CommandNoticeDialogFragment(title,contentStr,sure,cancel,new CommandNoticeDialogFragment.ConfirmListener(){
            @Override
            public void onSure() {
                // 删除草稿和音频文件并返回
                viewModel.stopPlayback();
                // The audio file and the store record are both looked up through the current
                // draftIndex, file first and record second; the player is not released here but in
                // onDestroy after the pop.
                FileUtils.delete(viewModel.draftList.get(viewModel.draftIndex.get()).getM4aPath());
                DraftStore.deleteDraft(viewModel.draftList.get(viewModel.draftIndex.get()).getId());
                FragmentNavigator.popFragmentSafely(MyDraftPlayFragment.this);
            }
            @Override
            public void onCancel() {
            }
        }).show(getParentFragmentManager(),null);
    }

    /**
     * Clears isSeeking; posted 100 ms after the user lets go of the seek bar, so the flag stays
     * set briefly after seekTo.
     */
    public Runnable seekDoneRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.isSeeking = false;
        }
    };
    @Override
    public void initData() {
        // Bundle.getInt gives 0 when the key is missing; an index past the list end is reset to 0
        // later in initListeners.
        int draftIndex = getArguments().getInt("position");
        //初始化草稿 按照上标索引
        viewModel.draftIndex.set(draftIndex);
        viewModel.playStateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleClickType(integer);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The console's current score level is kept so it can be written back in onDestroy, and -1
        // is set while this screen is open.
        currentPlayerType = MvPlayConsole.getInstance().getScoreLevel().getValue();
        MvPlayConsole.getInstance().setScoreLevel(-1);
        Logger3.debug("MyDraftPlayFragment", "onCreate currentPlayerType = " + currentPlayerType);
        LiveData<KaraokePlayer> mediaPlayerLiveData = MvPlayConsole.getInstance().getPlayer();
        // Any player held by the shared console is paused so it does not play over the draft.
        if (mediaPlayerLiveData != null && mediaPlayerLiveData.getValue() != null) {
            mediaPlayerLiveData.getValue().pause();
        }
    }

    @Override
    public void onDestroy() {
        // Both runnables and every other pending message on the handler are removed before the
        // player is released, so no delayed task reaches the view model afterwards.
        getHandler().removeCallbacks(autoHideRunnable);
        getHandler().removeCallbacks(seekDoneRunnable);
        getHandler().removeCallbacksAndMessages(null);
        viewModel.releasePlayer();//释放播放器资源
        viewModel.positionMs.removeOnPropertyChangedCallback(timeLineCallback);
        this.viewModel.isToggled.removeOnPropertyChangedCallback(playStateCallback);
        // Writes back the saved level, which may have been changed by the sing or upload action.
        MvPlayConsole.getInstance().setScoreLevel(currentPlayerType);
        Logger3.debug("MyDraftPlayFragment", "onDestroy currentPlayerType = " + currentPlayerType);
        draftListener = null;
        if(lyricInitializer != null){
            lyricInitializer.setLyricView(null);
        }
        // Runs before super.onDestroy while the binding is still set.
        binding.lyricView.reset();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.debug("MyDraftPlayFragment", "onResume isLogin:" + AccountManager.getInstance().isLoggedIn());
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    /**
     * Runs on the main thread. Only the string "finishAndPLaySong", and only while the console's
     * sound-off value is true, clears sound-off, stops and releases local playback and closes this
     * screen; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object message) {
        if ("finishAndPLaySong".equals(message)) {
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())) {
                MvPlayConsole.getInstance().setSoundOff(false);
                //关闭本地播放
                viewModel.stopPlayback();
                viewModel.releasePlayer();
                FragmentNavigator.popFragmentSafely(MyDraftPlayFragment.this);
            }
        }

    }

    @Override
    public void initListeners() {
        Logger3.debug("MyDraftPlayFragment", "initView");
        //自定义事件监听
        viewModel.playStateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleClickType(integer);
            }
        });
        viewModel.getNetLoadingEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                MyDraftPlayFragment.this.setLoadingVisible(isShow);
            }
        });
        MyDraftPlayFragment.this.setNoNetViewClickListener(() -> retryLoad());
        viewModel.getNoDataErrorType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorType) {
                Logger3.debug("MyDraftPlayFragment", "getNoDataErrorEvent dataErrorType:" + errorType);
                MyDraftPlayFragment.this.setNoDataErrorView(errorType);
            }
        });

        // After loading, an index past the end is reset, for example position 5 with 3 drafts
        // becomes 0. If draftList is still null, no lyrics are built here.
        viewModel.loadDraftList();
        if(this.viewModel.draftList != null){
            if(this.viewModel.draftIndex.get() >= this.viewModel.draftList.size()){
                this.viewModel.draftIndex.set(0);
            }
            Logger3.info("MyDraftPlayFragment", "initView preloadSongInfor");
            viewModel.loadCurrentDraft();
            LocalDraft localDraft = this.viewModel.draftList.get(this.viewModel.draftIndex.get());
            //view初始化
            lyricInitializer = new LyricInitializer();
            lyricInitializer.setIsShowLyric(true);
            Logger3.debug("MyDraftPlayFragment", "localDraft.getQrcBytes():" + localDraft.getQrcBytes());
            Logger3.debug("MyDraftPlayFragment", "localDraft.getLrcBytes():" + localDraft.getLrcBytes());
            lyricInitializer.setLyricData(localDraft.getQrcBytes(), localDraft.getLrcBytes());
            lyricInitializer.setLyricView(MyDraftPlayFragment.this.binding.lyricView);
            lyricTimeLine.setLyricTime(0);
            lyricInitializer.setLyricTimeLine(lyricTimeLine);
            lyricInitializer.build();
        }

        // The reset to 0 above happens before this callback is added, so it does not cause a
        // second build. Each later index change builds a new initializer for that draft on the
        // same lyric view and time holder, starting from 0.
        viewModel.draftIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LocalDraft localDraft = viewModel.draftList.get(viewModel.draftIndex.get());
                lyricInitializer = new LyricInitializer();
                lyricInitializer.setIsShowLyric(true);
                lyricInitializer.setLyricData(localDraft.getQrcBytes(), localDraft.getLrcBytes());
                lyricInitializer.setLyricView(MyDraftPlayFragment.this.binding.lyricView);
                lyricTimeLine.setLyricTime(0);
                lyricInitializer.setLyricTimeLine(lyricTimeLine);
                lyricInitializer.build();
            }
        });

        // On each positionMs change, a return to 0 rebuilds the lyrics so they start again from
        // the top. The time source is then switched to a lambda that reads positionMs directly,
        // and the holder is also updated, so either source gives the current position in
        // milliseconds cast to int.
        timeLineCallback = new Observable.OnPropertyChangedCallback() {
            private int getTimeLine() {
                return (int) viewModel.positionMs.get();
            }

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger3.debug("MyDraftPlayFragment", "onPropertyChanged mOnPropertyCallback:");
                if(lyricInitializer != null) {
                    Logger3.debug("MyDraftPlayFragment", "onPropertyChanged mOnPropertyCallback set timeLine:" + ((int) viewModel.positionMs.get()));
                    if(viewModel.positionMs.get() == 0){
                        lyricInitializer.build();
                    }
                    lyricInitializer.setLyricTimeLine(this::getTimeLine);
                    lyricTimeLine.setLyricTime((int) viewModel.positionMs.get());
                }
            }
        };
        viewModel.positionMs.addOnPropertyChangedCallback(timeLineCallback);
        //上传的指令监听
        draftListener = new AccountManager.UploadCallback() {
            @Override
            public void onUploadSuccess(LocalDraft localDraft) {
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.draft_upload_success), Toast.LENGTH_LONG);
            }

            @Override
            public void onUploadFailure(LocalDraft localDraft) {
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.draft_upload_failed), Toast.LENGTH_LONG);
            }
        };
        // Touching the bar sets isSeeking. Releasing it seeks to the bar's progress and
        // reschedules seekDoneRunnable for 100 ms later, removing any pending one first so quick
        // repeated drags push the clear back.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger3.debug("MyDraftPlayFragment", "onStartTrackingTouch: ");
                viewModel.isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger3.debug("MyDraftPlayFragment", "onStopTrackingTouch: " + seekBar.getProgress());
                viewModel.seekTo(binding.seekBar.getProgress());
                getHandler().removeCallbacks(seekDoneRunnable);
                getHandler().postDelayed(seekDoneRunnable, 100);
            }
        });
        // When isToggled turns false, autoHideRunnable is rescheduled for 10 seconds from now;
        // when it turns true, the pending run is cancelled.
        playStateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!viewModel.isToggled.get()) {
                    getHandler().removeCallbacks(autoHideRunnable);
                    getHandler().postDelayed(autoHideRunnable, 10000L);
                }else{
                    getHandler().removeCallbacks(autoHideRunnable);
                }
            }
        };
        this.viewModel.isToggled.addOnPropertyChangedCallback(playStateCallback);
        // The callback only fires on changes, so the first 10 second timer is started here if
        // isToggled is already false.
        if (!this.viewModel.isToggled.get()) {
            getHandler().postDelayed(autoHideRunnable, 10000L);
        }

    }

    public Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Sets isToggled to true only when it is still false; the callback above then cancels
            // any pending run.
            if (!viewModel.isToggled.get()) {
                viewModel.isToggled.set(true);
            }
        }
    };
    public Observable.OnPropertyChangedCallback playStateCallback;

}
