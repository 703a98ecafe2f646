/*
 * KtvPlayerImpl drives one karaoke song at a time. Public calls such as play, replay, pause, seek
 * and the setters become Handler messages. handleMessage runs them on a worker looper shared by
 * every instance, or on the main looper for view work. A play request goes through KtvPlayerPool
 * and requestPlay, then prepareInternal, then startLoadInternal. That step waits for the old
 * player to stop and may preload fresh song info, then starts an ExecutableLoader whose
 * KtvChainListener callbacks lead to startInternal, which builds a new AudioVideoPlayer. Player
 * callbacks update playState, isBuffering and pendingActions and reach the request's
 * KaraokePlayerListener, while errors may hand video to a backup player. When score info arrives,
 * lyric and score data start a SingCompetitor whose results go to the score listeners.
 */
package privinix.support.video.ktv;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import com.tencent.karaoke.audiobasesdk.NoteItem;
import com.tencent.karaoke.download.cache.DownloadCacheManager;
import com.tencent.karaoke.download.constant.ResourceType;
import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;
import com.tencent.qqmusicsdk.player.backup.IBackupStrategyPlayer;
import com.tencent.qqmusicsdk.player.backup.UnifyBackupPlayer;
import com.lordaren.ktv.audio.exceptions.PlayException;
import com.lordaren.ktv.audio.model.LyricData;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.common.codec.MultiScoreDecoder;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.common.util.NetworkUtil;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.common.util.EmulatorDetector;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.log.TagLogger;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.player.api.IVideoView;
import com.lordaren.ktv.player.api.KaraokeBackupPlayerListener;
import com.lordaren.ktv.player.api.KaraokeConfig;
import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayer;
import com.lordaren.ktv.player.api.KaraokePlayerListener;
import com.lordaren.ktv.player.api.KaraokeScoreInfo;
import com.lordaren.ktv.player.api.PlayEndInfo;
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent;
import com.lordaren.ktv.player.preload.tv.TvPreLoader;
import com.lordaren.ktv.player.report.PlayReport;
import com.lordaren.ktv.reporter.EventReporter;
import com.lordaren.ktv.video.api.VideoScaleType;
import com.lordaren.ktv.widget.KGToast;
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter;

import quavolix.common.download.DownloadHttpException;
import quavolix.common.utils.Md5Utils;
import quavolix.common.utils.WorkerThread2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import privinix.support.audio.AudioDeviceNames;
import privinix.support.audio.AudioDevicesManager;
import privinix.support.audio.PlayExtras;
import privinix.support.audio.MixFileRequest;
import privinix.support.audio.configs.AudioConfigProvider;
import privinix.support.audio.configs.AudioConfigs;
import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.audio.event.AudioEvent;
import privinix.support.audio.score.AllGroveCallBack;
import privinix.support.audio.score.NewScoreCallBack;
import privinix.support.audio.score.ScoreExpCallBack;
import privinix.support.audio.score.ScoreResult;
import privinix.support.audio.score.ScoreWatcherAdapter;
import privinix.support.audio.score.SingCompetitor;
import privinix.support.audio.score.SingCompetitorFactory;
import privinix.support.audio.score.multiscore.MultiScoreCallBack;
import privinix.support.audio.source.ByteNoteSource;
import privinix.support.audio.utils.AudioDownloadState;
import privinix.support.player.KtvAudioConfigProvider;
import privinix.support.player.KtvPlayerConfig;
import privinix.support.player.ScoreUtil;
import privinix.support.trace.TimeTracer;
import privinix.support.util.FastBlockThrottle;
import privinix.support.video.MediaProperties;
import privinix.support.video.ktv.playback.ExecutableLoader;
import privinix.support.video.ktv.playback.KtvChainListener;
import privinix.support.video.ktv.playback.KtvPlayController;
import privinix.support.video.ktv.loader.LocalResourceLoader;
import privinix.support.video.ktv.player.KaraokePlayerCallbackAdapter;
import privinix.support.video.ktv.player.KtvPlayerPool;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renderscreen.VideoRenderLayout;
import privinix.support.video.renderscreen.offscreen.OffscreenSurfaceHolder;

import quavolix.common.app.ActivityStateTracker;
import zenvivik.compat.AudioVideoPlayer;
import zenvivik.compat.AudioVideoPlayerListener;
import zenvivik.compat.SongPlayerBase;
import zenvivik.compat.PlayerEnv;

/**
 * Serves as the Handler.Callback for both mainHandler and workHandler, so which thread runs a case
 * of handleMessage depends on which handler the message was sent to.
 */
public class KtvPlayerImpl implements Handler.Callback, AudioVideoPlayerListener, KaraokePlayer, KtvChainListener {
	/**
	 * Static, so every instance queues its work on the same looper and messages from different
	 * players run one after another.
	 */
	private static final WorkerThread2 workerThread = new WorkerThread2("KtvPlayer");
	/**
	 * Static and set after the first failed library check; from then on startInternal skips the
	 * check in every instance, so only that first start returns 29.
	 */
	private static boolean exoLibraryCheckFailed = false;
	/**
	 * Replaced by a fresh pool on every play(); replay() pops from it when no request is current,
	 * and onPlayEndInternal recycles ended requests into it.
	 */
	private KtvPlayerPool playQueue;
	/**
	 * The running scorer; startSingCompetitor replaces it and exitCompetitor nulls it, so callers
	 * copy it to a local before use.
	 */
	private SingCompetitor singCompetitor;
	/**
	 * Null means no backup playback; set through setBackupStrategyFactory or, when still null,
	 * built from the first video view's container.
	 */
	private IBackupStrategyPlayer.Factory backupPlayerFactory;
	/**
	 * Set together with backupPlayerListener in chooseBackupStrategy and cleared together in
	 * stopBackupPlayerInternal.
	 */
	private IBackupStrategyPlayer backupPlayer;
	private KaraokeBackupPlayerListener backupPlayerListener;
	private ScoreResultCallback scoreResultCallback;
	private ScoreExpCallback scoreExpCallback;
	/**
	 * Starts null and is assigned by setScoreInfo, setTimeArray or stopPlayer, which resets it to
	 * an empty KaraokeScoreInfo; getTimeArray and startScore dereference it.
	 */
	public KaraokeScoreInfo scoreInfo;
	/**
	 * Uptime of the last scheduled audio-device restart, used to space restarts at least 10
	 * seconds apart.
	 */
	private long lastAudioDeviceRestartTime;
	/**
	 * The loader of the latest switchToPlayInternal call, cancelled before the next one is
	 * created.
	 */
	private ExecutableLoader resourceLoader;
	/**
	 * The request being played. startLoadInternal sets it, and onPlayEndInternal clears it on a
	 * finished end. Callbacks compare against it to drop events from superseded requests.
	 */
	private KtvPlayRequestBuilder ktvPlayRequest;
	private AudioVideoPlayer player;
	private VideoRenderLayout videoRenderLayout;
	private IVideoView videoView;
	/**
	 * The hash code tells instances apart in the log.
	 */
	private String tag = "KtvPlayerImpl-" + hashCode();
	private final TagLogger logger = new TagLogger(tag);
	/**
	 * Holds the AudioVideoPlayer's internal state code, written by onStateChanged and the fake
	 * pause and resume paths; toPublicPlayState maps it to the public values.
	 */
	private AtomicInteger playState = new AtomicInteger(0);
	// true: start playing as soon as the loader reports it can start, false: wait until the loader finished
	private boolean startPlayOnExecuteStart = true;
	/**
	 * Last buffering flag sent to the listener; notifyBufferingInternal only reports changes
	 * unless forced.
	 */
	private boolean isBuffering = false;
	/**
	 * Last progress delivered, so repeated values are not sent again; reaching 100 marks the
	 * download done.
	 */
	private int prepareProgress = 0;
	/**
	 * A negative value means unset: applyVolume skips it and the player keeps its own volume until
	 * setVolume stores a value in 0..1.
	 */
	private float volume = -1.0F;
	/**
	 * Same rule as volume, applied by applyMicVolume.
	 */
	private float micVolume = -1.0F;
	private KaraokePlayer.DataSourceType dataSourceType = KaraokePlayer.DataSourceType.ACCOMPANY;
	/**
	 * Reset when a new video view arrives so attachVideoRenderLayout rebuilds the layout inside
	 * the new container.
	 */
	private volatile boolean videoLayoutAttached = false;
	/**
	 * Handed to each request in switchToPlayInternal; add and remove lock on the list itself so
	 * the duplicate check and the change happen together.
	 */
	public final List<KaraokePlayerListener> listeners = new CopyOnWriteArrayList<>();
	public List<KaraokePlayer.OnScoreListener> scoreListeners = new CopyOnWriteArrayList<>();
	public List<KaraokePlayer.OnAccompanyCountDownListener> countDownListeners = new CopyOnWriteArrayList<>();
	/**
	 * Used for view work: attach-and-prepare from other threads, video layout, scale type, texture
	 * type and aspect factor.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper(), this);
	private TextureType textureType = TextureType.KTV;
	/**
	 * Overwritten from the view in attachVideoRenderLayout; the value 4 makes that method obtain
	 * the offscreen surface instead of releasing it.
	 */
	private int surfaceType = 1;
	/**
	 * setKaraokeConfig maps null to the default, so startInternal normally finds a config here.
	 */
	private KaraokeConfig karaokeConfig = KaraokeConfig.getDefault();
	/**
	 * Semitones divided by 12, so the -12..12 range maps to -1..1; for example a shift of 3 is
	 * stored as 0.25.
	 */
	private float pitchShift = 0.0F;
	private boolean muteMode = false;
	private VideoScaleType videoScaleType = VideoScaleType.FILL_FIT;
	private float maxAspectRadioFactor = -2.1474836E09F;
	private boolean fadeAudioEnable = false;
	/**
	 * Milliseconds, pushed to the player by applyFadeVolumeDuration and again on every start.
	 */
	private long fadeVolumeDurationTime = 500L;
	/**
	 * Last requested seek target in milliseconds, written by seek() and again when message 23
	 * runs.
	 */
	private long seekPosition = 0L;
	private TimeInterpolator fadeInterpolator = null;
	private KaraokePlayer.LoopMode loopMode = KaraokePlayer.LoopMode.ONCE;
	/**
	 * When true, handlePlayerErrorEvent stops on any error instead of trying a backup strategy.
	 */
	private volatile boolean stopOnAnyError = false;
	/**
	 * Last percent given to onVideoBufferPercentChange; reset to 0 when a play finishes.
	 */
	private int videoBufferPercent = 0;
	/**
	 * First lyric sentence time minus 5000 ms; onProgress counts down to five seconds after it.
	 */
	private long preludeFinishTime = 0L;
	private long lastPosition = 0L;
	private boolean smartMixOpen = false;
	private int maxRetryTimes = 5;
	private int retryTimes = 0;
	private int bufferingTimes = 0;
	/**
	 * Lets getTimeLineTime report the last known position after the player is released;
	 * startInternal resets it to 0.
	 */
	private long lastPlayPosition = 0L;
	/**
	 * Counts single-score results. When it reaches the competitor's valid sentence number,
	 * onFinishScore fires. onPlayStartInternal resets it.
	 */
	private long scoredSentenceCount = 0L;
	/**
	 * Set once onFinishScore has gone out from the score callback, so onCheckFinishScoreInternal
	 * does not send it a second time.
	 */
	private boolean finishScoreNotified = false;
	/**
	 * Set by the final multi-score callback; onCheckFinishScoreInternal polls it before ending the
	 * play.
	 */
	private boolean multiScoreFinished = false;
	/**
	 * Read once at construction from KtvPlayerConfig and passed to each new competitor.
	 */
	private boolean scoreMasterSlaveMode = KtvPlayerConfig.getInstance().isEnableScoreMasterSlaveMode();
	private boolean scorePollingEnabled = KtvPlayerConfig.getInstance().isEnableScorePolling();
	// actions replayed once a faked buffering state ends
	private final List<Runnable> pendingActions = new ArrayList<>();
	/**
	 * Only logs lifecycle events and unregisters itself when its owner is destroyed.
	 */
	private final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
		@Override
		public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
			log(owner.getClass().getSimpleName() + "#" + owner.hashCode() + "onLifeCycleStateChanged " + event);
			if (event == Lifecycle.Event.ON_DESTROY) {
				owner.getLifecycle().removeObserver(this);
			}
		}
	};
	private final AudioManager audioManager = (AudioManager) ActivityStateTracker.getApplication().getSystemService("audio");
	/**
	 * Bound to the shared worker looper; nearly all state changes and listener calls run through
	 * it.
	 */
	private final Handler workHandler = new Handler(workerThread.getLooper(), this);

	@Keep
	public KtvPlayerImpl() {
		PlayerManager.INSTANCE.setKaraokePlayer(this);
		setAudioConfigProvider(new KtvAudioConfigProvider());
	}

	/**
	 * Backup MV needs a factory, a current request whose song enables MV, and MediaProperties
	 * reporting hasScore.
	 */
	private boolean isBackupMvEnabled() {
		if (backupPlayerFactory != null) {
			KtvPlayRequestBuilder request = this.ktvPlayRequest;
			if (request != null && request.getSongInfo().isEnableMV() && MediaProperties.getInstance().hasScore) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Picks the offline or online backup MV path to match how the song plays. An empty path counts
	 * as verified. Otherwise the file's MD5, computed on the calling thread, must be known to
	 * GlobalConfig as a local movie.
	 */
	private boolean isBackupMvVerified() {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return false;
		}
		SongInfoModel model = request.getSongInfo();
		String backupMvFilePath;
		if (!model.isOfflinePlay()) {
			backupMvFilePath = model.getOnlinePlayBackupMVFilePath();
		} else {
			backupMvFilePath = model.getOfflinePlayBackupMVFilePath();
		}
		if (!TextUtils.isEmpty(backupMvFilePath)) {
			long uptimeMillis = SystemClock.uptimeMillis();
			String md5 = Md5Utils.getFileMd5(backupMvFilePath);
			log("calcMd5(" + backupMvFilePath + ") cost " + (SystemClock.uptimeMillis() - uptimeMillis)
					+ " ms, md5: " + md5);
			return GlobalConfig.INSTANCE.containsLocalMovie(md5);
		}
		return true;
	}

	/**
	 * Reached through message 53, which BackupPlayerListener sends when the backup player is about
	 * to play.
	 */
	private void notifyBackupPlayerPrePlay() {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onBackupPlayerPrePlay(this.ktvPlayRequest.getRequest());
		}
	}

	/**
	 * Builds microphone and hardware reports from the active audio device and is called only from
	 * onStartPlay after its null check on ktvPlayRequest.
	 */
	private void reportAudioRoute() {
		AudioDevicesManager manager = AudioDevicesManager.getInstance();
		if (manager == null) {
			return;
		}
		String deviceName = AudioDeviceNames.getDisplayName(manager.getDeviceName(), manager.getDeviceType());
		// A display name equal to "audioRoute" is reported as "-1".
		boolean equals = TextUtils.equals("audioRoute", deviceName);
		String reportName = "-1";
		if (equals) {
			deviceName = "-1";
		}
		int routeType = AudioDeviceNames.getRouteType(manager.getDeviceType());
		int micFlag = 0;
		int reportRoute = -1;
		int flag;
		// Route 3 reports route -1, name "-1" and flag 0. Route 2 skips the copy below and keeps
		// the defaults -1, "-1" and 0. Any other route passes its route and name through with flag
		// -1.
		if (routeType == 3) {
			deviceName = "-1";
			flag = 0;
			routeType = -1;
		} else {
			flag = -1;
		}
		if (routeType != 2) {
			reportRoute = routeType;
			reportName = deviceName;
			micFlag = flag;
		}
		// Only route 1 reports flag 1; for example route 0 with name "X" reports flag -1, route 0
		// and "X".
		int reportFlag = reportRoute == 1 ? 1 : micFlag;
		EventReporter.reportMicrophoneConnect(reportName, String.valueOf(reportRoute));
		EventReporter.reportHardware(ktvPlayRequest.getMid(), String.valueOf(reportFlag), reportName);
	}

	private boolean isStopped() {
		// Both conditions must hold, so right after stopPlayer, before the stop state is recorded,
		// the player does not yet count as stopped.
		return player == null && playState.get() == 6;
	}

	private void applyPitchShift() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			// The stored pitchShift goes to the player through its setSpeed method.
			player.setSpeed(pitchShift);
		}
	}

	private boolean isStopOnAnyError() {
		return stopOnAnyError;
	}

	/**
	 * Ends a buffering pause once audio data is complete.
	 */
	private void performAudioBufferingEndInternal() {
		AudioVideoPlayer player = this.player;
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (player != null && request != null) {
			int state = player.getPlayState();
			// Nothing is done when the player is in state 6, 601 or 7, or when it is no longer
			// buffering.
			if (state != 6 && state != 601 && state != 7) {
				if (!player.isBufferingOrNotReady()) {
					return;
				}
				SongPlayerBase source = player.getSongPlayer();
				if (source != null) {
					SongInfoObject object = request.getSongInfo();
					// The listener hears the buffering end only when the player's song source
					// holds the very same song info object as the current request.
					if (object != null && source.getSongInfo() == object) {
						notifyBufferingInternal(request, false, false, "performAudioBufferingEndInternal");
					}
				}
				// Playback resumes even when the song check above did not match.
				player.resumePlayback("audio_resource_download_finished");
			}
		}
	}

	private void runPendingActions() {
		// The size is read on every pass, so actions added while the list runs are also run; the
		// list is not emptied here.
		for (int index = 0; index < pendingActions.size(); index++) {
			pendingActions.get(index).run();
		}
	}

	/**
	 * Builds and prepares a new AudioVideoPlayer for the request. It returns prepare()'s code, or
	 * 29 for a null request, a failed library check or a null config. Message 3 reports a nonzero
	 * code through notifyPlayError, and message 5 also signals its barrier.
	 */
	private int startInternal(KtvPlayRequestBuilder request, String cause) {
		if (request == null) {
			log("ktvPlayRequest is null");
			return 29;
		}
		// The previous player is closed first, so a start always replaces rather than adds a
		// player.
		stopPlayer();
		long uptimeMillis = SystemClock.uptimeMillis();
		if (!exoLibraryCheckFailed && !isExoLibraryValid()) {
			exoLibraryCheckFailed = true;
			return 29;
		}
		log("check cost time: " + (SystemClock.uptimeMillis() - uptimeMillis) + " ms");
		KtvSongVideoSource playItem = new KtvSongVideoSource(request);
		// The startup timeout comes from GlobalConfig's stage timeout for the song start.
		long startupTimeout = GlobalConfig.INSTANCE.getStageTimeout("key_song_start_play_timeout_time");
		if (karaokeConfig == null) {
			log("ktvConfig is null");
			return 29;
		}
		AudioVideoPlayer.Builder builder = new AudioVideoPlayer.Builder(playItem);
		// Every tuning value except the fixed buffer size of 320 comes from karaokeConfig; the
		// video URL index is the request's surface type, which onStateTransition advances on
		// quality fallback.
		builder.setBufferSize(320).setMaxSyncCount(karaokeConfig.getAutoAudioVideoMaxSyncCount())
				.setVideoBufferCount(karaokeConfig.getMaxBufferRetryTimes())
				.setMaxTransformSpeedCount(karaokeConfig.getMaxTransformSpeedCount())
				.setSeekThreshold(karaokeConfig.getMaxNoLyricMvThreshold()).setStartupTimeout(startupTimeout)
				.setVideoUrlIndex(request.getSurfaceType())
				.setSpeedSyncDisabled(karaokeConfig.isDisabledTransformSpeed())
				.setSyncThreshold(karaokeConfig.getAutoAudioVideoSyncMaxTimeThreshold())
				.setAbsOffsetMaxThreshold(karaokeConfig.getTransformSpeedWhenMaxOffsetTimeThreshold())
				.setVideoDelay(karaokeConfig.getMaxWaitingTimeOnBufferingInSeconds())
				.setRenderScreen(textureType)
				.setVideoEnabled(karaokeConfig.isRebuildOnSurfaceChangedForExoRender())
				.setVoiceEnabled(karaokeConfig.isRebuildOnSurfaceChangedForSystemRender())
				.setListener(this);
		AudioVideoPlayer newPlayer = builder.build();
		log("create AudioVideoPlayer(" + newPlayer.hashCode() + ") songInfo = " + playItem.getSimpleInfo()
				+ ", startupTimeout=" + startupTimeout + ", cause=" + cause);
		// Assigned before prepare() runs, so anything that reads this.player from then on reaches
		// the new instance.
		player = newPlayer;
		// A new play starts from position 0 for getTimeLineTime's fallback.
		lastPlayPosition = 0L;
		log("Start to play " + playItem.getPath() + "and bit rate is " + newPlayer.getBufferState());
		return newPlayer.prepare();
	}

	private KaraokePlayer setAudioConfigProvider(AudioConfigProvider provider) {
		AudioConfigs.setProvider(provider);
		return this;
	}

	/**
	 * No-op when neither value changed; otherwise message 33 applies the texture on the main
	 * looper, and with checkPlaying set that step refuses while a player exists.
	 */
	private KaraokePlayer updateTextureType(TextureType textureType, int surfaceType, boolean checkPlaying) {
		if (textureType == null) {
			throw new IllegalArgumentException("textureType is invalid");
		}
		if (this.surfaceType == surfaceType && this.textureType == textureType) {
			return this;
		}
		this.surfaceType = surfaceType;
		this.textureType = textureType;
		Message.obtain(mainHandler, 33, checkPlaying ? 1 : 0, 0).sendToTarget();
		return this;
	}

	private KaraokePlayerListener findCallbackAdapter(KaraokePlayer.KaraokePlayerCallback callback) {
		// Iterates a copy and relies on KaraokePlayerCallbackAdapter.equals accepting the raw
		// callback.
		for (KaraokePlayerListener listener : new ArrayList<>(listeners)) {
			if (listener instanceof KaraokePlayerCallbackAdapter) {
				KaraokePlayerCallbackAdapter adapter = (KaraokePlayerCallbackAdapter) listener;
				if (adapter.equals(callback)) {
					return adapter;
				}
			}
		}
		return null;
	}

	private void applyMaxAspectRadioFactor(float factor) {
		// Stored even without a layout so later layouts can pick it up; only the current layout is
		// updated here.
		maxAspectRadioFactor = factor;
		VideoRenderLayout layout = this.videoRenderLayout;
		if (layout != null) {
			layout.setMaxAspectRadioFactor(factor);
		}
	}

	/**
	 * The checks run in a fixed order. Extra 12 stops and reports subWhat. With stopOnAnyError the
	 * play stops. Otherwise any what other than 2, 3001 or 3005 goes to the backup strategy
	 * without stopping, and those three stop the play.
	 */
	private void handlePlayerErrorEvent(int what, int subWhat, int extra) {
		logger.info("handlePlayerErrorEvent what = " + what + ",subWhat = " + subWhat + ",extra = " + extra);
		PlayException exception = new PlayException(what, subWhat, extra);
		if (extra == 12) {
			logger.info("handlePlayerErrorEvent playState = " + extra);
			PlayReport.INSTANCE.reportAudioDevices(subWhat, "can not play");
			notifyPlayError(this.ktvPlayRequest, subWhat, exception);
			notifyStopState();
			return;
		}
		if (isStopOnAnyError()) {
			PlayReport.INSTANCE.reportAudioDevices(0, null);
			notifyPlayError(this.ktvPlayRequest, subWhat, exception);
			notifyStopState();
			return;
		}
		if (what != 2 && what != 3001 && what != 3005) {
			PlayReport.INSTANCE.reportAudioDevices(0, null);
			// For example what 23 reaches chooseBackupStrategy, which treats it as a render error
			// when creating the backup player.
			chooseBackupStrategy(what, subWhat, "onPlayerError");
			return;
		}
		PlayReport.INSTANCE.reportAudioDevices(what, exception.getMessage());
		notifyPlayError(this.ktvPlayRequest, subWhat, exception);
		notifyStopState();
		log("handlePlayerErrorEvent setStopState");
		// For extra -1004 the cached resources of the song's resource group are deleted so the
		// next play downloads them again.
		if (extra == -1004) {
			KtvPlayRequestBuilder request = this.ktvPlayRequest;
			if (request != null && request.getSongInfo() != null) {
				SongInfoModel model = this.ktvPlayRequest.getSongInfo();
				log("checkEof: " + extra + ", delete invalid cache: " + model.getMid());
				DownloadCacheManager.getInstance().deleteCacheByGroupId(model.getResourceGroupId());
			}
		}
	}

	/**
	 * Decides whether a backup player takes over video after a failure. When backup is not
	 * allowed, or creating it fails or returns null, any backup stops and message 39 ends
	 * buffering and shows the cover picture.
	 */
	private void chooseBackupStrategy(int errorType, int reason, String cause) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSongInfo() != null) {
			SongInfoModel model = request.getSongInfo();
			boolean isAllow = !GlobalConfig.INSTANCE.isDisallowBackupPlayer();
			int songType = model.getSongType();
			long currentTime = getCurrentTime();
			long duration = getDuration();
			// Near the end of a video song of type 0 or 3 no backup starts: with duration 180000
			// ms and position 176000 ms, 180000 is below 181000, so isAllow turns false.
			if (!TextUtils.isEmpty(model.getVideoUrl()) && isAllow && (songType == 0 || songType == 3)
					&& duration < 5000L + currentTime) {
				isAllow = false;
			}
			// Error types 34 and 107 and reason 103 never allow backup.
			if (errorType == 34 || reason == 103 || errorType == 107) {
				isAllow = false;
			}
			boolean isBackupMvVerified = isBackupMvVerified();
			if (!isBackupMvEnabled() || !isBackupMvVerified || backupPlayerFactory == null) {
				isAllow = false;
			}
			log("chooseBackupStrategy mid: " + request.getMid() + ", currentTime: " + currentTime + ", duration: "
					+ duration + ", isAllow: " + isAllow + ", isBackupMVVerified: " + isBackupMvVerified
					+ ", isBackupMVEnabled: " + isBackupMvEnabled() + ", cause: " + cause + ", hasVideoUrl: "
					+ !TextUtils.isEmpty(model.getVideoUrl()) + ", errorType: " + errorType + ", reason: " + reason);
			IBackupStrategyPlayer currentBackupPlayer = backupPlayer;
			// A backup player already serving this request is left running.
			if (currentBackupPlayer != null && currentBackupPlayer.isPlaying(request)) {
				log("chooseBackupStrategy backupPlayer is playing");
				return;
			}
			if (!isAllow) {
				stopBackupPlayer(request);
				// arg1 tells onShowPictureInternal whether the song has a video URL.
				Message.obtain(workHandler, 39, !TextUtils.isEmpty(model.getVideoUrl()) ? 1 : 0, 0).sendToTarget();
				return;
			}
			// Error type 23 is passed to the factory as a render error.
			boolean isRenderError = errorType == 23;
			try {
				stopBackupPlayer(request);
				BackupPlayerListener listener = new BackupPlayerListener();
				IBackupStrategyPlayer newBackupPlayer = backupPlayerFactory.create(request, isRenderError, errorType,
						currentTime, duration, listener);
				if (newBackupPlayer != null) {
					newBackupPlayer.start(request, textureType, surfaceType);
					// The player and its listener are stored only after start() returned without
					// throwing.
					backupPlayer = newBackupPlayer;
					backupPlayerListener = listener;
					return;
				}
			} catch (Throwable e) {
				log("startBackupPlayer error: " + e);
			}
			stopBackupPlayer(request);
			Message.obtain(workHandler, 39, !TextUtils.isEmpty(model.getVideoUrl()) ? 1 : 0, 0).sendToTarget();
			return;
		}
		log("chooseBackupStrategy ignore");
	}

	/**
	 * Turns a state change into listener calls. isSkipBuffering is true for the fake pause and
	 * resume paths, which must keep the buffering flag and the queued actions. State 101 always
	 * reports buffering start, and 4, 5 and 6 first end an active buffering report.
	 */
	private void onStateChangedInternal(int oldState, int newState, boolean isSkipBuffering, KtvPlayRequestBuilder request) {
		if (request == null) {
			return;
		}
		log("onStateChanged oldState: " + oldState + ", newState: " + newState + ",isSkipBuffering: " + isSkipBuffering);
		KaraokePlayerListener listener = request.getListener();
		if (listener == null) {
			return;
		}
		switch (newState) {
			case 2:
				// State 2 begins a new preparation, so actions queued during an earlier buffering
				// are dropped.
				pendingActions.clear();
				break;
			case 3:
				listener.onPlayPrepare(ktvPlayRequest.getRequest());
				break;
			case 4:
				if (isBuffering && !isSkipBuffering) {
					notifyBufferingInternal(request, false, false, "onResume");
				}
				listener.onResume(request.getRequest());
				break;
			case 5:
				if (isBuffering && !isSkipBuffering) {
					notifyBufferingInternal(request, false, false, "onPause");
				}
				listener.onPause(request.getRequest());
				break;
			case 6:
				if (isBuffering && !isSkipBuffering) {
					// A stop while buffering discards queued pause and resume actions before
					// reporting the buffering end.
					pendingActions.clear();
					notifyBufferingInternal(request, false, false, "onStop");
				}
				break;
			case 8:
				listener.onPlayError(request.getRequest(), new PlayException("Error"));
				break;
			case 101:
				if (!isSkipBuffering) {
					pendingActions.clear();
				}
				notifyBufferingInternal(request, true, false, "BUFFERING");
				break;
			default:
				break;
		}
	}

	private void onSeekCompleteInternal(int position, KtvPlayRequestBuilder request) {
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onSeekComplete(request.getRequest(), position);
		}
	}

	private void applyFadeInterpolator(TimeInterpolator interpolator) {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.setAudioTimeInterpolator(interpolator);
		}
	}

	/**
	 * Only warns: in a non-product environment or a debuggable build on an emulator it logs and
	 * shows a toast, and playback continues.
	 */
	private void detectEmulator(Context context) {
		if (EmulatorDetector.INSTANCE.isEmulator(context)
				&& (!KtvSdkManager.get().isProductEnv() || KtvSdkManager.get().isDebuggable())) {
			KLog.error(tag,
					new StringBuilder().append("detectEmulator ")
					.append("This SDK does not support running on the simulator! \u6b64sdk\u4e0d\u652f\u6301\u5728\u6a21\u62df\u5668\u8fd0\u884c\uff0c\u64ad\u653e\u53ef\u80fd\u4f1a\u51fa\u73b0\u5f02\u5e38\uff01")
					.toString());
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					KGToast.show("This SDK does not support running on the simulator! \u6b64sdk\u4e0d\u652f\u6301\u5728\u6a21\u62df\u5668\u8fd0\u884c\uff0c\u64ad\u653e\u53ef\u80fd\u4f1a\u51fa\u73b0\u5f02\u5e38\uff01");
				}
			});
		}
	}

	/**
	 * message.obj is the two-element array of old and new view built by setKtvVideoLayoutInternal.
	 */
	private void onSurfaceHolderChangedInternal(@NonNull Message message) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		IVideoView[] views = (IVideoView[]) message.obj;
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onSurfaceHolderChanged(this.ktvPlayRequest.getRequest(), views[0], views[1]);
		}
	}

	/**
	 * Finishes scoring after a completion and then sends message 36 to end the play. arg1 0 in
	 * message 54 means normal completion. Songs of type other than 0 skip scoring and end at once.
	 */
	private void onCheckFinishScoreInternal(Pair<KtvPlayRequestBuilder, SingCompetitor> pair, boolean isNormalComplete,
			int checkCount) {
		log("onCheckFinishScoreInternal isNormalComplete:" + isNormalComplete + ", checkCount: " + checkCount);
		KtvPlayRequestBuilder request = pair.first;
		SingCompetitor competitor = pair.second;
		if (request == null || request.getSongInfo().getSongType() == 0) {
			// Multi-scorers report their total through the multi-score callback, so this branch
			// only exits the competitor and waits for that result.
			if (competitor == null || competitor.isMultiScorer()) {
				if (competitor != null && competitor == singCompetitor) {
					exitCompetitor(competitor, !isNormalComplete);
				}
				// wait for the multi score result before finishing
				if (competitor != null && !multiScoreFinished && isNormalComplete && checkCount < 150) {
					Message message = Message.obtain(workHandler, 54, !isNormalComplete ? 1 : 0, checkCount + 1, pair);
					workHandler.sendMessageDelayed(message, 20L);
				} else {
					Message.obtain(workHandler, 36, !isNormalComplete ? 1 : 0, 0, request).sendToTarget();
				}
				return;
			}
			// A single scorer whose callback has not yet announced the end gets a final
			// onFinishScore from its totals here.
			if (!finishScoreNotified && getScoreInfo() != null) {
				int totalScore = competitor.getTotalScore();
				int validSentenceNum = competitor.getValidSentenceNum();
				int level = ScoreUtil.computeLevel(totalScore, validSentenceNum);
				log("onFinishScore ->totalScore:" + totalScore + " num:" + validSentenceNum + " level:" + level);
				for (KaraokePlayer.OnScoreListener listener : scoreListeners) {
					listener.onFinishScore(totalScore, ScoreUtil.levelToGrade(level));
				}
			}
			exitCompetitor(competitor, !isNormalComplete);
		}
		Message.obtain(workHandler, 36, !isNormalComplete ? 1 : 0, 0, request).sendToTarget();
	}

	private void switchOrigOrSmartMixInternal(KaraokePlayer.DataSourceType type, boolean openSmartMix) {
		// The throttle key holds the type and a fixed text, so a second call for the same type
		// within 200 ms is dropped whatever openSmartMix is.
		if (!FastBlockThrottle.tryAcquire(workHandler, "switchOrigOrSmartMixInternal@" + type + "@isOpenSmartMix", 200L)) {
			return;
		}
		smartMixOpen = openSmartMix;
		this.dataSourceType = type;
		// Only the newest source switch stays queued.
		workHandler.removeMessages(17);
		Message.obtain(workHandler, 17, openSmartMix ? 1 : 0, 0).sendToTarget();
	}

	private void applyLoopMode(KaraokePlayer.LoopMode mode) {
		loopMode = mode;
	}

	private void applyVideoScaleType(VideoScaleType type) {
		if (type == null) {
			// Null falls back to FILL_FIT.
			type = VideoScaleType.FILL_FIT;
		}
		videoScaleType = type;
		VideoRenderLayout layout = this.videoRenderLayout;
		if (layout != null) {
			layout.setScaleType(type);
		}
	}

	/**
	 * Used for a resume while buffering. The real resume waits in pendingActions until buffering
	 * ends, but the listener already hears it. In state 101 the listener gets onResume while the
	 * internal state stays 101. States 4, 401 and 5 only re-enter 101 with skipped buffering, and
	 * nothing is queued once stopped.
	 */
	private void triggerFakeOnResume(final Object cause) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && !isStopped()) {
			pendingActions.add(new Runnable() {
				@Override
				public void run() {
					log("run pending resumeInternal");
					resumeInternal(cause);
				}
			});
			int state = playState.get();
			log("triggerFakeOnResume state: " + state);
			if (state != 4 && state != 401 && state != 5) {
				if (state == 101) {
					playState.set(4);
					KaraokePlayerListener listener = request.getListener();
					if (listener != null) {
						listener.onResume(request.getRequest());
					}
					playState.set(101);
					onStateChangedInternal(4, 101, true, request);
				}
			} else {
				onStateChangedInternal(state, 101, true, request);
			}
		}
	}

	private void log(String message) {
		logger.info(message);
	}

	/**
	 * Reports a load failure with code 3104. A 404 download error for an app-only song on the
	 * seventh partner host, with video quality other than 8874, becomes code 2006.
	 */
	private void onLoadError(Throwable error) {
		if (this.ktvPlayRequest == null) {
			return;
		}
		PlayException exception = toPlayException(error);
		int code = 3104;
		if (error instanceof DownloadHttpException) {
			SongInfoModel model = this.ktvPlayRequest.getSongInfo();
			if (TextUtils.equals("404", error.getMessage()) && model.getAppOnly() == 1
					&& HostEnvironment.INSTANCE.isSeventhPartnerHost()
					&& KtvPlayerConfig.getInstance().getVideoQuality() != 8874) {
				code = 2006;
				exception = new PlayException(2006, "no h265 resource", error);
			}
		}
		notifyPlayError(this.ktvPlayRequest, code, exception);
	}

	private void onAudioDeviceChangedInternal(AudioEvent device) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		// With auto restart on, a device change schedules message 50 five seconds later. That only
		// happens if the last scheduled restart is more than 10 s old and none is pending. A
		// change at uptime 20000 after one at 5000 schedules a restart at 25000.
		if (MediaProperties.getInstance().autoRestartOption.get().booleanValue()
				&& lastAudioDeviceRestartTime < SystemClock.uptimeMillis() - 10000L && !workHandler.hasMessages(50)) {
			lastAudioDeviceRestartTime = SystemClock.uptimeMillis();
			workHandler.sendEmptyMessageDelayed(50, 5000L);
		}
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onAudioDeviceChanged(request.getRequest(), device);
		}
	}

	/**
	 * Exceptions from exit are printed and swallowed; singCompetitor is cleared whichever
	 * competitor was passed.
	 */
	private void exitCompetitor(SingCompetitor competitor, boolean isAbort) {
		if (competitor != null) {
			try {
				competitor.exit(isAbort);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		singCompetitor = null;
	}

	/**
	 * Rejects requests without song info or with an unsupported song type, then drops pending
	 * replay, message 29 and attach messages so only this request proceeds.
	 */
	private void requestPlay(KtvPlayRequestBuilder request) {
		if (request == null || !request.hasSongInfo()) {
			throw new IllegalArgumentException("invalid ktv play request !");
		}
		if (!isSupportedSongType(request.getSongInfo())) {
			throw new IllegalArgumentException("this SongType(" + request.getSongInfo().getSongType() + ") is not supported!");
		}
		workHandler.removeMessages(28);
		workHandler.removeMessages(29);
		workHandler.removeMessages(1);
		// Records the start time under this song's mid for the startup trace.
		TimeTracer.StartRecord record = (TimeTracer.StartRecord) TimeTracer.get(1, request.getMid());
		if (record != null) {
			record.startTime = System.currentTimeMillis();
		}
		TimeTracer.put(1, request.getMid(), record);
		// attachVideoRenderLayout touches views, so off the main thread the work is posted to
		// mainHandler.
		if (Looper.myLooper() == mainHandler.getLooper()) {
			attachAndPrepare(request);
		} else {
			Message.obtain(mainHandler, 1, request).sendToTarget();
		}
	}

	private void onVideoSizeChangedInternal(KtvPlayRequestBuilder request, int width, int height) {
		if (request == null) {
			return;
		}
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onVideoSizeChanged(request.getRequest(), width, height);
		}
	}

	/**
	 * A null request drops both the report and the listener call.
	 */
	private void notifyPlayError(KtvPlayRequestBuilder request, int code, PlayException exception) {
		if (request == null) {
			return;
		}
		PlayReport.INSTANCE.reportAudioDevices(code, exception != null ? exception.getMessage() : "NULL");
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onPlayError(request.getRequest(), exception);
		}
	}

	/**
	 * Waits until the old player may be replaced, then makes the request current and starts
	 * loading.
	 */
	private void startLoadInternal(KtvPlayRequestBuilder request, AudioVideoPlayer oldPlayer) {
		log("startLoadInternal needStopPlayer: " + oldPlayer);
		boolean waitStop;
		// A replay waits until the old player reaches state 6, 7 or 8; a new play waits only while
		// the old player is still playing.
		if (request.isReplayed()) {
			waitStop = oldPlayer != null && !isStoppedState(oldPlayer.getPlayState());
		} else {
			waitStop = oldPlayer != null && oldPlayer.isPlaying();
		}
		if (waitStop) {
			log("Player(" + oldPlayer.hashCode() + ") state is " + oldPlayer.getPlayState() + ", waitPlayer stopped state");
			Pair pair = new Pair<>(request, oldPlayer);
			Message message = Message.obtain(workHandler, 6, pair);
			// Re-posts the same pair every 50 ms until the condition clears; prepareInternal
			// removes pending message 6 so a newer load cancels this loop.
			workHandler.sendMessageDelayed(message, 50L);
			return;
		}
		ktvPlayRequest = request;
		if (needForceAuth(request)) {
			SongInfoModel model = request.getSongInfo();
			// Old URLs are cleared so the preloader fetches fresh authorized song info.
			model.clearUrls();
			log("isReplay: " + request.isReplayed() + ", need forceAuth: " + model);
			new TvPreLoader(workHandler).preload(request.getSongInfo(), false, new Function1<PlayPreLoaderEvent, Unit>() {
				private final KtvPlayRequestBuilder targetRequest = request;

				@Override
				public Unit invoke(PlayPreLoaderEvent event) {
					// A result for a request that is no longer current is dropped.
					if (targetRequest != KtvPlayerImpl.this.ktvPlayRequest) {
						log("request mismatch, ignore");
						return null;
					}
					if (event instanceof PlayPreLoaderEvent.Success) {
						request.setSongInfo(((PlayPreLoaderEvent.Success) event).getSongInfoObject(), 0L)
								.setPrepared(MediaProperties.getInstance().preferLocalResource.get().booleanValue());
						switchToPlayInternal(request);
					} else if (event instanceof PlayPreLoaderEvent.Failed) {
						onLoadError(((PlayPreLoaderEvent.Failed) event).getException());
					}
					return null;
				}
			});
		} else {
			switchToPlayInternal(request);
		}
	}

	/**
	 * Ends a play. Play info is reported before getTimeLineTime loses its position. The request
	 * goes back to the pool, and the listener gets a PlayEndInfo with the audio engine's timestamp
	 * and mic file path, or empty strings without an engine. The end event follows.
	 */
	private void onPlayEndInternal(KtvPlayRequestBuilder request, boolean isFinished) {
		SongPlayerBase source = request.getVideoSource();
		reportPlayInfo(request);
		MixFileRequest record;
		if (source != null) {
			record = source.getAudioEngine();
		} else {
			record = null;
		}
		KtvPlayerPool queue = playQueue;
		if (queue != null) {
			queue.recycle(request);
		}
		String recordId = "";
		String recordExtra;
		if (record != null) {
			recordId = String.valueOf(record.timestamp);
			recordExtra = record.getMicFilePath();
		} else {
			recordExtra = "";
		}
		PlayEndInfo info = new PlayEndInfo(recordId, recordExtra, isFinished);
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onPlayEnd(request.getRequest(), info);
		}
		reportPlayEnd(request);
		// Only a finished end releases the request's listeners and clears it as current; arg1 0 in
		// message 36 means finished.
		if (isFinished) {
			videoBufferPercent = 0;
			request.clearListeners();
			if (ktvPlayRequest == request) {
				ktvPlayRequest = null;
			}
		}
	}

	/**
	 * Closes the player, stops the backup player and releases the request's loader and video
	 * source; changeState also records state 6.
	 */
	private void stopInternal(KtvPlayRequestBuilder request, boolean changeState, String cause) {
		log("call stopInternal cause = " + cause + ", isStopped: " + isStopped());
		stopPlayer();
		if (request != null) {
			stopBackupPlayer(request);
			releaseRequestResource(request);
		}
		if (changeState) {
			notifyStopState();
		}
	}

	/**
	 * Reports buffering start or end only when the flag changes, or always when forced; an end
	 * also replays the actions queued by the fake pause and resume paths.
	 */
	private void notifyBufferingInternal(KtvPlayRequestBuilder request, boolean buffering, boolean force, String cause) {
		KaraokePlayerListener listener = request.getListener();
		log("notifyBufferingInternal " + cause + ", isBuffering=" + buffering + ",isForce=" + force);
		if (this.isBuffering != buffering || force) {
			this.isBuffering = buffering;
			if (listener != null) {
				if (buffering) {
					// The listener comes from the passed request but receives the current
					// request's public request.
					listener.onBufferingStart(ktvPlayRequest.getRequest());
				} else {
					listener.onBufferingEnd(ktvPlayRequest.getRequest());
					runPendingActions();
				}
			}
		}
	}

	/**
	 * Message 4 with arg1 1 also reports the stop state; sendStopRequest sends arg1 0 and does
	 * not.
	 */
	private void sendStop(boolean changeState, KtvPlayRequestBuilder request) {
		Message.obtain(workHandler, 4, changeState ? 1 : 0, 0, request).sendToTarget();
	}

	private void startSingCompetitor(int[] timeArray, byte[] noteBytes, String multiScoreJson, int sentenceCount) {
		// The running competitor is exited even when no new one is created, so its engine stops.
		SingCompetitor previous = singCompetitor;
		singCompetitor = null;
		if (previous != null) {
			previous.exit(true);
		}
		// A competitor starts only with a time array, note bytes or multi-score JSON, a positive
		// sentence count and a current request.
		if (scoreListeners != null && timeArray != null && (noteBytes != null || !TextUtils.isEmpty(multiScoreJson))
				&& sentenceCount > 0 && ktvPlayRequest != null) {
			// The callback keeps this song's info so late multi-score results for another song can
			// be ignored.
			scoreResultCallback = new ScoreResultCallback(ktvPlayRequest.getSongInfo());
			(singCompetitor = SingCompetitorFactory.getInstance().create(new ByteNoteSource(noteBytes), timeArray,
					ScoreUtil.scoreFactor, multiScoreJson, sentenceCount)
					.setScoreResultCallBack(scoreResultCallback).setScoreExpCallBack(scoreExpCallback)
					.setScoreMasterSlaveMode(scoreMasterSlaveMode).setEnableScorePoll(scorePollingEnabled)
					.addWatcher(new ScoreWatcherAdapter() {
				@Override
				public void onCompetitorScoreAppear(SingCompetitor competitor, int score, int index) {
					super.onCompetitorScoreAppear(competitor, score, index);
				}

				// In master-slave mode the engine first fetches all note items into the
				// competitor, then listeners get onPrepareScore; otherwise they get it at once.
				@Override
				public void onEngineInit(SingCompetitor competitor) {
					super.onEngineInit(competitor);
					if (KtvPlayerImpl.this.scoreMasterSlaveMode) {
						if (KtvPlayerImpl.this.singCompetitor != null) {
							KtvPlayerImpl.this.singCompetitor.getAllGrove(new AllGroveCallBack() {
								@Override
								public void callBack(NoteItem[] items) {
									KtvPlayerImpl.this.singCompetitor.setNoteItems(items);
									for (KaraokePlayer.OnScoreListener listener : KtvPlayerImpl.this.scoreListeners) {
										listener.onPrepareScore(KtvPlayerImpl.this.singCompetitor,
												KtvPlayerImpl.this.singCompetitor.getValidSentenceNum());
									}
								}
							});
						}
					} else {
						for (KaraokePlayer.OnScoreListener listener : KtvPlayerImpl.this.scoreListeners) {
							listener.onPrepareScore(KtvPlayerImpl.this.singCompetitor,
									KtvPlayerImpl.this.singCompetitor.getValidSentenceNum());
						}
					}
				}
			}).createScoreEngine()).startSing();
			SingCompetitorFactory.getInstance().setDebugEnabled(false);
		}
	}

	private boolean isStoppedState(int state) {
		// States 6, 7 and 8 count as stopped for a replay's wait in startLoadInternal.
		return state == 6 || state == 7 || state == 8;
	}

	/**
	 * Maps internal codes to public ones: 1, 2 and 3 give 1; 4, 101, 401 and 601 give 2; 5 gives
	 * 3; 6, 7 and 8 give 4; anything else, including the initial 0, gives 0.
	 */
	private int toPublicPlayState(int state) {
		if (state != 101 && state != 401 && state != 601) {
			switch (state) {
				case 1:
				case 2:
				case 3:
					return 1;
				case 4:
					break;
				case 5:
					return 3;
				case 6:
				case 7:
				case 8:
					return 4;
				default:
					return 0;
			}
		}
		return 2;
	}

	/**
	 * Null stays null. HTTP errors keep the response code and player errors keep what, a
	 * PlayException passes through, and anything else becomes code -1.
	 */
	private PlayException toPlayException(Throwable error) {
		if (error == null) {
			return null;
		}
		PlayException exception;
		if (error instanceof DownloadHttpException) {
			DownloadHttpException httpException = (DownloadHttpException) error;
			exception = new PlayException(httpException.getHttpResponseCode(), httpException.getMessage(), error);
		} else if (error instanceof AudioVideoPlayerException) {
			AudioVideoPlayerException playerException = (AudioVideoPlayerException) error;
			exception = new PlayException(playerException.getWhat(), playerException.getMessage(), playerException);
		} else {
			exception = error instanceof PlayException ? (PlayException) error : new PlayException(-1, error.getMessage(), error);
		}
		return exception;
	}

	private void seekInternal(long position) {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.seekForward(position);
		}
	}

	/**
	 * Runs only from message 24 on the main looper. It takes the render layout out of the old
	 * container and stores the new view, marking the layout detached so it is rebuilt in the new
	 * container. Message 25 tells the listener about the old and new view.
	 */
	private void setKtvVideoLayoutInternal(@NonNull Message message) {
		IVideoView oldView = this.videoView;
		if (oldView == message.obj) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (oldView != null) {
				ViewGroup surfaceContainer = oldView.getSurfaceContainer();
				VideoRenderLayout layout = this.videoRenderLayout;
				if (layout != null) {
					surfaceContainer.removeView(layout);
				}
			}
			IVideoView view = this.videoView = (IVideoView) message.obj;
			// The first view provides a default backup factory unless one was set explicitly.
			if (backupPlayerFactory == null) {
				backupPlayerFactory = new UnifyBackupPlayer.UnifyBackupPlayerFactory(view.getSurfaceContainer());
			}
			videoLayoutAttached = false;
			observeLifecycle();
			attachVideoRenderLayout();
		}
		IVideoView[] views = {oldView, this.videoView};
		Message.obtain(workHandler, 25, views).sendToTarget();
	}

	/**
	 * Used for a pause while buffering: the real pause waits in pendingActions until buffering
	 * ends, while state 5 and onPause are reported now without ending the buffering report.
	 */
	private void triggerFakeOnPause(final Object cause) {
		if (ktvPlayRequest != null && !isStopped()) {
			pendingActions.add(new Runnable() {
				@Override
				public void run() {
					log("run pending pauseInternal");
					pauseInternal(cause);
				}
			});
			int state = playState.get();
			log("triggerFakeOnPause state: " + state);
			if (state == 4 || state == 401 || state == 101) {
				playState.set(5);
				onStateChangedInternal(state, 5, true, ktvPlayRequest);
			}
		}
	}

	/**
	 * Reports a loader timeout as an error. The PlayException carries 3004, and message 7 goes
	 * through onLoadError, which reports it under code 3104.
	 */
	private void performBitrateAutoMediaSelector(String cause) {
		log("performBitrateAutoMediaSelector " + cause + ", ignore in sdk");
		log("onExecuteFail performBitrateAutoMediaSelector, cause: " + cause);
		PlayException exception = new PlayException(3004, cause);
		Message.obtain(workHandler, 7, exception.getErrorCode(), 0, exception).sendToTarget();
	}

	/**
	 * The flags tell the listener whether an audio path and a video path exist.
	 */
	private void onPlayPreparingInternal(String audioPath, String videoPath) {
		KaraokePlayerListener listener = ktvPlayRequest.getListener();
		if (listener != null) {
			listener.onPlayPreparing(ktvPlayRequest.getRequest(), !TextUtils.isEmpty(audioPath), !TextUtils.isEmpty(videoPath));
		}
	}

	/**
	 * Only the latest queued prepare survives.
	 */
	private void prepare(KtvPlayRequestBuilder request) {
		log("call prepare isReplay: " + request);
		workHandler.removeMessages(2);
		Message.obtain(workHandler, 2, request).sendToTarget();
	}

	/**
	 * Captures the current player before queueing a stop for the current request, so
	 * startLoadInternal can wait for exactly that player. The stop message is queued ahead of
	 * message 6, so it runs first on the same looper. Pending restarts and loads are dropped.
	 */
	private void prepareInternal(KtvPlayRequestBuilder request, String cause) {
		log("prepareInternal cause " + cause);
		KtvPlayRequestBuilder current = this.ktvPlayRequest;
		Pair pair = new Pair<>(request, player);
		if (current != null) {
			sendStopRequest(current);
		}
		workHandler.removeMessages(50);
		workHandler.removeMessages(6);
		Message.obtain(workHandler, 6, pair).sendToTarget();
	}

	private void stopBackupPlayerInternal(KtvPlayRequestBuilder request, boolean isFinish) {
		IBackupStrategyPlayer currentBackupPlayer = backupPlayer;
		log("call stopBackupPlayerInternal " + currentBackupPlayer);
		if (currentBackupPlayer == null) {
			return;
		}
		currentBackupPlayer.stop(request, isFinish);
		backupPlayer = null;
		backupPlayerListener = null;
	}

	/**
	 * With checkPlaying set, a texture change is refused while any player exists.
	 */
	private void setTextureInternal(boolean checkPlaying) {
		if (player != null && checkPlaying) {
			log("ktvPlayer is playing, setTextureInternal is not safely");
			return;
		}
		VideoRenderLayout layout = this.videoRenderLayout;
		if (layout != null) {
			layout.setTextureType(textureType, surfaceType);
		}
	}

	private void onPrepareProgressChanged(int progress) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		KaraokePlayerListener listener = request.getListener();
		if (prepareProgress != progress) {
			prepareProgress = progress;
			if (listener != null) {
				listener.onPrepareResourceBufferingChange(this.ktvPlayRequest.getRequest(), prepareProgress);
			}
			// Progress 100 marks the request's download as done and copies that flag into the
			// player's extras.
			if (prepareProgress == 100) {
				KtvPlayRequestBuilder current = this.ktvPlayRequest;
				if (current != null) {
					current.setDownloadDone(true);
					updateAudioDownloadState();
				}
			}
		}
	}

	/**
	 * A String cause is passed to resumePlayback; otherwise pauseDefaultAlt is called.
	 */
	private void resumeInternal(Object cause) {
		if (isStopped()) {
			log("resumeInternal cancel cause isStopped");
			return;
		}
		AudioVideoPlayer player = this.player;
		if (player != null) {
			if (cause instanceof String) {
				player.resumePlayback((String) cause);
			} else {
				player.pauseDefaultAlt();
			}
		}
	}

	private void attachAndPrepare(KtvPlayRequestBuilder request) {
		attachVideoRenderLayout();
		prepare(request);
	}

	/**
	 * Cause "1" means the song has a video URL, "2" that it does not.
	 */
	private void reportShowPicture(KtvPlayRequestBuilder request, boolean hasVideo) {
		if (request != null && request.getSongInfo() != null) {
			Map<String, String> map = new HashMap<>();
			map.put("mid", request.getMid());
			map.put("video_url", request.getSongInfo().getVideoUrl());
			map.put("render_type", String.valueOf(MediaProperties.getInstance().getSurfaceType()));
			map.put("cause", hasVideo ? "1" : "2");
			map.put("song_type", String.valueOf(request.getSongInfo().getSongType()));
			map.put("app_only", String.valueOf(request.getSongInfo().getAppOnly()));
			map.put("is_offline_download", String.valueOf(request.getSongInfo().isOfflineDownload()));
			map.put("is_offline_play", String.valueOf(request.getSongInfo().isOfflinePlay()));
			KtvReporter.INSTANCE.getReporter("kiot_play_to_pic").addParams(map).report(0, null);
		}
	}

	private void applyFadeAudioEnable(boolean enable) {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.setVolumeFadeEnabled(enable);
		}
	}

	/**
	 * A String cause is passed to pausePlayback; otherwise pauseDefault is called.
	 */
	private void pauseInternal(Object cause) {
		if (isStopped()) {
			log("pauseInternal cancel cause isStopped");
			return;
		}
		AudioVideoPlayer player = this.player;
		if (player != null) {
			if (cause instanceof String) {
				player.pausePlayback((String) cause);
			} else {
				player.pauseDefault();
			}
		}
	}

	private void onShowPictureInternal(boolean hasVideo) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		reportShowPicture(request, hasVideo);
		KaraokePlayerListener listener = this.ktvPlayRequest.getListener();
		if (listener != null) {
			listener.onShowPicture(this.ktvPlayRequest.getRequest(), this.ktvPlayRequest.getCoverImage(), hasVideo);
		}
	}

	/**
	 * The host config can force authorization for every request; otherwise only a replay of a song
	 * that KtvPlayController does not consider ready needs it.
	 */
	private boolean needForceAuth(KtvPlayRequestBuilder request) {
		if (HostConfigStore.INSTANCE.isForceAuth()) {
			return true;
		}
		return request != null && request.isReplayed() && !KtvPlayController.isSongReady(request.getSongInfo());
	}

	private void reportPlayEnd(KtvPlayRequestBuilder request) {
		SongInfoModel model = request.getSongInfo();
		int videoQuality = model.videoQuality;
		// Quality is reported as -1 for song type 2 or a song without a video URL.
		int reportQuality = model.getSongType() == 2 || TextUtils.isEmpty(model.getVideoUrl()) ? -1 : videoQuality;
		// Times are sent in whole seconds, so 95500 ms becomes 95.
		EventReporter.reportPlay(model.getSongType(), getReportSongId(request), getTimeLineTime() / 1000L,
				getDuration() / 1000L, !model.isOfflinePlay(), reportQuality, model.getAppOnly() == 1);
		if (model.getSongType() == 0) {
			EventReporter.reportRecord(getReportSongId(request), getTimeLineTime() / 1000L, getDuration() / 1000L,
					!model.isOfflinePlay());
		}
	}

	private void onSkipPreludeFailedInternal(KtvPlayRequestBuilder request) {
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onSkipPreludeFailed(request.getRequest());
		}
	}

	/**
	 * Besides notifying, it fills a missing duration, in seconds, for songs of type other than 0
	 * and resets the per-play scoring flags.
	 */
	private void onPlayStartInternal(KtvPlayRequestBuilder request) {
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onPlayStart(request.getRequest());
		}
		if (ktvPlayRequest.getSongInfo().getSongType() != 0 && ktvPlayRequest.getSongInfo().getDuration() == 0L) {
			ktvPlayRequest.getSongInfo().setDuration(getDuration() / 1000L);
		}
		scoredSentenceCount = 0L;
		finishScoreNotified = false;
		multiScoreFinished = false;
	}

	public static Looper getWorkerLooper() {
		return workerThread.getLooper();
	}

	private void onPrePlayInternal(KtvPlayRequestBuilder request) {
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onPrePlay(request.getRequest());
		}
	}

	/**
	 * Builds a new VideoRenderLayout in the view's container once per view;
	 * setKtvVideoLayoutInternal clears the attached flag to force a rebuild.
	 */
	private void attachVideoRenderLayout() {
		if (!videoLayoutAttached) {
			IVideoView view = this.videoView;
			if (view != null) {
				surfaceType = view.getSurfaceType();
				videoLayoutAttached = true;
				ViewGroup surfaceContainer = this.videoView.getSurfaceContainer();
				surfaceContainer.removeView(videoRenderLayout);
				if (surfaceType == 4) {
					OffscreenSurfaceHolder.getInstance().getSurface(surfaceContainer.getContext());
				} else {
					OffscreenSurfaceHolder.getInstance().release();
				}
				// -1 is MATCH_PARENT in both directions and -16777216 is opaque black, so the
				// layout fills the container over a black background.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
				(videoRenderLayout = new VideoRenderLayout(surfaceContainer.getContext())).setTextureType(textureType, surfaceType);
				videoRenderLayout.setScaleType(videoScaleType);
				surfaceContainer.addView(videoRenderLayout, params);
				surfaceContainer.setBackgroundColor(-16777216);
			}
		}
	}

	/**
	 * Reached through message 35 after score info is set; scoring starts before the listener hears
	 * about the new lyrics.
	 */
	private void onLyricResourceChangedInternal(KtvPlayRequestBuilder request) {
		if (request == null) {
			return;
		}
		log("onLyricResourceChangedInternal");
		startScore(request);
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onLyricResourceChanged(request.getRequest());
		}
	}

	private void observeLifecycle() {
		IVideoView view = this.videoView;
		if (view != null && view.getSurfaceContainer() != null) {
			Context context = this.videoView.getSurfaceContainer().getContext();
			if (context instanceof LifecycleOwner) {
				LifecycleOwner owner = (LifecycleOwner) context;
				// Removing before adding keeps the observer registered once even when the same
				// owner returns.
				owner.getLifecycle().removeObserver(lifecycleObserver);
				owner.getLifecycle().addObserver(lifecycleObserver);
			}
		}
	}

	/**
	 * Scores only songs of type 0 with note bytes and at least one score listener. The sentence
	 * count comes from scoreInfo, so setScoreInfo must run first.
	 */
	private void startScore(KtvPlayRequestBuilder request) {
		log("startScore");
		SongInfoModel model = request.getSongInfo();
		List<KaraokePlayer.OnScoreListener> scoreListeners = this.scoreListeners;
		if (scoreListeners != null && scoreListeners.size() > 0 && model != null && model.mNoteBytes != null
				&& model.getSongType() == 0) {
			String multiScoreJson = null;
			if (!AudioConfigs.isScoreDisabled() && !AudioConfigs.isMultiScoreDisabled()) {
				String mOriginalMultiScoreContent = model.mOriginalMultiScoreContent;
				// The decoded multi-score config is cached in the model, so later starts skip
				// decoding; a decode failure is only logged and leaves the JSON null.
				if (TextUtils.isEmpty(model.getFinalMultiScoreConfigJson())
						&& !TextUtils.isEmpty(mOriginalMultiScoreContent)) {
					try {
						model.setFinalMultiScoreConfigJson(new MultiScoreDecoder(mOriginalMultiScoreContent.getBytes())
								.decode());
					} catch (Throwable e) {
						KLog.error(tag, "parse multiScore error: " + e);
					}
				}
				multiScoreJson = model.getFinalMultiScoreConfigJson();
			}
			log(new StringBuilder().append("startScore isEnableScore: ").append(!AudioConfigs.isScoreDisabled())
					.append(", isEnableMultiScore: ").append(!AudioConfigs.isMultiScoreDisabled())
					.append(", multiScoreJson is null: ").append(multiScoreJson == null).append(", sentenceCount: ")
					.append(scoreInfo.getSentenceCount()).toString());
			startSingCompetitor(getTimeArray(), model.mNoteBytes, multiScoreJson, scoreInfo.getSentenceCount());
		}
	}

	private void onAllResourceDownloadFinishedInternal() {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onAllResourceDownloadFinished(this.ktvPlayRequest.getRequest());
		}
	}

	private void reportPlayInfo(KtvPlayRequestBuilder request) {
		if (request != null && request.getSongInfo() != null) {
			Map<String, String> map = new HashMap<>();
			map.put("mid", request.getMid());
			map.put("song_name", request.getSongInfo().getSongName());
			map.put("played_time", String.valueOf(getTimeLineTime()));
			map.put("duration", String.valueOf(request.getDurationMillis()));
			map.put("video_quality", String.valueOf(request.getSongInfo().getVideoQuality()));
			map.put("play_mode", String.valueOf(getPlayMode().value));
			map.put("song_type", String.valueOf(request.getSongInfo().getSongType()));
			map.put("app_only", String.valueOf(request.getSongInfo().getAppOnly()));
			map.put("is_offline_download", String.valueOf(request.getSongInfo().isOfflineDownload()));
			map.put("is_offline_play", String.valueOf(request.getSongInfo().isOfflinePlay()));
			KtvReporter.INSTANCE.getReporter("kiot_play_play").addParams(map).report(0, null);
			int songType = request.getSongInfo().getSongType();
			String playType;
			String contentType;
			// Song types map to play and content type as 0 to 1/1, 2 to 2/4, 3 to 1/2, 5 to 4/2, 6
			// to 3/3, any other to 1/1.
			if (songType != 0) {
				if (songType == 2) {
					contentType = "4";
					playType = "2";
				} else if (songType == 3) {
					contentType = "2";
					playType = "1";
				} else if (songType == 5) {
					playType = "4";
					contentType = "2";
				} else {
					if (songType == 6) {
						playType = "3";
					} else {
						playType = "1";
					}
					contentType = playType;
				}
			} else {
				playType = "1";
				contentType = playType;
			}
			EventReporter.reportPlayCreation(playType, contentType, getReportSongId(request), getTimeLineTime(),
					request.getDurationMillis());
		}
	}

	private String getReportSongId(KtvPlayRequestBuilder request) {
		int songType = request.getSongInfo().getSongType();
		SongInfoModel model = request.getSongInfo();
		// Songs of type 2 are reported by their UGC id, all others by mid.
		if (songType == 2) {
			return model.getUgcId();
		}
		return model.getMid();
	}

	private void pauseBackupPlayer() {
		IBackupStrategyPlayer currentBackupPlayer = backupPlayer;
		if (currentBackupPlayer == null) {
			return;
		}
		currentBackupPlayer.pause(ktvPlayRequest);
	}

	/**
	 * Reached through message 50 after a device change. It shows a toast and, only while a player
	 * exists, replays with a driver refresh, which replay throttles to one call per 2000 ms.
	 */
	private void restartAudioDeviceInternal() {
		KGToast.show("\u68c0\u6d4b\u5230\u9ea6\u514b\u98ce\u8bbe\u5907\u5df2\u53d8\u5316\uff0c\u7a0d\u540e\u4f1a\u5c1d\u8bd5\u91cd\u65b0\u6f14\u5531\u6b4c\u66f2\u4ee5\u4f7f\u8bbe\u5907\u5de5\u4f5c\u6b63\u5e38\u3002");
		KLog.info(tag, "restartAudioDeviceInternal");
		if (player != null) {
			replay(true);
		}
	}

	/**
	 * Starts loading resources for the request. It hands over the shared listener list, cancels
	 * the previous loader and queues the pre-play notice. Loader callbacks are accepted only while
	 * the current request's getSourceInfo() is that loader.
	 */
	private void switchToPlayInternal(KtvPlayRequestBuilder request) {
		if (request == null) {
			log("ktvPlayRequest is null");
			return;
		}
		log(new StringBuilder().append("switchToPlayInternal mode: ").append(needForceAuth(request) ? "1" : "0")
				.append(", ").append(request.getSongInfo()).toString());
		request.setListeners(listeners);
		if (ktvPlayRequest != request) {
			log("mKtvPlayRequest invalid!!! old: " + ktvPlayRequest + ", new: " + request);
		}
		ExecutableLoader currentLoader = resourceLoader;
		if (currentLoader != null) {
			currentLoader.cancel();
		}
		Message.obtain(workHandler, 37, request).sendToTarget();
		log("send MSG_ON_PRE_PLAY end, isOffline: " + (request.getSongInfo() != null && request.getSongInfo().isOfflineDownload()));
		ExecutableLoader loader;
		// resolveForSongType with the configured strategy picks the local loader when it returns
		// true, otherwise KtvPlayController.
		if (request.resolveForSongType(AudioConfigs.getLoaderStrategy())) {
			loader = new LocalResourceLoader(this);
		} else {
			loader = new KtvPlayController(this, 0L);
		}
		loader.onChainStart(request);
		resourceLoader = loader;
	}

	private void updateAudioDownloadState() {
		AudioVideoPlayer player = this.player;
		if (player != null && player.getExtras() != null && this.ktvPlayRequest != null) {
			PlayExtras extras = this.player.getExtras();
			KtvPlayRequestBuilder request = this.ktvPlayRequest;
			log("updateAudioDownloadState isDownloadDone: " + request.isDownloadDone());
			// Locking on the AudioDownloadState class makes the read, update and put of the extras
			// entry one step.
			synchronized (AudioDownloadState.class) {
				AudioDownloadState state = extras.get(AudioDownloadState.class);
				if (state == null) {
					state = new AudioDownloadState();
				}
				state.downloadDone = request.isDownloadDone();
				extras.put(state);
			}
		}
	}

	private void stopBackupPlayer(KtvPlayRequestBuilder request) {
		stopBackupPlayerInternal(request, false);
	}

	private void onExecuteAudioFinishInternal() {
		AudioVideoPlayer player = this.player;
		// Buffering ends only once the song player reports ready; the backup player resumes either
		// way.
		if (player != null && player.getSongPlayer().isReady()) {
			performAudioBufferingEndInternal();
		}
		resumeBackupPlayer();
	}

	private void sendStopRequest(KtvPlayRequestBuilder request) {
		Message.obtain(workHandler, 4, request).sendToTarget();
	}

	/**
	 * Reached through message 9 when audio runs short while streaming; only the backup player is
	 * paused.
	 */
	private void onAudioBufferStart() {
		log("onAudioBufferStart");
		pauseBackupPlayer();
	}

	private void sendStart(KtvPlayRequestBuilder request) {
		if (request == null) {
			log("ktvPlayRequest is invalid");
			return;
		}
		Message.obtain(workHandler, 3, request).sendToTarget();
	}

	private void applyFadeVolumeDuration() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.setSpeedAdjustDuration(fadeVolumeDurationTime);
		}
	}

	private void releaseRequestResource(KtvPlayRequestBuilder request) {
		if (request == null) {
			return;
		}
		// The request's loader is cancelled and its video source released.
		ExecutableLoader loader = request.getSourceInfo();
		if (loader != null) {
			loader.cancel();
		}
		SongPlayerBase source = request.getVideoSource();
		if (source != null) {
			source.release();
		}
	}

	private void applyMuteMode() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.setMuteActivity(muteMode);
		}
	}

	private void replayInternal(KtvPlayRequestBuilder request) {
		if (request == null) {
			return;
		}
		KaraokePlayerListener listener = request.getListener();
		if (listener != null) {
			listener.onReplay(request.getRequest());
		}
		requestPlay(request);
	}

	/**
	 * Smart mix forces the accompaniment as source and plays it with the smart-mix flag.
	 */
	private void applyDataSourceType() {
		AudioVideoPlayer player = this.player;
		boolean smartMix = smartMixOpen;
		if (smartMix) {
			dataSourceType = KaraokePlayer.DataSourceType.ACCOMPANY;
		}
		if (player != null) {
			player.playOriginal(dataSourceType == KaraokePlayer.DataSourceType.ORIGINAL, smartMix);
		}
	}

	private void applyMicVolume() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			float micVolume = this.micVolume;
			if (micVolume >= 0.0F) {
				player.setMicVolume(micVolume);
			}
		}
	}

	private void applyVolume() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			float volume = this.volume;
			if (volume >= 0.0F) {
				player.setVolume(volume);
			}
		}
	}

	/**
	 * Stops only the video track; audio keeps playing.
	 */
	private void stopOnlyMvInternal() {
		if (isStopped()) {
			log("stopOnlyMvInternal cancel cause isStopped");
			return;
		}
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.stopVideo();
		}
	}

	private void resumeBackupPlayer() {
		IBackupStrategyPlayer currentBackupPlayer = backupPlayer;
		if (currentBackupPlayer == null) {
			return;
		}
		currentBackupPlayer.resume(ktvPlayRequest);
	}

	private boolean isExoLibraryValid() {
		if (HostConfigStore.INSTANCE.isIgnoreExoVersionCheck()) {
			return true;
		}
		// No check is needed when the host disables it or the Exo player is not in use.
		if (!PlayerEnv.isExoPlayerEnabled()) {
			return true;
		}
		String message;
		if ("2.18.5".compareTo(HostEnvironment.INSTANCE.isLegacyExoVersion() ? "2.17.1" : "2.18.5") >= 0) {
			try {
				// On a Guava build without ImmutableMap.Builder.buildOrThrow this throws into the
				// catch below, which returns false.
				log("has method: buildOrThrow " + new ImmutableMap.Builder<>().buildOrThrow().toString());
				// a guava build whose Supplier extends java.util.function.Supplier is not compatible
				Class<?>[] interfaces = Supplier.class.getInterfaces();
				if (interfaces != null) {
					for (Class<?> type : interfaces) {
						if ("java.util.function.Supplier".equals(type.getName())) {
							log("meet java.util.function.Supplier, wrong guava version, sdk_int: " + Build.VERSION.SDK_INT);
							return false;
						}
					}
				}
				return true;
			} catch (Throwable e) {
				message = "isExoLibraryIsValid error: " + e;
			}
		} else {
			message = "exoVersion is error: 2.18.5";
		}
		log(message);
		return false;
	}

	/**
	 * Score info and prelude time are reset only when a player existed; the field is nulled either
	 * way.
	 */
	private void stopPlayer() {
		AudioVideoPlayer player = this.player;
		log("stopInternal player = " + player);
		if (player != null) {
			player.closePlayer(true);
			scoreInfo = new KaraokeScoreInfo();
			preludeFinishTime = 0L;
		}
		this.player = null;
	}

	private void notifyStopState() {
		int state = playState.get();
		// With player still set, onStateChanged replaces 6 with the player's own state; after
		// stopPlayer it records 6.
		onStateChanged(player, state, 6);
	}

	/**
	 * Reached when a seek cannot be done; message 41 tells the listener onSkipPreludeFailed.
	 */
	@Override
	public void onSeekFailed() {
		log("call onSkipPreludeFailed");
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		Message.obtain(workHandler, 41, request).sendToTarget();
	}

	@Override
	public void onSizeChanged(int width, int height) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		Message.obtain(workHandler, 49, width, height, request).sendToTarget();
	}

	@Override
	public void onSeekComplete(long position) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		// arg1 carries the position as an int, so positions up to Integer.MAX_VALUE ms pass
		// unchanged.
		Message.obtain(workHandler, 40, (int) position, 0, request).sendToTarget();
	}

	@Override
	public void onSourcesReady(String videoPath, String audioPath) {
		if (ktvPlayRequest == null) {
			return;
		}
		// The pair holds the audio path first, matching onPlayPreparingInternal's parameter order.
		Pair pair = new Pair<>(audioPath, videoPath);
		Message.obtain(workHandler, 48, pair).sendToTarget();
		// Without a video path the backup strategy is tried at once, on the calling thread, with
		// error type 18.
		if (TextUtils.isEmpty(videoPath)) {
			chooseBackupStrategy(18, 0, "onRenderPreparing");
		}
	}

	@Override
	public void onExecuteStart(ExecutableLoader loader) {
		log("onExecuteStart");
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSourceInfo() == loader) {
			// Reported as progress 0 through the same message as download progress.
			Message.obtain(workHandler, 10, 0, 0, Integer.valueOf(0)).sendToTarget();
		}
	}

	@Override
	public void onExecuteProgress(ExecutableLoader loader, int progress) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSourceInfo() == loader) {
			Message.obtain(workHandler, 10, progress, 0, Integer.valueOf(0)).sendToTarget();
		}
	}

	@Override
	public void onExecuteFail(ExecutableLoader loader, int code, Throwable error) {
		if (error instanceof DownloadHttpException) {
			int httpResponseCode = ((DownloadHttpException) error).getHttpResponseCode();
			SongInfoModel model = ktvPlayRequest.getSongInfo();
			// An HTTP error whose response code equals the MV resource ordinal is ignored, except
			// for the 404 app-only partner case that onLoadError maps to 2006.
			if (httpResponseCode == ResourceType.MV.ordinal() && model != null && (!TextUtils.equals("404",
					error.getMessage()) || model.getAppOnly() != 1 || !HostEnvironment.INSTANCE.isSeventhPartnerHost()
					|| KtvPlayerConfig.getInstance().getVideoQuality() == 8874)) {
				log("onExecuteFail MV Download Error , ignore this error");
				return;
			}
		}
		log("onExecuteFail  error = " + error);
		Message.obtain(workHandler, 7, code, 0, error).sendToTarget();
	}

	/**
	 * A normal completion replays in loop mode, moves on when the pool has another player, or
	 * queues a stop. Every other case with a current request then sends message 54, which settles
	 * scoring before the play ends.
	 */
	@Override
	public void onComplete(SongPlayerBase source, boolean isNormalComplete) {
		log("onPlayComplete isNormalComplete=" + isNormalComplete);
		if (isNormalComplete) {
			if (loopMode == KaraokePlayer.LoopMode.LOOP) {
				log("onPlayComplete loopMode = LOOP");
				replay();
				return;
			}
			KtvPlayerPool queue = playQueue;
			if (queue != null && queue.hasNextPlayer()) {
				log("onPlayComplete loopMode = ONCE -> playNext");
				playNext();
				return;
			}
			sendStop(true, ktvPlayRequest);
		}
		if (ktvPlayRequest == null) {
			return;
		}
		Pair pair = new Pair<>(ktvPlayRequest, singCompetitor);
		// arg1 0 marks a normal completion for onCheckFinishScoreInternal.
		Message.obtain(workHandler, 54, isNormalComplete ? 0 : 1, 0, pair).sendToTarget();
	}

	/**
	 * Prefers the player's own state over the passed newState and ignores repeats. The forwarded
	 * message carries the previously stored state, not the oldState argument. The state is stored
	 * even without a current request.
	 */
	@Override
	public void onStateChanged(AudioVideoPlayer player, int oldState, int newState) {
		log("onPlayerStateChanged  oldState->" + oldState + ",newState=" + newState);
		if (player != null) {
			newState = player.getPlayState();
		}
		int currentState = playState.get();
		if (newState == currentState) {
			log("onPlayerStateChanged repeat state = " + newState);
			return;
		}
		playState.set(newState);
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		Message.obtain(workHandler, 30, currentState, newState, request).sendToTarget();
	}

	/**
	 * Reports buffer percent, prelude countdown and position to the listener.
	 */
	@Override
	public void onProgress(AudioVideoPlayer player, long position, int bufferPercent, int extra) {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		KaraokePlayerListener listener = request.getListener();
		if (listener == null) {
			return;
		}
		IBackupStrategyPlayer currentBackupPlayer = backupPlayer;
		// While a backup player serves this request, the player's own percent is ignored and 100
		// is reported once the backup has buffered.
		if (currentBackupPlayer != null && currentBackupPlayer.isPlaying(this.ktvPlayRequest)) {
			if (backupPlayer.isBufferDone()) {
				if (videoBufferPercent != 100) {
					videoBufferPercent = 100;
					listener.onVideoBufferPercentChange(this.ktvPlayRequest.getRequest(), 100);
				}
			}
		} else if (videoBufferPercent != bufferPercent) {
			videoBufferPercent = bufferPercent;
			listener.onVideoBufferPercentChange(this.ktvPlayRequest.getRequest(), bufferPercent);
		}
		List<KaraokePlayer.OnAccompanyCountDownListener> countDownListeners = this.countDownListeners;
		if (countDownListeners != null) {
			// With a first sentence at 12000 ms, preludeFinishTime is 7000 and the end 12000; at
			// position 9000 the listeners get 3000 remaining, and once 100 ms or less remain no
			// call is made.
			long countDownEnd = preludeFinishTime + 5000L;
			long remaining = countDownEnd - position;
			if (remaining > 100L) {
				for (KaraokePlayer.OnAccompanyCountDownListener countDownListener : countDownListeners) {
					countDownListener.onAccompanyStartCountDown(remaining, countDownEnd);
				}
			}
		}
		lastPlayPosition = position;
		long duration = getDuration();
		listener.onPlayPositionChange(this.ktvPlayRequest.getRequest(), position, duration);
		lastPosition = position;
	}

	@Override
	public void onError(AudioVideoPlayer player, AudioVideoPlayerException exception) {
		int what = exception.getWhat();
		int subWhat = exception.getSubWhat();
		int extra = exception.getExtra();
		logger.info("onPlayerEvent what = " + what + ",subwhat = " + subWhat + ",ex = " + extra + ", player=" + player);
		// The extra value travels boxed in obj because arg1 and arg2 hold what and subWhat.
		Message.obtain(workHandler, 31, what, subWhat, Integer.valueOf(extra)).sendToTarget();
	}

	@Override
	public void onAudioEvent(AudioVideoPlayer player, AudioEvent device) {
		Message.obtain(workHandler, 34, device).sendToTarget();
	}

	/**
	 * Each start builds a new AudioVideoPlayer, so all cached audio settings are applied again
	 * here; message 38 then tells the listener the play started.
	 */
	@Override
	public void onStartPlay(boolean started) {
		log("call onPlayStart  enableFadeAudioVolume: " + fadeAudioEnable + ", volumeFadeDurationTime: "
				+ fadeVolumeDurationTime + ", micVolume: " + micVolume + ", pitchShift: " + pitchShift
				+ ", isOpenMuteMode: " + muteMode + ", volume: " + volume + ", isOpenSmartMix: " + smartMixOpen
				+ ", audioSourceType: " + dataSourceType);
		if (ktvPlayRequest == null) {
			return;
		}
		PlayReport.INSTANCE.reportAudioDevices(0, null);
		if (getPlayMode() == KaraokePlayer.PlayMode.KTV) {
			reportAudioRoute();
		}
		AudioVideoPlayer player = this.player;
		if (player != null) {
			player.setVolumeFadeEnabled(fadeAudioEnable);
			player.setAudioTimeInterpolator(fadeInterpolator);
			player.setSpeedAdjustDuration(fadeVolumeDurationTime);
			applyMicVolume();
			player.setSpeed(pitchShift);
			player.setMuteActivity(muteMode);
			applyVolume();
			if (smartMixOpen) {
				dataSourceType = KaraokePlayer.DataSourceType.ACCOMPANY;
				player.playOriginal(false, true);
			} else {
				player.playOriginal(dataSourceType == KaraokePlayer.DataSourceType.ORIGINAL, false);
			}
		}
		Message.obtain(workHandler, 38, ktvPlayRequest).sendToTarget();
	}

	/**
	 * Only song types 0, 2, 3 and 5 play; requestPlay throws for any other.
	 */
	public boolean isSupportedSongType(SongInfoObject object) {
		int songType = object.getSongType();
		return songType == 0 || songType == 2 || songType == 3 || songType == 5;
	}

	/**
	 * For a source whose getVolume() is 4, tries the next URL. It stops the current play and posts
	 * message 5, then blocks in task.await() until that start reports. It returns true only if the
	 * start succeeded. With urlIndex 0 and three URLs, index 1 is tried; without another URL it
	 * returns false.
	 */
	@Override
	public boolean onStateTransition(AudioVideoPlayer player, int urlIndex, int quality, SongPlayerBase source) {
		log("onLowdownQuality ");
		if (player == null) {
			return false;
		}
		if (source.getVolume() == 4) {
			log("onLowdownQuality SONG_TYPE_QQ_MV -> retry url index=" + urlIndex);
			List<String> urls = source.getTags();
			if (urls != null) {
				int nextIndex = urlIndex + 1;
				if (nextIndex < urls.size()) {
					KtvPlayRequestBuilder request = this.ktvPlayRequest;
					request.setSurfaceType(nextIndex);
					sendStopRequest(request);
					KtvPlayBarrier task = new KtvPlayBarrier(3000L);
					task.setRequest(request);
					Message.obtain(workHandler, 5, task).sendToTarget();
					if (!task.await()) {
						log("onLowdownQuality ret != PLAY_ERR_NONE");
						return false;
					}
					log("onLowdownQuality ret == PLAY_ERR_NONE");
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Locking makes the duplicate check and the add one step. Matching uses KaraokePlayerCallbackAdapter.equals
	 * on the raw callback.
	 */
	@Override
	public KaraokePlayer addCallback(KaraokePlayer.KaraokePlayerCallback callback) {
		synchronized (listeners) {
			if (callback != null && findCallbackAdapter(callback) == null) {
				listeners.add(new KaraokePlayerCallbackAdapter(callback));
			}
			return this;
		}
	}

	@Override
	public KaraokePlayer addCallback(KaraokePlayerListener listener) {
		synchronized (listeners) {
			if (listener != null && !listeners.contains(listener)) {
				listeners.add(listener);
			}
			return this;
		}
	}

	@Override
	public KaraokePlayer addOnCountDownListener(KaraokePlayer.OnAccompanyCountDownListener listener) {
		// Null and duplicate listeners are ignored.
		if (listener != null && !countDownListeners.contains(listener)) {
			countDownListeners.add(listener);
		}
		return this;
	}

	@Override
	public KaraokePlayer addOnScoreListener(KaraokePlayer.OnScoreListener listener) {
		if (listener != null && !scoreListeners.contains(listener)) {
			scoreListeners.add(listener);
		}
		return this;
	}

	@Override
	public void onAudioReady() {
		log("onPlayAudioPrepare-MSG_LOADING_CHANGE-> percent=100%");
		if (ktvPlayRequest == null) {
			return;
		}
		// Sent as progress 100, which marks the download done in onPrepareProgressChanged.
		Message.obtain(workHandler, 10, 100, 0).sendToTarget();
	}

	@Override
	public void onExecuteAudioFinish(ExecutableLoader loader) {
		log("onExecuteAudioFinish");
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSourceInfo() == loader) {
			Message.obtain(workHandler, 8).sendToTarget();
		}
	}

	/**
	 * Message 9 only pauses the backup player.
	 */
	@Override
	public void onLackResource() {
		log("onAudioPlayPause  cause = \u8fb9\u4e0b\u8fb9\u64ad\u97f3\u9891\u8d44\u6e90\u4e0d\u8db3\u4e86");
		Message.obtain(workHandler, 9).sendToTarget();
	}

	@Override
	public void onExecuteCancel(ExecutableLoader loader) {
		log("onExecuteCancel = " + loader);
	}

	@Override
	public void onStart() {
		log("onAudioRenderStart");
	}

	@Override
	public void onExecuteStartPlay(ExecutableLoader loader) {
		log("onExecuteStartPlay");
		// Starts when the loader reports it can start; with the flag false, onExecuteFinish starts
		// instead.
		if (!startPlayOnExecuteStart) {
			return;
		}
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSourceInfo() == loader) {
			sendStart(this.ktvPlayRequest);
		}
	}

	@Override
	public void onVideoFailed() {
		log("onVideoRenderStartFailed");
	}

	/**
	 * A loader timeout is reported as a play error through performBitrateAutoMediaSelector.
	 */
	@Override
	public void onExecuteTimeout(ExecutableLoader loader) {
		performBitrateAutoMediaSelector("onExecuteTimeout");
	}

	@Override
	public void onVideoStart() {
		log("onVideoRenderStart");
	}

	@Override
	public void onExecuteFinish(ExecutableLoader loader) {
		log("onExecuteFinish");
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			return;
		}
		if (request.getSourceInfo() == loader) {
			// Message 51 tells the listener that all resources are downloaded, even when playback
			// already started.
			Message.obtain(workHandler, 51).sendToTarget();
			if (!startPlayOnExecuteStart) {
				sendStart(this.ktvPlayRequest);
			}
			return;
		}
		log("loader is not current");
	}

	@Override
	public void onVideoPrepared() {
		log("onVideoRenderDevicePrepared");
	}

	@Override
	public int getAudioSessionId() {
		AudioVideoPlayer player = this.player;
		return player != null ? player.getAudioSessionId() : 0;
	}

	@Override
	public long getCurrentTime() {
		return getTimeLineTime();
	}

	@Override
	public KaraokePlayer.DataSourceType getDataSourceType() {
		return dataSourceType;
	}

	/**
	 * Milliseconds: the player's duration, else the model's seconds times 1000, so 215 becomes
	 * 215000, else 0.
	 */
	@Override
	public long getDuration() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			return player.getDuration();
		}
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null) {
			SongInfoModel model = request.getSongInfo();
			if (model != null) {
				return model.getDuration() * 1000L;
			}
		}
		return 0L;
	}

	@Override
	public LyricData getLyricData() {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSongInfo() != null) {
			SongInfoModel model = this.ktvPlayRequest.getSongInfo();
			// The last argument is true unless the MV reports its own lyrics with the value 1.
			return new LyricData(model.mLrcBytes, model.mQrcBytes, model.mMvHasLyric != 1);
		}
		return null;
	}

	/**
	 * Only songs of type 0 with a player get an offset, looked up in GlobalConfig by a key built
	 * from the audio device's display name.
	 */
	@Override
	public long getLyricSyncOffsetMs() {
		AudioVideoPlayer player = this.player;
		long offset = 0L;
		if (player == null) {
			return 0L;
		}
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSongInfo() != null && this.ktvPlayRequest.getSongInfo().getSongType() == 0) {
			AudioDevicesManager manager = AudioDevicesManager.getInstance();
			if (manager == null) {
				return 0L;
			}
			String deviceName = AudioDeviceNames.getDisplayName(manager.getDeviceName(), manager.getDeviceType());
			String offsetKey = AudioDeviceNames.getOffsetKey(deviceName);
			offset = GlobalConfig.INSTANCE.getMidiLyricSyncOffset(offsetKey);
			KLog.info(tag, "getLyricSyncOffsetMs: " + offset + ", name: " + deviceName);
		}
		return offset;
	}

	@Override
	public float getMicVolume() {
		return micVolume;
	}

	@Override
	public NoteItem[] getNoteItems() {
		SingCompetitor competitor = singCompetitor;
		if (competitor != null) {
			return competitor.getNoteItems();
		}
		return null;
	}

	@Override
	public KaraokePlayer.PlayMode getPlayMode() {
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request != null && request.getSongInfo() != null) {
			// Song type 0 is KTV; every other case, including no request, is NORMAL.
			if (this.ktvPlayRequest.getSongInfo().getSongType() == 0) {
				return KaraokePlayer.PlayMode.KTV;
			}
			return KaraokePlayer.PlayMode.NORMAL;
		}
		return KaraokePlayer.PlayMode.NORMAL;
	}

	@Override
	public int getPlayState() {
		return toPublicPlayState(playState.get());
	}

	@Override
	public long getPreludeFinishTime() {
		return preludeFinishTime;
	}

	@Override
	public KaraokeScoreInfo getScoreInfo() {
		return scoreInfo;
	}

	@Override
	public ScoreResult getScoreResult(long position) {
		SingCompetitor competitor = singCompetitor;
		if (competitor != null) {
			return competitor.getScoreResult(position);
		}
		return null;
	}

	@Override
	public int[] getTimeArray() {
		return scoreInfo.getTimeArray();
	}

	@Override
	public long getTimeLineTime() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			return player.getCurrentPosition();
		}
		// After the player is released the last reported position is returned.
		return lastPlayPosition;
	}

	@Override
	public int getTonePitchShift() {
		AudioVideoPlayer player = this.player;
		// Multiplies by 12 to get semitones back, so 0.25 gives 3; with a player the value comes
		// from its getCurrentVolume.
		return (int) ((player != null ? player.getCurrentVolume() : pitchShift) * 12.0F);
	}

	@Override
	public float getVolume() {
		return volume;
	}

	/**
	 * Shared by both handlers and always returns false. Cases 3 and 5 break out on a failed start
	 * to the shared notifyPlayError at the end, and every other case returns at once.
	 */
	@Override
	public boolean handleMessage(@NonNull Message message) {
		int what = message.what;
		Object obj = message.obj;
		int code;
		PlayException exception;
		switch (what) {
			case 1:
				attachAndPrepare((KtvPlayRequestBuilder) obj);
				return false;
			case 2:
				prepareInternal((KtvPlayRequestBuilder) obj, "MSG_PREPARE");
				return false;
			case 3:
				code = startInternal((KtvPlayRequestBuilder) obj, "MSG_START");
				if (code == 0) {
					return false;
				}
				exception = new PlayException(code, " start failed " + code);
				break;
			case 4: {
				boolean changeState = message.arg1 == 1;
				stopInternal((KtvPlayRequestBuilder) obj, changeState, "MSG_STOP isChangedState = " + changeState);
				return false;
			}
			case 5: {
				KtvPlayBarrier task = (KtvPlayBarrier) obj;
				code = startInternal(task.getRequest(), "MSG_START_SYNC");
				boolean failed = code != 0;
				// The barrier is signalled before the error is reported so the waiting
				// onStateTransition caller wakes up.
				task.signal(failed);
				if (!failed) {
					return false;
				}
				exception = new PlayException(" start failed " + code);
				break;
			}
			case 6: {
				Pair pair = (Pair) obj;
				startLoadInternal((KtvPlayRequestBuilder) pair.first, (AudioVideoPlayer) pair.second);
				return false;
			}
			case 7:
				onLoadError((Throwable) obj);
				return false;
			case 8:
				onExecuteAudioFinishInternal();
				return false;
			case 9:
				onAudioBufferStart();
				return false;
			case 10:
				onPrepareProgressChanged(message.arg1);
				return false;
			case 11:
				// During buffering a pause is faked and queued; otherwise it goes straight to the
				// player.
				if (isBuffering) {
					triggerFakeOnPause(obj);
				} else {
					pauseInternal(obj);
				}
				pauseBackupPlayer();
				return false;
			case 13:
				if (isBuffering) {
					triggerFakeOnResume(obj);
				} else {
					resumeInternal(obj);
				}
				resumeBackupPlayer();
				return false;
			case 14:
				stopOnlyMvInternal();
				stopBackupPlayer(ktvPlayRequest);
				return false;
			case 15:
				log("MSG_AUDIO_VOLUME_CHANGE");
				applyVolume();
				return false;
			case 16:
				log("MSG_AUDIO_MIC_VOLUME_CHANGE");
				applyMicVolume();
				return false;
			case 17:
				applyDataSourceType();
				return false;
			case 18:
				applyPitchShift();
				return false;
			case 19:
				applyMuteMode();
				return false;
			case 20:
				applyFadeAudioEnable(message.arg1 == 1);
				return false;
			case 21:
				applyFadeVolumeDuration();
				return false;
			case 22:
				applyFadeInterpolator((TimeInterpolator) obj);
				return false;
			case 23:
				// Stores the target again, since the message may run after a later seek() call.
				seekInternal(seekPosition = ((Long) obj).longValue());
				return false;
			case 24:
				// Acts only when delivered by mainHandler, because it changes views.
				if (message.getTarget() == mainHandler) {
					setKtvVideoLayoutInternal(message);
				}
				return false;
			case 25:
				onSurfaceHolderChangedInternal(message);
				return false;
			case 26:
				if (message.getTarget() == mainHandler) {
					applyVideoScaleType((VideoScaleType) message.obj);
				}
				return false;
			case 27:
				applyLoopMode((KaraokePlayer.LoopMode) obj);
				return false;
			case 28:
				replayInternal((KtvPlayRequestBuilder) obj);
				return false;
			case 30:
				onStateChangedInternal(message.arg1, message.arg2, false, (KtvPlayRequestBuilder) obj);
				return false;
			case 31:
				handlePlayerErrorEvent(message.arg1, message.arg2, ((Integer) obj).intValue());
				return false;
			case 33:
				setTextureInternal(message.arg1 == 1);
				return false;
			case 34:
				onAudioDeviceChangedInternal((AudioEvent) obj);
				return false;
			case 35:
				onLyricResourceChangedInternal((KtvPlayRequestBuilder) obj);
				return false;
			case 36:
				onPlayEndInternal((KtvPlayRequestBuilder) obj, message.arg1 == 0);
				return false;
			case 37:
				onPrePlayInternal((KtvPlayRequestBuilder) obj);
				return false;
			case 38:
				onPlayStartInternal((KtvPlayRequestBuilder) obj);
				return false;
			case 39:
				// The cover picture ends any buffering report and drops queued actions first.
				if (isBuffering) {
					pendingActions.clear();
					notifyBufferingInternal(ktvPlayRequest, false, false, "onShowPicture");
				}
				onShowPictureInternal(message.arg1 == 1);
				return false;
			case 40:
				onSeekCompleteInternal(message.arg1, (KtvPlayRequestBuilder) obj);
				return false;
			case 41:
				onSkipPreludeFailedInternal((KtvPlayRequestBuilder) obj);
				return false;
			case 48: {
				Pair pair = (Pair) obj;
				onPlayPreparingInternal((String) pair.first, (String) pair.second);
				return false;
			}
			case 49:
				onVideoSizeChangedInternal((KtvPlayRequestBuilder) obj, message.arg1, message.arg2);
				return false;
			case 50:
				restartAudioDeviceInternal();
				return false;
			case 51:
				onAllResourceDownloadFinishedInternal();
				return false;
			case 52:
				if (message.getTarget() == mainHandler) {
					applyMaxAspectRadioFactor(((Float) message.obj).floatValue());
				}
				return false;
			case 53:
				notifyBackupPlayerPrePlay();
				return false;
			case 54:
				onCheckFinishScoreInternal((Pair) obj, message.arg1 == 0, message.arg2);
				return false;
			default:
				return false;
		}
		notifyPlayError(ktvPlayRequest, code, exception);
		return false;
	}

	@Override
	public boolean isPlaying() {
		AudioVideoPlayer player = this.player;
		return player != null && player.isPlaying();
	}

	@Override
	public boolean isSupportSkip() {
		AudioVideoPlayer player = this.player;
		if (player != null) {
			return player.isSeekSupported();
		}
		return false;
	}

	@Override
	public void pause() {
		pause(null);
	}

	/**
	 * Ignored once stopped; a queued pause or resume is replaced so only the latest one runs.
	 */
	@Override
	public void pause(String cause) {
		if (isStopped()) {
			log("call pause cancel cause isStopped state");
			return;
		}
		log("KtvPlayerImpl call pause " + cause + ", threadId: " + Thread.currentThread() + ", stack: "
				+ NetworkUtil.INSTANCE.getStackTraceString());
		workHandler.removeMessages(11);
		workHandler.removeMessages(13);
		Message.obtain(workHandler, 11, cause).sendToTarget();
	}

	@Override
	public void play(SongInfoObject object) {
		boolean offlineMvEnabled = GlobalConfig.INSTANCE.isEnableDownloadMv();
		// Offline songs lose their video URL when MV download is disabled.
		if (object.isOfflinePlay() && !offlineMvEnabled) {
			object.mVideoUrl = null;
		}
		play(new KaraokePlayRequest().setSongInfoObject(object));
	}

	@Override
	public void play(KaraokePlayRequest request) {
		if (!FastBlockThrottle.tryAcquire(workHandler, "play@" + request, 200L)) {
			log("WARNING: fastBlockThrottle ");
			return;
		}
		log("KtvPlayerImpl call play, threadId: " + Thread.currentThread());
		detectEmulator(ActivityStateTracker.getApplication());
		KtvPlayRequestBuilder ktvRequest = KtvPlayRequestBuilder.create();
		ktvRequest.setRenderer(textureType).setSongInfo(request.getSongInfoObject(), 0L).setReplayed(false)
				.setPrepared(MediaProperties.getInstance().preferLocalResource.get().booleanValue());
		(playQueue = new KtvPlayerPool()).addPlayer(ktvRequest);
		requestPlay(playQueue.nextPlayer());
	}

	@Override
	@Deprecated
	public void playNext() {}

	@Override
	public KaraokePlayer removeCallback(KaraokePlayer.KaraokePlayerCallback callback) {
		synchronized (listeners) {
			KaraokePlayerListener listener = findCallbackAdapter(callback);
			if (listener != null) {
				listeners.remove(listener);
			}
			return this;
		}
	}

	@Override
	public KaraokePlayer removeCallback(KaraokePlayerListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
			return this;
		}
	}

	@Override
	public KaraokePlayer removeOnCountDownListener(KaraokePlayer.OnAccompanyCountDownListener listener) {
		countDownListeners.remove(listener);
		return this;
	}

	@Override
	public KaraokePlayer removeOnScoreListener(KaraokePlayer.OnScoreListener listener) {
		scoreListeners.remove(listener);
		return this;
	}

	@Override
	public void replay() {
		replay(false);
	}

	/**
	 * Reuses the current request or pops one from the pool. It marks the request replayed, so
	 * startLoadInternal waits for a full stop and may force authorization. It clears pending play
	 * messages before queueing message 28. With restartAudioDevice it first pauses and asks for a
	 * driver refresh.
	 */
	@Override
	public void replay(boolean restartAudioDevice) {
		if (!FastBlockThrottle.tryAcquire(workHandler, "replay@" + restartAudioDevice, 2000L)) {
			log("WARNING: fastBlockThrottle ");
			return;
		}
		if (restartAudioDevice) {
			pause();
			AudioDeviceDriverManager.getInstance().requestRefresh();
		}
		KtvPlayRequestBuilder request = this.ktvPlayRequest;
		if (request == null) {
			KtvPlayerPool queue = playQueue;
			if (queue != null) {
				request = queue.pop();
			}
		}
		if (request == null) {
			return;
		}
		request.setReplayed(true);
		workHandler.removeMessages(28);
		workHandler.removeMessages(29);
		workHandler.removeMessages(1);
		workHandler.removeMessages(6);
		workHandler.removeMessages(10);
		workHandler.removeMessages(50);
		Message.obtain(workHandler, 28, request).sendToTarget();
	}

	@Override
	public void resume() {
		resume(null);
	}

	@Override
	public void resume(String cause) {
		if (isStopped()) {
			log("call resume cancel cause isStopped state");
			return;
		}
		log("KtvPlayerImpl call resume " + cause);
		workHandler.removeMessages(11);
		workHandler.removeMessages(13);
		Message.obtain(workHandler, 13, cause).sendToTarget();
	}

	@Override
	public void seek(long position) {
		log("call seek " + position);
		if (!FastBlockThrottle.tryAcquire(workHandler, "seekTo", 500L)) {
			log("WARNING: fastBlockThrottle ");
			return;
		}
		seekPosition = position;
		Message.obtain(workHandler, 23, Long.valueOf(position)).sendToTarget();
	}

	@Override
	public KaraokePlayer setBackupStrategyFactory(IBackupStrategyPlayer.Factory factory) {
		backupPlayerFactory = factory;
		return this;
	}

	@Override
	public void setClientScoreCallBack(NewScoreCallBack callBack) {
		SingCompetitor competitor = singCompetitor;
		if (competitor != null) {
			competitor.setServerScoreCallBack(callBack);
		}
	}

	@Override
	public KaraokePlayer setDataSourceType(KaraokePlayer.DataSourceType type) {
		// Choosing a source always turns smart mix off.
		switchOrigOrSmartMixInternal(type, false);
		return this;
	}

	@Override
	public KaraokePlayer setFadeAudioEnable(boolean enable) {
		fadeAudioEnable = enable;
		Message.obtain(workHandler, 20, enable ? 1 : 0, 0).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setFadeAudioVolumeTime(long time) {
		fadeVolumeDurationTime = time;
		Message.obtain(workHandler, 21).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setIgnoreVideoBufferingStartTimestamp(long timestamp) {
		return null;
	}

	@Override
	public KaraokePlayer setKaraokeConfig(KaraokeConfig config) {
		karaokeConfig = config == null ? KaraokeConfig.getDefault() : config;
		return this;
	}

	@Override
	public KaraokePlayer setKtvVideoLayout(IVideoView view) {
		if (videoView == view) {
			return this;
		}
		Message.obtain(mainHandler, 24, view).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setLoopMode(KaraokePlayer.LoopMode mode) {
		Objects.requireNonNull(mode, "LoopMode can't be null!");
		Message.obtain(workHandler, 27, mode).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setMaxVideoBufferingTimes(int times) {
		return null;
	}

	@Override
	public KaraokePlayer setMicVolume(float micVolume) {
		// Clamped to 0..1, so 1.4 becomes 1.0; an unchanged value sends no message.
		if (micVolume < 0.0F) {
			micVolume = 0.0F;
		} else if (micVolume > 1.0F) {
			micVolume = 1.0F;
		}
		float oldMicVolume = this.micVolume;
		log("call setMicVolume:" + oldMicVolume + ":" + micVolume);
		if (oldMicVolume != micVolume) {
			this.micVolume = micVolume;
			Message.obtain(workHandler, 16, Float.valueOf(micVolume)).sendToTarget();
		}
		return this;
	}

	@Override
	public KaraokePlayer setPlayMode(KaraokePlayer.PlayMode mode) {
		KLog.warn(tag, "setPlayMode() unused, use SongInfoObject.setSongType() instead.");
		return this;
	}

	@Override
	public void setPreludeFinishTime(long time) {}

	@Override
	public void setScoreInfo(KaraokeScoreInfo info) {
		if (info == null) {
			return;
		}
		StringBuilder builder = new StringBuilder().append("songType: ");
		AudioVideoPlayer player = this.player;
		log(builder.append(player != null ? (Object) Integer.valueOf(player.getSongType()) : "NULL")
				.append(", setScoreInfo ").append(info).toString());
		if (info.getSentenceCount() <= 0) {
			logger.info("invalid scoreInfo: " + info);
		}
		this.scoreInfo = info;
		preludeFinishTime = info.getTimeArray() != null ? this.scoreInfo.getTimeArray()[0] - 5000L : 0L;
		Message.obtain(workHandler, 35, ktvPlayRequest).sendToTarget();
	}

	@Override
	public KaraokePlayer setSupportPitchShiftWhenNormalMode(boolean support) {
		return null;
	}

	@Override
	public KaraokePlayer setTextureType(TextureType textureType) {
		return updateTextureType(textureType, surfaceType, true);
	}

	@Override
	public void setTimeArray(int[] timeArray) {
		// Replaces the whole score info with one that holds only the given time array.
		KaraokeScoreInfo info = new KaraokeScoreInfo();
		info.setTimeArray(timeArray);
		setScoreInfo(info);
	}

	@Override
	public KaraokePlayer setTonePitchShift(@IntRange(from = -12L, to = 12L) int shift) {
		// -6 is stored as -0.5. Without a player the value waits for onStartPlay to apply it.
		float value = pitchShift = shift / 12.0F;
		if (player == null) {
			return this;
		}
		Message.obtain(workHandler, 18, Float.valueOf(value)).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setVideoMaxAspectRadioFactor(float factor) {
		// Applied on the main looper, where the render layout lives.
		Message.obtain(mainHandler, 52, Float.valueOf(factor)).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setVideoScaleType(VideoScaleType type) {
		Message.obtain(mainHandler, 26, type).sendToTarget();
		return this;
	}

	@Override
	public KaraokePlayer setVolume(float volume) {
		// Clamped to 0..1; a pending volume message is replaced so only the latest value is
		// applied.
		if (volume < 0.0F) {
			volume = 0.0F;
		} else if (volume > 1.0F) {
			volume = 1.0F;
		}
		log("call setVolume:" + this.volume + ":" + volume);
		if (this.volume != volume) {
			this.volume = volume;
			workHandler.removeMessages(15);
			Message.obtain(workHandler, 15, Float.valueOf(volume)).sendToTarget();
		}
		return this;
	}

	@Override
	public void stop() {
		if (!FastBlockThrottle.tryAcquire(workHandler, "stop", 200L)) {
			return;
		}
		boolean stopped = isStopped();
		log("KtvPlayerImpl call stop() " + stopped + ", threadId: " + Thread.currentThread() + ", stack: "
				+ NetworkUtil.INSTANCE.getStackTraceString());
		if (stopped) {
			log("call stop cancel cause isStopped state");
			return;
		}
		workHandler.removeMessages(13);
		workHandler.removeMessages(50);
		sendStop(true, ktvPlayRequest);
	}

	@Override
	public void stopMovie() {
		boolean stopped = isStopped();
		log("call stopMovie() " + stopped + ", stack: " + NetworkUtil.INSTANCE.getStackTraceString());
		if (stopped) {
			return;
		}
		workHandler.removeMessages(14);
		Message.obtain(workHandler, 14).sendToTarget();
	}

	/**
	 * Pre-play and show-picture events from the backup player go to the worker looper; its other
	 * events are only logged.
	 */
	public class BackupPlayerListener extends KaraokeBackupPlayerListener {
		private BackupPlayerListener() {}

		@Override
		public void onBackupPlayerPrePlay(KaraokePlayRequest request, int backupPlayerType) {
			KtvPlayerImpl.this.log("onBackupPlayerPrePlay " + request + ", backupPlayerType: " + backupPlayerType);
			Message.obtain(KtvPlayerImpl.this.workHandler, 53).sendToTarget();
		}

		@Override
		public void onNeedShowPicture(KaraokePlayRequest request) {
			KtvPlayerImpl.this.log("onNeedShowPicture " + request);
			// arg1 is 1 only when the request's song has a video URL.
			int hasVideo = request != null && request.getSongInfoObject() != null
					? !TextUtils.isEmpty(request.getSongInfoObject().getVideoUrl()) ? 1 : 0 : 0;
			Message.obtain(KtvPlayerImpl.this.workHandler, 39, hasVideo, 0).sendToTarget();
		}

		@Override
		public void onVideoPlayEnd(KaraokePlayRequest request, boolean isPlayFinish, Object extra) {
			KtvPlayerImpl.this.log("onVideoPlayEnd " + request + ", isPlayFinish: " + isPlayFinish + ", extra: " + extra);
		}

		@Override
		public void onVideoPlayError(KaraokePlayRequest request, Throwable error) {
			KtvPlayerImpl.this.log("onVideoPlayError " + request + ", error: " + error);
		}

		@Override
		public void onVideoPlayStart(KaraokePlayRequest request) {
			KtvPlayerImpl.this.log("onVideoPlayStart " + request);
		}

		@Override
		public void onVideoPrePlay(KaraokePlayRequest request) {
			KtvPlayerImpl.this.log("onVideoPrePlay " + request);
			Message.obtain(KtvPlayerImpl.this.workHandler, 53).sendToTarget();
		}
	}

	/**
	 * Delivers single-sentence, per-sentence multi-score and final multi-score results for the
	 * song it was created with.
	 */
	public class ScoreResultCallback implements MultiScoreCallBack {
		private final SongInfoObject songInfo;

		public ScoreResultCallback(SongInfoObject songInfo) {
			this.songInfo = songInfo;
		}

		@Override
		public void onScoreResult(int score, float time) {
			// The scaled score is capped at 100 and truncated: a product of 105.0 gives 100, 87.6
			// gives 87; its level is computed as for one sentence.
			int finalScore = (int) Math.min(100.0F, score * ScoreUtil.scoreFactor);
			int level = ScoreUtil.computeLevel(finalScore, 1);
			if (KtvPlayerConfig.getInstance().isEnableScoreMasterSlaveMode()) {
				KtvPlayerImpl.this.singCompetitor.setScoreResult((long) time, finalScore, true);
			} else {
				KtvPlayerImpl.this.singCompetitor.setScoreResult((long) time, finalScore, false);
			}
			KtvPlayerImpl.this.scoredSentenceCount++;
			for (KaraokePlayer.OnScoreListener listener : KtvPlayerImpl.this.scoreListeners) {
				listener.onDoingScore(finalScore, ScoreUtil.levelToGrade(level), (int) time);
			}
			// When the count reaches the valid sentence number, listeners get the total once and
			// onCheckFinishScoreInternal will not repeat it.
			if (KtvPlayerImpl.this.scoredSentenceCount == KtvPlayerImpl.this.singCompetitor.getValidSentenceNum()) {
				KLog.debug(KtvPlayerImpl.this.tag, "normalScoreResultCallBack finishScore");
				int totalScore = KtvPlayerImpl.this.singCompetitor.getTotalScore();
				int totalLevel = ScoreUtil.computeLevel(totalScore, KtvPlayerImpl.this.singCompetitor.getValidSentenceNum());
				for (KaraokePlayer.OnScoreListener listener : KtvPlayerImpl.this.scoreListeners) {
					listener.onFinishScore(totalScore, ScoreUtil.levelToGrade(totalLevel));
				}
				KtvPlayerImpl.this.finishScoreNotified = true;
			}
		}

		@Override
		public void callBack(int score, float time, int dimension1, int dimension2, int dimension3,
				int dimension4, int dimension5, int dimension6, int dimension7, int dimension8) {
			for (KaraokePlayer.OnScoreListener listener : KtvPlayerImpl.this.scoreListeners) {
				listener.onDoingMultiScore(score, (int) time, dimension1, dimension2, dimension3, dimension4,
						dimension5, dimension6, dimension7, dimension8);
			}
		}

		@Override
		public void callBack(int total, int dimension1, int dimension2, int dimension3, int dimension4,
				int dimension5, int dimension6) {
			// A final result for a song other than the current request's is dropped.
			if (KtvPlayerImpl.this.ktvPlayRequest != null && KtvPlayerImpl.this.ktvPlayRequest.getSongInfo() != songInfo) {
				KLog.warn(KtvPlayerImpl.this.tag, "not match song: " + songInfo.getResourceGroupId());
				return;
			}
			KLog.info(KtvPlayerImpl.this.tag,
					"SingCompetitor onMultiScoreFinish: " + total + " " + dimension1 + " " + dimension2 + " "
					+ dimension3 + " " + dimension4 + " " + dimension5 + " " + dimension6);
			KtvPlayerImpl.this.multiScoreFinished = true;
			for (KaraokePlayer.OnScoreListener listener : KtvPlayerImpl.this.scoreListeners) {
				listener.onMultiScoreFinish(total, dimension1, dimension2, dimension3, dimension4, dimension5, dimension6);
			}
		}
	}

	public class ScoreExpCallback implements ScoreExpCallBack {
		@Override
		public void callBack(String key, int value, boolean enabled) {}

		@Override
		public void callBack(String key, boolean enabled) {}
	}
}
