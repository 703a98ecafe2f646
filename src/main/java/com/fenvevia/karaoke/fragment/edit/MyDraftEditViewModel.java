/*
 * Backs the draft-edit screen. It previews a saved karaoke draft by mixing its accompaniment and
 * vocal files through an AudioPlaybackPlayer, and it writes the edited mix settings back through
 * KaraokeDraftManager. initCommands creates the observable state, then the player, then reads the
 * quality preferences, while the playback listener keeps playing, paused and progress in step with
 * the player. togglePlay uses those two flags to choose between pause, resume and a fresh
 * playLocalDraft. Outcomes reach the UI as integer codes on messageEvent: 1 for reset, 3 after
 * publish, 12 shortly after save, or any value forwarded by progressCommand.
 */
package com.fenvevia.karaoke.fragment.edit;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.pcm.playback.AudioPlaybackPlayer;
import com.lordaren.ktv.pcm.source.KaraokeSource;

import java.util.Arrays;
import java.util.List;

import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.DraftStore;
import zenvivik.compat.ExecutorHolder;
import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.KaraokeDraftManager;
import zenvivik.compat.Logger3;
import zenvivik.compat.LyricTimeHolder;
import zenvivik.compat.ToastUtils;

public class MyDraftEditViewModel
  extends BaseViewModel
{
  /**
   * Single-entry default that initCommands copies into typeList with addAll, so changes to
   * typeList leave this list untouched.
   */
  public static final List<String> defaultTypes = Arrays.asList(new String[] { "音频" });
  public String accompanyPath;
  public ObservableInt audioQuality;
  /**
   * Starting mix levels; they equal the fixed values playLocalDraft gives a new source, while
   * applyVoiceConfig, publish and save read whatever these fields hold at call time.
   */
  public float accompanyVolume = 0.7F;
  /**
   * Delay ruler position; publish, save and applyVoiceConfig turn it into (delayProgress - 50) *
   * 100, so the default 50 gives 0, 53 gives 300 and 45 gives -500.
   */
  public int delayProgress = 50;
  public ObservableField<SongInfoObject> currentSong;
  public ObservableLong duration;
  public ObservableBoolean enabled = new ObservableBoolean(true);
  public ObservableBoolean loading;
  public ObservableInt maxProgress = new ObservableInt(0);
  public SingleLiveEvent<Integer> messageEvent;
  public ObservableBoolean paused;
  public ObservableBoolean playing;
  public ObservableLong position;
  public int pitch = 0;
  public ObservableInt progress = new ObservableInt(0);
  public CallbackHolder<Integer> progressCommand;
  public AudioPlaybackPlayer player;
  public AudioPlaybackPlayer.AudioPlaybackListener playbackListener;
  public CallbackHolder publishCommand;
  public CallbackHolder resetCommand3;
  /**
   * While true, onProcess drops player updates, so progress and maxProgress keep the values set
   * elsewhere until this is cleared.
   */
  public boolean seeking = false;
  public CallbackHolder saveCommand;
  public ObservableField<SongInfoObject> songInfo;
  public KaraokeSource source;
  public final LyricTimeHolder taskHolder = new LyricTimeHolder();
  public SingleLiveEvent toastEvent;
  public ObservableField<String> title;
  public ObservableList<String> typeList;
  public ObservableInt videoQuality;
  public String vocalPath;
  public float voiceVolume = 1.0F;
  
  public MyDraftEditViewModel()
  {
    // The callbacks write playing and paused, which exist only after initCommands, so they must
    // not fire before it runs.
    this.playbackListener = new AudioPlaybackPlayer.AudioPlaybackListener()
    {
      public void onError(String message)
      {
        Logger3.debug("MyDraftEditViewModel", "onError");
        MyDraftEditViewModel.this.playing.set(false);
        MyDraftEditViewModel.this.paused.set(false);
      }
      
      public void onProcess(long current, long total)
      {
        Logger3.debug("MyDraftEditViewModel", "onProgress " + current + ", duration: " + total);
        if (MyDraftEditViewModel.this.seeking)
        {
          Logger3.info("MyDraftEditViewModel", "onProgress seek");
          return;
        }
        // Positions are narrowed from long to int, so values beyond Integer.MAX_VALUE wrap.
        MyDraftEditViewModel.this.progress.set((int)current);
        MyDraftEditViewModel.this.maxProgress.set((int)total);
      }
      
      public void onStart()
      {
        Logger3.debug("MyDraftEditViewModel", "00:00");
        MyDraftEditViewModel.this.playing.set(true);
        MyDraftEditViewModel.this.paused.set(false);
        // Each new run restarts the progress value at 0 before the first onProcess arrives.
        MyDraftEditViewModel.this.progress.set(0);
      }
      
      public void onStop()
      {
        Logger3.debug("MyDraftEditViewModel", "onStop");
        MyDraftEditViewModel.this.playing.set(false);
        MyDraftEditViewModel.this.paused.set(false);
      }
    };
    // Forwards any Integer it receives unchanged to messageEvent with setValue, unlike postReset
    // and publish, which use postValue.
    this.progressCommand = new CallbackHolder<>(new Callback3<Integer>()
    {
      public void call(Integer value)
      {
        MyDraftEditViewModel.this.messageEvent.setValue(value);
      }
    });
    this.resetCommand3 = new CallbackHolder<>(() -> postReset());
    this.publishCommand = new CallbackHolder<>(() -> publish());
    this.saveCommand = new CallbackHolder<>(() -> save());
  }
  
  public final void loadQualitySettings()
  {
    // Each call replaces both fields with new ObservableInt instances, defaulting to 1 when a
    // preference key is absent; anything still holding an earlier instance does not see the new
    // values.
    this.videoQuality = new ObservableInt(SPUtils.getInstance().getInt("mv_video_quality_setting", 1));
    this.audioQuality = new ObservableInt(SPUtils.getInstance().getInt("mv_audio_quality_setting", 1));
  }
  
  private void postReset()
  {
    this.messageEvent.postValue(1);
  }
  
  private void publish()
  {
    // Ruler centre (50) means no delay offset
    int i = (this.delayProgress - 50) * 100;
    Logger3.log("onCommandPublish: " + i);
    // Passing true marks a publish, and save() makes the same call with false, so both persist the
    // same paths, song, volumes, derived delay and pitch; here code 3 is posted at once.
    KaraokeDraftManager.getInstance().saveDraft(this.accompanyPath, this.vocalPath, this.songInfo.get(), true, this.voiceVolume, this.accompanyVolume, i, this.pitch);
    ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.draft_publishing), 1);
    this.messageEvent.postValue(3);
  }
  
  private void save()
  {
    int i = (this.delayProgress - 50) * 100;
    Logger3.log("onCommandSave: " + i);
    KaraokeDraftManager.getInstance().saveDraft(this.accompanyPath, this.vocalPath, this.songInfo.get(), false, this.voiceVolume, this.accompanyVolume, i, this.pitch);
    ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.draft_saved), 1);
    // Code 12 reaches messageEvent through ShowResultRunnable about 500 ms later on the main
    // looper, after the saved toast has been requested.
    new Handler(Looper.getMainLooper()).postDelayed(new ShowResultRunnable(this), 500L);
  }
  
  public void applyVoiceConfig()
  {
    // The source exists only after playLocalDraft has run on its executor, so a call before the
    // first play only logs and changes nothing.
    if (this.source == null)
    {
      Logger3.warn("MyDraftEditViewModel", "setVoice source is null");
      return;
    }
    Logger3.info("MyDraftEditViewModel", "setVoice mAccompanyVolume:" + this.accompanyVolume);
    Logger3.info("MyDraftEditViewModel", "setVoice mVoiceVolume:" + this.voiceVolume);
    Logger3.info("MyDraftEditViewModel", "setVoice mDelayTime:" + (this.delayProgress - 50) * 100);
    // Argument order is accompaniment volume, voice volume, then delay, the same order
    // playLocalDraft uses for 0.7, 1.0 and 0.
    this.source.setMixConfig(this.accompanyVolume, this.voiceVolume, (this.delayProgress - 50) * 100);
  }
  
  public String formatTime(long time)
  {
    return FloatLyricHelper.formatTime(time);
  }
  
  public String getSongName2(ObservableField<SongInfoObject> field)
  {
    // A null field, a null value and a null song name all give an empty string, so callers never
    // receive null.
    if ((field == null) || (field.get() == null) || (field.get().getSongName() == null)) {
      return "";
    }
    return field.get().getSongName();
  }
  
  @Override
  public void initCommands()
  {
    this.toastEvent = new SingleLiveEvent<>();
    this.messageEvent = new SingleLiveEvent<>();
    this.position = new ObservableLong(0L);
    this.duration = new ObservableLong(0L);
    this.currentSong = new ObservableField<>();
    this.playing = new ObservableBoolean(false);
    this.paused = new ObservableBoolean(false);
    this.songInfo = new ObservableField<>();
    this.typeList = new ObservableArrayList<>();
    // typeList is created fresh on each initCommands call and starts with the default entry.
    this.typeList.addAll(defaultTypes);
    this.title = new ObservableField<>("");
    this.loading = new ObservableBoolean(false);
    // The player is created only after playing and paused exist, because its listener writes those
    // fields.
    initPlayer();
    loadQualitySettings();
  }
  
  public void initPlayer()
  {
    Logger3.info("MyDraftEditViewModel", "initPlayer");
    this.player = new AudioPlaybackPlayer();
    this.player.setAudioPlayListener(this.playbackListener);
    this.player.prepare(true);
  }
  
  @Override
  public void onDataCleared()
  {
    try
    {
      // Any Throwable from release is caught and printed, so it never propagates out of clearing
      // the view model.
      this.player.release();
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }
  
  public void pause()
  {
    Logger3.warn("MyDraftEditViewModel", "pause");
    // The flags are set here directly instead of waiting for a listener callback, so the next
    // togglePlay call already sees the paused state.
    this.player.pause();
    this.playing.set(false);
    this.paused.set(true);
  }
  
  public void playLocalDraft()
  {
    Logger3.info("MyDraftEditViewModel", "playLocalDraft enter");
    // The work runs on the shared single-thread executor, so this returns at once, and playing
    // turns true only when the listener's onStart fires.
    ExecutorHolder.getInstance().getSingleThreadExecutor().execute(new Runnable()
    {
      public void run()
      {
        try
        {
          // When checkSaveParams rejects the two paths, playback is skipped with a warning and no
          // UI state changes.
          if (!FloatLyricHelper.checkSaveParams(MyDraftEditViewModel.this.accompanyPath, MyDraftEditViewModel.this.vocalPath))
          {
            Logger3.warn("MyDraftEditViewModel", "playLocalDraft play error ,checkSaveParams failure!");
            return;
          }
          // Each call replaces any earlier source and starts it with mix 0.7/1.0/0, pitch 0 and
          // reverb id 6; the current volume and delay fields reach it only through a later
          // applyVoiceConfig.
          MyDraftEditViewModel.this.source = new KaraokeSource(MyDraftEditViewModel.this.accompanyPath, MyDraftEditViewModel.this.vocalPath);
          MyDraftEditViewModel.this.source.setMixConfig(0.7F, 1.0F, 0);
          MyDraftEditViewModel.this.source.setPitch(0);
          MyDraftEditViewModel.this.source.setReverbId(6);
          MyDraftEditViewModel.this.player.setAudioPlayListener(MyDraftEditViewModel.this.playbackListener);
          MyDraftEditViewModel.this.player.play(MyDraftEditViewModel.this.source);
          Logger3.info("MyDraftEditViewModel", "playLocalDraft finish");
          return;
        }
        catch (Exception e)
        {
          // Any exception from building or starting the source is only logged.
          Logger3.warn("MyDraftEditViewModel", "playLocalDraft play error" + e);
        }
      }
    });
  }
  
  public void resume()
  {
    Logger3.warn("MyDraftEditViewModel", "resume");
    this.player.resume();
    this.playing.set(true);
    this.paused.set(false);
  }
  
  public void seek(int position)
  {
    Logger3.info("MyDraftEditViewModel", "seek position:" + position);
    // With a null player, seek does nothing; errors thrown by the player are printed and
    // swallowed.
    if (this.player != null) {
      try
      {
        this.player.seek(position);
        return;
      }
      catch (Throwable e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public void togglePlay()
  {
    // Playing takes precedence over paused, and a new source is built only when neither flag is
    // set; after onStop both are false, so the next toggle plays again from 0.
    if (this.playing.get())
    {
      pause();
      return;
    }
    if (this.paused.get())
    {
      resume();
      return;
    }
    playLocalDraft();
  }
  
  public void validateDraft(int draftId)
  {
    // Loading is shown, the draft is looked up synchronously, the error type is posted (3 when
    // findDraft returns null, 0 otherwise), and then loading is hidden.
    getNetLoadingEvent().postValue(Boolean.TRUE);
    int errorType;
    if (DraftStore.findDraft(draftId) == null) {
      errorType = 3;
    } else {
      errorType = 0;
    }
    getNoDataErrorType().postValue(errorType);
    getNetLoadingEvent().postValue(Boolean.FALSE);
  }
}
