/*
 * Simulates an output device by blocking each write for the time its bytes would take to play, so
 * callers are paced by the clock without hardware. writtenBytes advances in 10 ms steps during
 * that wait, and getPlaybackHeadPosition converts it to a sample position through AudioUtils. Play
 * state uses PlaybackState constants, and the volume, flush and session calls do nothing.
 */
package privinix.support.audio.devices.output;

import android.media.session.PlaybackState;
import android.os.SystemClock;

import com.tencent.karaoketv.audiochannel.AudioFrame;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioParams;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import privinix.support.audio.utils.AudioUtils;

public class ClockAudioOutput extends AudioOutput {
    private final AudioParams params;

    public int playState;

    public int writtenBytes = 0;

    public ClockAudioOutput(AudioParams audioParams) {
        this.params = audioParams;
        playState = PlaybackState.STATE_NONE;
    }

    @Override
    public void flush() throws IOException {
        // empty
    }

    @Override
    public int getAudioSessionId() throws IOException {

        return 0;
    }

    @Override
    public int getPlayState() throws IOException {
        return playState;
    }

    @Override
    public int getPlaybackBufferSize() throws IOException {
        // Fixed value, since no real buffer exists.
        return 4096;
    }

    @Override
    public int getPlaybackHeadPosition() throws IOException {
        int byteSizeToSamplePosition = AudioUtils.byteSizeToSamplePosition(writtenBytes, params.channelCount, params.bitDepth);
        return byteSizeToSamplePosition;
    }

    @Override
    public void pause() throws IOException {
        playing = false;
        playState = PlaybackState.STATE_PAUSED;
    }

    @Override
    public void release() throws IOException {
        // Only marks the state stopped; there is nothing to free.
        playState = PlaybackState.STATE_STOPPED;
    }

    @Override
    public void resume() throws IOException {
        playing = true;
        playState = PlaybackState.STATE_PLAYING;
    }

    @Override
    public void setMicVolume(float volume) throws IOException {
        // empty
    }

    @Override
    public void setVolume(float leftVolume) throws IOException {
        // empty
    }

    @Override
    public void start() throws IOException {
        playing = true;
        playState = PlaybackState.STATE_PLAYING;
    }

    private boolean playing = false;

    @Override
    public void stop() throws IOException {
        playing = false;
        playState = PlaybackState.STATE_STOPPED;
    }

    @Override
    public int write(AudioFrame audioFrame) throws IOException {
        int timeMillis = AudioUtils.byteSizeToTimeMillis(audioFrame.size, (int) params.sampleRate, params.channelCount, params.bitDepth);
        int totalBytes= writtenBytes+audioFrame.size;
        // When the converted duration is zero the wait is skipped, which also avoids dividing by
        // timeMillis below.
        if (timeMillis > 0) {
            long endTime = SystemClock.uptimeMillis() + timeMillis;
            long checkInterval = 10;//每10毫秒计算一次当前应该播放的位置
            int unitBytes = audioFrame.size / timeMillis;
            int currentBytePositionByTime = 0;
            while (endTime >= SystemClock.uptimeMillis() + checkInterval) {


                try {
                    TimeUnit.MILLISECONDS.sleep(checkInterval);
                } catch (InterruptedException throwable) {
                    throwable.printStackTrace();
                    // Restores the interrupt flag and stops pacing; the frame is still counted in
                    // full below.
                    Thread.currentThread().interrupt();
                    break;
                }

                // Each step adds ten milliseconds' worth of bytes to the current count, capped at
                // the frame end. For example, 3,528 bytes over 20 ms gives 176 bytes per ms, so
                // the count goes roughly 0 → 1,760 → 3,520 before the final jump to 3,528.
                int calcSamplePosition = (int) (writtenBytes +unitBytes *checkInterval);
                if (calcSamplePosition > totalBytes){
                    calcSamplePosition = totalBytes;
                }
                currentBytePositionByTime= calcSamplePosition;

                writtenBytes = currentBytePositionByTime;
            }

        }

        // Set in every case, so the count ends exact despite integer rounding or an early break.
        writtenBytes = totalBytes;

        return audioFrame.size;
    }
}
