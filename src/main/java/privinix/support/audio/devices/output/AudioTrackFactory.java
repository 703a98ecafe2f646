/*
 * Builds an Android AudioTrack for playback, choosing the constructor by whether AudioAttributes
 * are supplied. With attributes, sample rate, channel mask and encoding are packed into an
 * AudioFormat and passed with the session id to the API 21 constructor. Without them, the older
 * stream-type constructor is used and the session id is not applied.
 */
package privinix.support.audio.devices.output;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.annotation.RequiresApi;

public class AudioTrackFactory {

    public static AudioTrack createAudioTrack(int sampleRateInHz, int channelMask, int encoding,
                                              int bufferSizeInBytes, int mode,
                                              boolean useDucking, int sessionId,
                                              AudioAttributes attributes,
                                              int streamType) {
        // A null attributes object selects the legacy path. streamType is read only on that path,
        // and attributes and sessionId only on the other.
        if (attributes != null) {
            return createAudioTrackWithAttributes(attributes, sampleRateInHz, channelMask, encoding, mode, bufferSizeInBytes, sessionId);
        } else {
            return new AudioTrack(streamType, sampleRateInHz, channelMask, encoding, bufferSizeInBytes, mode);
        }
    }

    @RequiresApi(21)
    private static AudioTrack createAudioTrackWithAttributes(AudioAttributes attributes, int sampleRateInHz, int channelMask, int encoding, int mode, int bufferSizeInBytes, int sessionId) {
        return new AudioTrack(attributes,
                buildAudioFormat(sampleRateInHz, channelMask, encoding),
                bufferSizeInBytes,
                mode,
                sessionId);
    }

    @RequiresApi(21)
    private static AudioFormat buildAudioFormat(int sampleRateInHz, int channelMask, int encoding) {
        return new AudioFormat.Builder()
                .setSampleRate(sampleRateInHz)
                .setChannelMask(channelMask)
                .setEncoding(encoding).build();
    }
}
