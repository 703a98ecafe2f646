/*
 * Feeds the PCM the speaker plays into the current ScoreCompetitor held by CompatScoreThread. On
 * device preparation it registers as a frame receiver on the speaker's PcmReader. Each received
 * frame is first scored and then dispatched to the competitor, and release unregisters it and
 * clears the remembered competitor. Forward gaps between the last scored byte position and a new
 * frame are filled with cleared blocks, so the scorer sees continuous data. The AudioSettings
 * delay value is passed to the competitor through setPitchShift.
 */
package privinix.support.audio.interceptors;

import android.os.SystemClock;

import com.tencent.karaoketv.audiochannel.AudioOutput;

import quavolix.common.observable.ObservableValue;

import java.lang.ref.WeakReference;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSettings;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.PcmReader;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.score.CompatScoreThread;
import privinix.support.audio.score.ScoreCompetitor;
import privinix.support.audio.utils.AudioUtils;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

public class AudioPracticeScoreInterceptor extends AudioInterceptor implements PcmReader.FrameReceiver {

    private static final TagLogger LOG = new TagLogger("AudioPracticeScoreInterceptor");
    private static final String TAG = "AudioScoreInterceptor";
    private static final int CALLBACK_TIME = 50; //回调打分结果时间不能小于此时间
    private PcmReader pcmReader;
    /**
     * Gaps are measured from this byte position, which sits just past the last frame handed to the
     * scorer.
     */
    private int tmpPosition = 0;//已经成功进入打分器数据的位置
    private long preNotifyTime;

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker audioSpeaker,
                                                AudioFormatInfo sourceFormat,
                                                AudioFormatInfo finalAudioFormat,
                                                AudioOutput finalOutput) throws Throwable {

        this.pcmReader = audioSpeaker.getPcmReader();
        this.pcmReader.addCallback(this);
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker audioSpeaker,
                                               boolean releaseOutput,
                                               boolean closeSource) throws Throwable {
        // Once set, scoreAudioFrame stops replacing competitorRef and resetting offset when a
        // different competitor appears.
        this.isRelease = true;
        if (this.pcmReader != null) {
            this.pcmReader.removeCallback(this);
        }

        if (this.competitorRef != null) {
            this.competitorRef.clear();
        }
    }

    private final ObservableValue<Integer> property;
    private int offset = 0;

    public AudioPracticeScoreInterceptor() {
        this.property = AudioSettings.getDelay();
            competitorRef = new WeakReference<>(null);

    }

    private WeakReference<ScoreCompetitor> competitorRef;
    private volatile boolean isRelease = false;

    private void scoreAudioFrame(PooledByteBlock audioData, int playingPosition, int playingTime, boolean isReadFinish) {
        if (isReadFinish) {
            LOG.log("isReadFinish-----");
            return;
        }

        ScoreCompetitor competitor = CompatScoreThread.getInstance().getCompetitor();
        if (competitor == null) {
            return;
        }

        // A newly seen competitor resets offset to 0, so any nonzero delay value is pushed to it
        // below even if the previous competitor already had it.
        if (!isRelease) {
            if (competitor != competitorRef.get()) {
                competitorRef = new WeakReference<>(competitor);
                offset = 0;
            }
        }

        // setPitchShift is called only when the value differs from the last one sent, and a null
        // value leaves the competitor untouched.
        Integer value = property.get();
        if (value != null) {
            if (offset != value) {
                offset = value;
                competitor.setPitchShift(offset);
            }
        }

        //如果倒退了很多或者倒退超过一定的距离，就从新记录
        if (playingPosition - tmpPosition > 0 && playingPosition - tmpPosition < 100000) {
            // Only forward jumps under 100000 bytes are filled. For example, with tmpPosition 4096
            // and playingPosition 8192, a 4096-byte cleared block is scored at the time of byte
            // 4096 before the real frame. A backward jump or a larger gap skips filling, and
            // tracking restarts from this frame.
            int time = AudioUtils.byteSizeToTimeMillis(tmpPosition); //已经成功进入打分器数据的之前的时间戳
            PooledByteBlock beforeByteBlock = PooledByteBlock.obtainCleared(playingPosition - tmpPosition);
            competitor.score(beforeByteBlock.getData(), playingPosition - tmpPosition, time);
            beforeByteBlock.release();
        }

        // tmpPosition is advanced in the finally block even if scoring throws, so a failing frame
        // is not filled again as a gap on the next call.
        try {
            int score = competitor.score(audioData.getData(), audioData.getEffectiveSize(), playingTime);
            // Every frame is scored, but listeners are notified on the first frame and afterwards
            // only when at least CALLBACK_TIME ms of uptime have passed since the last
            // notification.
            if (preNotifyTime <= 0
                    || Math.abs(SystemClock.uptimeMillis() - preNotifyTime) >= CALLBACK_TIME) {
                competitor.notifyListeners(score, playingTime);
                preNotifyTime = SystemClock.uptimeMillis();
            }
        } finally {
            //重设置tmpPosition的位置至少要做到跟当前时间跟进
            tmpPosition = playingPosition + audioData.getEffectiveSize();
        }
    }

    private void sendAudioFrame(PooledByteBlock audioData, int playingTime) {
        ScoreCompetitor competitor = CompatScoreThread.getInstance().getCompetitor();
        if (competitor == null) {
            return;
        }
        try {
            // Any error from dispatchAudio is swallowed, so it never escapes the frame callback.
            competitor.dispatchAudio(audioData.getData(), audioData.getEffectiveSize(), playingTime);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onReceiveAudioFrame(PooledByteBlock audioData, int playingPosition, int playingTime, boolean isReadFinish) {
        // Scoring runs before dispatch, and a frame flagged isReadFinish is still dispatched even
        // though scoring ignores it.
        scoreAudioFrame(audioData, playingPosition, playingTime, isReadFinish);
        sendAudioFrame(audioData, playingTime);
    }
}
