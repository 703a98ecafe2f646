/*
 * Scores the PCM the speaker plays against the current SingCompetitor held by
 * SingCompetitionManager. When devices are prepared it registers as a frame receiver on the
 * speaker's PcmReader, logs config flags, and uses the host environment to pick between
 * playback-clock and byte-position gap timestamps. A received frame is skipped if reading has
 * finished, the speaker is not playing, or there is no competitor. Otherwise the delay setting is
 * pushed as pitch shift, short forward gaps may be filled with cleared blocks, and the frame is
 * scored through a reused callback that forwards scores to the competitor.
 */
package privinix.support.audio.interceptors;

import android.os.SystemClock;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.log.KLog;

import quavolix.common.observable.ObservableValue;

import java.lang.ref.WeakReference;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSettings;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.PcmReader;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.score.SingCompetitionManager;
import privinix.support.audio.score.SingCompetitor;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

public class AudioScoreInterceptor extends AudioInterceptor implements PcmReader.PcmReaderListener, PcmReader.FrameReceiver {

    private static final TagLogger LOG = new TagLogger("AudioScoreInterceptor");
    private static final String TAG = "AudioScoreInterceptor";
    private static final int CALLBACK_TIME = 50; //回调打分结果时间不能小于此时间
    private AudioSpeaker speaker;
    private PcmReader pcmReader;
    private int tmpPosition = 0;//已经成功进入打分器数据的位置

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker audioSpeaker, AudioFormatInfo sourceFormat, AudioFormatInfo finalAudioFormat, AudioOutput finalOutput) throws Throwable {
        this.speaker = audioSpeaker;
        this.pcmReader = audioSpeaker.getPcmReader();
        this.pcmReader.addCallback(this);

        HostEnvironment hostEnvironment = HostEnvironment.INSTANCE;
        // The playback clock is used only when the SDK host check holds together with either
        // partner host check. Otherwise byte positions are converted to milliseconds.
        mScoreUsePlaybackTime = hostEnvironment.isKtvSdk()
                && (hostEnvironment.isSecondPartnerHost() || hostEnvironment.isFifthPartnerHost());

        LOG.log("onInterceptAudioDevicesPrepared mScoreUsePlaybackTime " + mScoreUsePlaybackTime);

        LOG.log("skipScoreCallback: " + String.valueOf(GlobalConfig.INSTANCE.getSkipScoreCallback().get()));

        LOG.log("enableEmptyScore: " + String.valueOf(GlobalConfig.INSTANCE.getEmptyScoreEnabled().get()));

        LOG.log("scoreTestAll: " + String.valueOf(GlobalConfig.INSTANCE.getScoreTestAll().get()));

        LOG.log("scoreTest1: " + String.valueOf(GlobalConfig.INSTANCE.getScoreTest1().get()));
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker audioSpeaker, boolean releaseOutput, boolean closeSource) throws Throwable {
        this.isRelease = true;
        // pcmReader is used without a null check, so onInterceptAudioDevicesPrepared must have run
        // first.
        pcmReader.removeCallback(this);
        if (this.competitorRef != null) {
            this.competitorRef.clear();
        }
    }

    private final ObservableValue<Integer> property;
    private int offset = 0;

    public AudioScoreInterceptor() {
        this.property = AudioSettings.getDelay();

    }

    /**
     * It starts holding null, so the first competitor seen always differs and resets offset.
     */
    private WeakReference<SingCompetitor> competitorRef = new WeakReference<>(null);
    private volatile boolean isRelease = false;
    private ScoreCallback mScoreCallback = null; //避免每次都要new一个回调对象

    // 打分开关
    private boolean openDebugLog = (Boolean) GlobalConfig.INSTANCE.getScoreLogOption().get();
    /**
     * Both flags are read once at construction, so later config changes do not reach this
     * instance.
     */
    private boolean enableEmptyScore = (Boolean) GlobalConfig.INSTANCE.getEmptyScoreEnabled().get();


    private boolean mScoreUsePlaybackTime = false; // 针对特殊厂商使用的打分标识位

    // 获取打分的时间戳
    private int getScoreTimestamp(int playingPosition) {
        // With the playback clock in use, the position argument is ignored and the speaker's
        // current time is returned.
        if (mScoreUsePlaybackTime && speaker != null) {
            return speaker.getPlaybackTimeMs();
        } else {
            return AudioUtils.byteSizeToTimeMillis(playingPosition);
        }
    }

    @Override
    public void onReceiveAudioFrame(PooledByteBlock audioData, int playingPosition, int playingTime, boolean isReadFinish) {
        if (openDebugLog) {
            LOG.log("onAudioDataReceived " + audioData.getCapacity() + ",pos = " + playingPosition + " timeMs " + playingTime + "  speaker " + (speaker != null ? Boolean.valueOf(speaker.isPlaying()) : null));
        }

        if (isReadFinish) {
            KLog.i(TAG, "isReadFinish-----");
            return;
        }

        // Frames are dropped while the speaker is not playing, but scoring proceeds when no
        // speaker has been stored yet.
        if (speaker != null && !speaker.isPlaying()) {
            if (openDebugLog) {
                LOG.log("onAudioDataReceived state not playing");
            }
            return;
        }

        SingCompetitor competitor = SingCompetitionManager.getInstance().getCompetitor();
        if (competitor == null) {
            if (openDebugLog) {
                LOG.log("onAudioDataReceived state competitor == null");
            }
            return;
        }

        if (!isRelease) {
            if (competitor != competitorRef.get()) {
                competitorRef = new WeakReference<SingCompetitor>(competitor);
                offset = 0;
            }
        }

        Integer value = property.get();
        if (value != null) {
            // The delay value is pushed only when it differs from the last one sent, and offset
            // returns to 0 whenever the competitor changes.
            if (offset != value) {
                offset = value;
                competitor.setPitchShift(offset);
            }
        }

        //如果倒退了很多或者倒退超过一定的距离，就从新记录
        if (playingPosition - tmpPosition > 0 && playingPosition - tmpPosition < 100000) {
            // For example, with tmpPosition 4096 and playingPosition 8192, a 4096-byte cleared
            // block is scored at byte 4096's timestamp before the real frame. Backward jumps and
            // gaps of 100000 bytes or more are not filled.
            int time = getScoreTimestamp(tmpPosition); //已经成功进入打分器数据的之前的时间戳
            PooledByteBlock beforeByteBlock = PooledByteBlock.obtainCleared(playingPosition - tmpPosition);

            if (openDebugLog) {
                LOG.log("time " + time + "  length " + (playingPosition - tmpPosition));
            }

            // With empty scoring enabled, the block is released only from the score listener, so
            // it stays alive until the competitor reports back. Otherwise it is released at once
            // without being scored.
            if (enableEmptyScore) {
                competitor.score(beforeByteBlock.getData(), playingPosition - tmpPosition, time,
                        new SingCompetitor.ScoreListener() {
                            PooledByteBlock scratch = beforeByteBlock;

                            @Override
                            public void onScoreReceived(long playingTime, int score) {
                                scratch.release();
                            }
                        });
            } else {
                beforeByteBlock.release();
            }
        }

        // tmpPosition is advanced in the finally block even if scoring throws, so the next gap is
        // measured from past this frame.
        try {
            if (mScoreCallback == null) {
                mScoreCallback = new ScoreCallback();
            }
            // The shared callback's competitor is overwritten on every frame, so it forwards to
            // whichever competitor scored last.
            mScoreCallback.competitor = competitor;
            competitor.score(audioData.getData(), audioData.getEffectiveSize(), playingTime, mScoreCallback);
        } finally {
            //重设置tmpPosition的位置至少要做到跟当前时间跟进
            tmpPosition = playingPosition + audioData.getEffectiveSize();
        }
    }

    /**
     * Forwards each score, together with the competitor's getLastScore() value, to
     * notifyScoreAppear, narrowing the playing time to int.
     */
    public static class ScoreCallback implements SingCompetitor.ScoreListener {
        public SingCompetitor competitor;
        private long lastNotifyTime = 0;
        /**
         * Read once per callback instance, and when true every received score is dropped.
         */
        private final boolean skipScoreCallback = (Boolean) GlobalConfig.INSTANCE.getSkipScoreCallback().get();

        @Override
        public void onScoreReceived(long playingTime, int score) {
            if (skipScoreCallback) {
                return;
            }
            SingCompetitor current = this.competitor;
            if (current == null) {
                return;
            }
            int now = current.getLastScore();
            competitor.notifyScoreAppear(score, now, (int) playingTime);
            lastNotifyTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onNotWorkPcmReader() {

    }

    @Override
    public void onSeekPcmReader(long millis) {

    }
}
