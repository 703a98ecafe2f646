/*
 * Edit page for one draft. It plays the draft through the view model, drives the lyric view from
 * viewModel.progress, and hosts a ViewPager2 of voice and video setting pages that stays in step
 * with a tab strip. The setting pages talk back over EventBus: volume, delay and pitch events are
 * copied into the view model, and "editBack" opens the exit dialog. onCreate saves the console's
 * score level into previousPlayerState and sets it to -1. Each exit path calls releasePlayer,
 * which writes a level back. onDestroy releases only if the level is still -1.
 */
package com.fenvevia.karaoke.fragment.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditBinding;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.widget.tab.BydTitleSubTabView;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.lyric.LyricInitializer;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.player.api.KaraokePlayer;

import privinix.support.player.KtvPlayerConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.AccompanyEvent;
import zenvivik.compat.AccountManager;
import zenvivik.compat.DelayEvent;
import zenvivik.compat.DensityUtils;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.IntHolder;
import zenvivik.compat.IntHolder2;
import zenvivik.compat.Logger3;
import zenvivik.compat.LyricTimeHolder;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.ViewRadiusUtils;

/**
 * 我的作品-草稿-编辑主页面
 */
public class MyDraftEditFragment extends BaseFragment<FragmentMyDraftEditBinding, MyDraftEditViewModel> {

    /**
     * Passed in by the constructor, which also keeps them in the arguments, and copied into the
     * view model in initData: draftId becomes accompanyPath and draftName becomes vocalPath.
     */
    public String draftId;
    public String draftName;
    /**
     * Null until the three-argument constructor sets it or initData reads it from the arguments;
     * initData then overwrites its content with the draft_empty string.
     */
    public SongInfoObject songInfo;

    /**
     * The console's score level read in onCreate, and -1 before that. Most exit paths hand it back
     * to releasePlayer so the console gets its earlier level again.
     */
    public int previousPlayerState = -1;
    /**
     * releasePlayer posts to this handler and then empties its queue. The seek timing uses
     * getHandler() instead.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the lyric time given to the lyric initializer in setupLyric; it is reset to 0 there
     * and updated on every progress change.
     */
    public LyricTimeHolder lyricTimeLine = new LyricTimeHolder();

    public LyricInitializer lyricInitializer;
    public BydTitleSubTabView titleSubTabView;
    /**
     * Posted 100 ms after the user lets go of the seek bar, so viewModel.seeking stays true until
     * then.
     */
    public Runnable seekFinishRunnable = () -> {
        viewModel.seeking = false;
    };

    /**
     * The framework recreates the page through this constructor; initData then reads the draft
     * from the arguments.
     */
    public MyDraftEditFragment() {
    }

    /**
     * The values also go into the arguments, so a copy rebuilt through the no-argument constructor
     * can restore them in initData.
     */
    public MyDraftEditFragment(String id, String name, SongInfoObject songInfo) {
        this.draftId = id;
        this.draftName = name;
        this.songInfo = songInfo;
        Bundle bundle = new Bundle();
        bundle.putString("draftId", id);
        bundle.putString("draftName", name);
        bundle.putSerializable("songInfo", songInfo);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_draft_edit;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public boolean interceptBack() {
        return true;
    }

    @Override
    public void initListeners() {
        Logger3.debug("MyDraftEditFragment", "initView");
        setupViewPager();

        viewModel.messageEvent.observe(this, type -> {
            handleEvent(type);
        });

        viewModel.getNetLoadingEvent().observe(this, isShowLoading -> {
            setLoadingVisible(isShowLoading);
        });

        setNoNetViewClickListener(() -> {
            retryLoad();
        });

        viewModel.getNoDataErrorType().observe(this, dataErrorType -> {
            Logger3.debug("MyDraftEditFragment", "getNoDataErrorEvent dataErrorType:" + dataErrorType);
            setNoDataErrorView(dataErrorType);
        });

        // The loading view stays up until netLoadingEvent, observed above, reports false.
        setLoadingVisible(true);

        ViewRadiusUtils.setRadius(binding.layoutControls,
                DensityUtils.dp2px(activity, 12));
        // Depends on lyricInitializer, which setupLyric creates from initData. A progress of 0, at
        // start or after a seek to the beginning, rebuilds the lyrics first.
        viewModel.progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.progress.get() == 0) {
                    lyricInitializer.build();
                }
                lyricTimeLine.setLyricTime(viewModel.progress.get());
                // Replaces the lyricTimeLine holder given in setupLyric with a source that reads
                // viewModel.progress directly each time.
                lyricInitializer.setLyricTimeLine(this::currentProgress);
            }

            private int currentProgress() {
                return viewModel.progress.get();
            }

        });
    }

    /**
     * 设置ViewPager
     */
    public final void setupViewPager() {
        // The page count follows typeList. Position 0 is the voice page, 1 is the video page, and
        // any higher position falls back to the voice page.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return viewModel.typeList.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        Logger3.debug("MyDraftEditFragment", "create MyDraftEditVoiceSettingFragment");
                        return new MyDraftEditVoiceSettingFragment();
                    case 1:
                        Logger3.debug("MyDraftEditFragment", "create MyDraftEditVideoSettingFragment");
                        return new MyDraftEditVideoSettingFragment();
                    default:
                        Logger3.debug("MyDraftEditFragment", "create MyDraftEditVoiceSettingFragment 2");
                        return new MyDraftEditVoiceSettingFragment();
                }
            }
        });

        // With swiping off, the page changes only through the tabs or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        titleSubTabView = binding.titleTab.getTitleScrollView();
        // Each side checks the other's position before changing it. A tab tap moves the pager, and
        // the pager callback then finds that tab already selected and stops, so the two never
        // loop.
        titleSubTabView.addOnTabSelectedListener(new BydTitleSubTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BydTitleSubTabView.Tab tab) {
                // 当选中的tab与当前viewpager的item不匹配时，让两者匹配
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(BydTitleSubTabView.Tab tab) {
            }

            @Override
            public void onTabReselected(BydTitleSubTabView.Tab tab) {

            }
        });

        // One tab per typeList entry, in page order, so a tab index equals its page index.
        for (int i = 0; i < viewModel.typeList.size(); i++) {
            BydTitleSubTabView.Tab tab = titleSubTabView.newTab();
            tab.setText(viewModel.typeList.get(i));
            titleSubTabView.addTab(tab);
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int index = titleSubTabView.getSelectedTabPosition();
                // 翻页后同步选中对应的TabItem
                if (position != index) {
                    titleSubTabView.selectTab(titleSubTabView.getTabAt(position));
                }
            }
        });

        // Posted so it runs after the pager has laid out its pages.
        binding.viewPager.post(this::resetPagerPosition);
    }

    /**
     * 将ViewPager切回第一页
     */
    private void resetPagerPosition() {
        // The view may have been destroyed before the posted call ran.
        if (binding == null) {
            return;
        }
        binding.viewPager.setCurrentItem(0, false);
    }

    @Override
    public void initData() {
        viewModel.messageEvent.observe(this, type -> {
            handleEvent(type);
        });

        // A null songInfo means the no-argument constructor was used, so all three values come
        // from the arguments bundle.
        if (songInfo == null) {
            draftId = getArguments().getString("draftId");
            draftName = getArguments().getString("draftName");
            songInfo = (SongInfoObject) getArguments().getSerializable("songInfo");
        }

        songInfo.content = getString(R.string.draft_empty);
        viewModel.songInfo.set(songInfo);

        viewModel.accompanyPath = draftId;
        viewModel.vocalPath = draftName;

        // Must follow the songInfo restore, because setupLyric reads its lyric bytes.
        applyPlaybackSettings();
        Logger3.info("MyDraftEditFragment", "initData getUgcScore: " + songInfo.getUgcScore() + ",ugcRank = " + songInfo.getUgcRank());

        // Maps the stored rank to a letter grade; for example, rank 4 shows "S".
        viewModel.title.set(getRankText(songInfo.getUgcRank()));

        // Loading is set only for a positive rank; rank 0 leaves it false.
        viewModel.loading.set(songInfo.getUgcRank() > 0);

        // Starting a drag marks seeking. Releasing the bar writes the new progress, seeks to it,
        // and reschedules seekFinishRunnable. Removing it first leaves only one pending clear, so
        // quick repeated seeks keep seeking true until 100 ms after the last one.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger3.debug("MyDraftEditFragment", "onStartTrackingTouch: ");
                viewModel.seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger3.debug("MyDraftEditFragment", "onStopTrackingTouch: " + seekBar.getProgress());
                viewModel.progress.set(seekBar.getProgress());
                viewModel.seek(binding.seekBar.getProgress());
                getRemoveHandler(MyDraftEditFragment.this).removeCallbacks(getSeekFinishRunnable(MyDraftEditFragment.this));
                getPostHandler(MyDraftEditFragment.this).postDelayed(getSeekFinishRunnable(MyDraftEditFragment.this), 100);
            }
        });
        binding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 消费触摸事件，禁止拖动进度条
                return true;
            }
        });
    }

    /**
     * Codes come from viewModel.messageEvent or dispatchEvent. 0 asks before exiting. 1 releases
     * with replay and the saved level, then pops. 2 toggles play. 3 pops, releases with level 0
     * and posts "MyWorkFragment". 4 pauses or resumes. 12 releases without replay. Other codes are
     * ignored.
     */
    public final void handleEvent(int type) {
        Logger3.debug("MyDraftEditFragment", "" + type);
        switch (type) {
            case 0:
                showExitDialog();
                break;
            case 1:
                releasePlayer(true, previousPlayerState);
                FragmentNavigator.popFragmentSafely(this);
                break;
            case 2:
                viewModel.togglePlay();
                break;
            case 3:
                FragmentNavigator.popFragmentSafely(this);
                releasePlayer(false, 0);
                EventBus.getDefault().post("MyWorkFragment");
                break;
            case 4:
                // If the player is neither playing nor paused, code 4 does nothing.
                if (viewModel.playing.get()) {
                    viewModel.pause();
                } else if (viewModel.paused.get()) {
                    viewModel.resume();
                }
                break;
            case 12:
                releasePlayer(false, previousPlayerState);
                FragmentNavigator.popFragmentSafely(this);
                break;
            default:
                break;
        }
    }

    /**
     * Also opened by the "editBack" event. Confirm releases the player with the saved level and
     * closes the page; cancel leaves everything as it was.
     */
    public void showExitDialog() {
        CommandNoticeDialogFragment commandNoticeDialogFragment = new CommandNoticeDialogFragment(getString(R.string.draft_exit_title),
                getString(R.string.draft_exit_content), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                new CommandNoticeDialogFragment.ConfirmListener() {
                    @Override
                    public void onSure() {
                        releasePlayer(false, previousPlayerState);
                        FragmentNavigator.popFragmentSafely(MyDraftEditFragment.this);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, true);
        commandNoticeDialogFragment.show(getParentFragmentManager(), null);
    }

    private void retryLoad() {
        // Shows loading again, then asks the view model to validate the draft with argument 0.
        setLoadingVisible(true);
        viewModel.validateDraft(0);
    }

    /**
     * Ranks 1 to 6 map to C, B, A, S, SS and SSS; any other value, including 0, gives an empty
     * string.
     */
    public final String getRankText(int rank) {
        switch (rank) {
            case 1:
                return "C";
            case 2:
                return "B";
            case 3:
                return "A";
            case 4:
                return "S";
            case 5:
                return "SS";
            case 6:
                return "SSS";
        }
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The LiveData must already hold a value, because it is unboxed into an int. Setting -1
        // afterwards marks this page as open, and onDestroy checks that mark.
        LiveData scoreLevel = MvPlayConsole.getInstance().getScoreLevel();
        previousPlayerState = (Integer) scoreLevel.getValue();
        MvPlayConsole.getInstance().setScoreLevel(-1);
        Logger3.debug("MyDraftEditFragment", "onResume isLogin:" + AccountManager.getInstance().isLoggedIn() + previousPlayerState);

        // Any console player that is already running is paused when this page is created.
        LiveData data = MvPlayConsole.getInstance().getPlayer();
        if (data != null && data.getValue() != null) {
            ((KaraokePlayer) data.getValue()).pause();
        }
    }

    @Override
    public void onDestroy() {
        Logger3.info("MyDraftEditFragment", "onDestroy");
        getHandler().removeCallbacks(seekFinishRunnable);
        getHandler().removeCallbacksAndMessages(null);
        // -1 means no release has written a level yet, for example after "finishAndPLaySong"
        // closed the page. Releasing here still gives the saved level back.
        if (MvPlayConsole.getInstance().getScoreLevel().getValue() == -1) {
            releasePlayer(false, previousPlayerState);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page, even briefly, pauses draft playback.
        viewModel.pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object object) {
        if (object instanceof AccompanyEvent) {
            Logger3.debug("MyDraftEditFragment", " receiveChangeApi AccompanyVolume:" + ((AccompanyEvent) object).getVolume());
            viewModel.accompanyVolume = ((AccompanyEvent) object).getVolume() / 100.0F;
            Logger3.debug("MyDraftEditFragment", " receiveChangeApi AccompanyVolume float:" + viewModel.accompanyVolume);
            viewModel.applyVoiceConfig();
        } else if ("finishAndPLaySong".equals(object)) {
            // Closes the page without calling releasePlayer, so onDestroy does the release with
            // the saved level.
            MvPlayConsole.getInstance().setSoundOff(false);
            FragmentNavigator.popFragmentSafely(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(String EffectType) {
        Logger3.debug("MyDraftEditFragment", " receiveChangeApi EffectType:" + EffectType);
        // The video settings page posts "editBack" when back is pressed.
        if (EffectType.equals("editBack")) {
            showExitDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(DelayEvent DelayTime) {
        Logger3.debug("MyDraftEditFragment", " receiveChangeApi DelayTime:" + DelayTime.getDelayTime());
        // The new delay is stored and then applied through applyVoiceConfig, in that order.
        viewModel.delayProgress = DelayTime.getDelayTime();
        viewModel.applyVoiceConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(IntHolder EffectType) {
        Logger3.debug("MyDraftEditFragment", " receiveChangeApi EffectType:" + EffectType.getValue());
        // Unlike the other handlers, this one only stores the value and does not call
        // applyVoiceConfig.
        viewModel.pitch = EffectType.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(IntHolder2 VoiceVolume) {
        Logger3.debug("MyDraftEditFragment", " receiveChangeApi VoiceVolume:" + VoiceVolume.getValue());
        // Scaled like the accompaniment volume: 80 becomes 0.8.
        viewModel.voiceVolume = VoiceVolume.getValue() / 100.0F;
        Logger3.debug("MyDraftEditFragment", " receiveChangeApi mVoiceVolume float:" + viewModel.voiceVolume);
        viewModel.applyVoiceConfig();
    }

    /**
     * 应用画质和音质设置并开始播放
     */
    public final void applyPlaybackSettings() {
        // Video quality 1 gives 480, 2 gives 720, and anything else gives 1080. Audio quality 1
        // gives 1 and anything else gives 3. The lyrics are set up after playLocalDraft starts.
        viewModel.playing.set(false);
        // 应用画质设置
        KtvPlayerConfig.getInstance().setVideoQuality(viewModel.videoQuality.get() == 1 ? 480 :
                viewModel.videoQuality.get() == 2 ? 720 : 1080);
        // 应用音质设置
        KtvPlayerConfig.getInstance().setAudioQuality(viewModel.audioQuality.get() == 1 ? 1 : 3);
        // 开始播放
        viewModel.playLocalDraft();
        setupLyric(songInfo);
    }

    /**
     * 设置并初始化歌词
     */
    public final void setupLyric(SongInfoObject mSongInfo) {
        // A new initializer is made on each call. It takes the QRC and LRC bytes of the song,
        // starts its timeline at 0 and is built at once.
        lyricInitializer = new LyricInitializer();
        lyricInitializer.setIsShowLyric(Boolean.TRUE);
        lyricInitializer.setLyricData(mSongInfo.mQrcBytes, mSongInfo.mLrcBytes);
        lyricInitializer.setLyricView(binding.lyricView);
        lyricTimeLine.setLyricTime(0);
        lyricInitializer.setLyricTimeLine(lyricTimeLine);
        lyricInitializer.build();
    }

    @Override
    public void handleBack() {
        super.handleBack();
    }

    /**
     * Everything runs later on the main handler. It turns sound back on, drops any other queued
     * main-handler work, and detaches the player from PlayerManager and the console. Only then are
     * the replay flag and level written. Writing the level ends the -1 mark set in onCreate.
     */
    public final void releasePlayer(boolean replay, int scoreLevel) {
        Logger3.info("MyDraftEditFragment", "releasePlayer： " + scoreLevel);
        mainHandler.post(() -> {
            MvPlayConsole.getInstance().setSoundOff(false);
            mainHandler.removeCallbacksAndMessages(null);
            PlayerManager.INSTANCE.setKaraokePlayer(null);
            MvPlayConsole.getInstance().setPlayer(null);
            MvPlayConsole.getInstance().setReplayRequested(replay);
            MvPlayConsole.getInstance().setScoreLevel(scoreLevel);
        });
    }

    /**
     * These static helpers only forward to the instance. Both handler getters return getHandler(),
     * the handler whose queue onDestroy clears.
     */
    public static void dispatchEvent(MyDraftEditFragment myDraftEditFragment, int type) {
        myDraftEditFragment.handleEvent(type);
    }

    public static Runnable getSeekFinishRunnable(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.seekFinishRunnable;
    }

    public static void dispatchRelease(MyDraftEditFragment myDraftEditFragment, boolean replay, int scoreLevel) {
        myDraftEditFragment.releasePlayer(replay, scoreLevel);
    }

    public static Handler getRemoveHandler(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.getHandler();
    }

    public static Handler getPostHandler(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.getHandler();
    }

    public static void dispatchLoading(MyDraftEditFragment myDraftEditFragment, boolean visible) {
        myDraftEditFragment.setLoadingVisible(visible);
    }

    public static void dispatchErrorType(MyDraftEditFragment myDraftEditFragment, int dataErrorType) {
        myDraftEditFragment.setNoDataErrorView(dataErrorType);
    }

    public static LyricInitializer getLyricInitializer(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.lyricInitializer;
    }

    public static LyricTimeHolder getLyricTimeLine(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.lyricTimeLine;
    }

    public static BydTitleSubTabView getTitleSubTabView(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.titleSubTabView;
    }

    public static int getPreviousPlayerState(MyDraftEditFragment myDraftEditFragment) {
        return myDraftEditFragment.previousPlayerState;
    }
}
