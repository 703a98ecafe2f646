package privinix.support.audio.source;

import com.tencent.karaoketv.audiochannel.PlaybackTimeLine;

/**
 * The format of decoded audio: sample rate in Hz, channels, duration in ms, bitrate in bit/s,
 * frame size in samples, the source's loudness in LUFS (0 when unknown), and the timeline a
 * receiver recording against this audio follows.
 */
public class AudioFormatInfo {
    public long sampleRate;
    public int channels;
    public long duration;
    public long bitrate;
    public int frameSize;
    public float loudness;
    public PlaybackTimeLine receiverOptions;

    @Override
    public String toString() {
        return "AudioFormatInfo{sampleRate=" + sampleRate + ", channels=" + channels + ", duration=" + duration
                + ", bitrate=" + bitrate + ", frameSize=" + frameSize + ", loudness=" + loudness + "}";
    }
}
