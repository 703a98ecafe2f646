/*
 * A lazily created singleton that records the output and receiver installers currently selected,
 * logging each change. Its mic name and kind are derived from the stored receiver installer
 * through AudioDeviceNames, together with the receiver of the speaker now playing.
 */
package privinix.support.audio;

import androidx.annotation.Keep;

import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;
import com.lordaren.ktv.log.KLog;

@Keep
public class AudioDevicesManager {
    private static final String TAG = "AudioDevicesManager";
    /**
     * volatile is required for the double-checked locking below, so no thread sees a partly
     * constructed instance.
     */
    private static volatile AudioDevicesManager sInstance;
    private AudioOutputInstaller currentAudioOutputInstaller;
    private AudioReceiverInstaller currentAudioReceiverInstaller;

    private AudioDevicesManager() {
    }

    public static AudioDevicesManager getInstance() {
        if (sInstance == null) {
            synchronized (AudioDevicesManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (sInstance == null) {
                    sInstance = new AudioDevicesManager();
                }
            }
        }
        return sInstance;
    }

    public AudioOutputInstaller getCurrentAudioOutputInstaller() {
        return currentAudioOutputInstaller;
    }

    public AudioReceiverInstaller getCurrentAudioReceiverInstaller() {
        return currentAudioReceiverInstaller;
    }


    public void setCurrentAudioOutputInstaller(AudioOutputInstaller currentAudioOutputInstaller) {
        KLog.info(TAG, "setCurrentAudioOutputInstaller: " + currentAudioOutputInstaller);
        this.currentAudioOutputInstaller = currentAudioOutputInstaller;
    }

    public void setCurrentAudioReceiverInstaller(AudioReceiverInstaller currentAudioReceiverInstaller) {
        KLog.info(TAG, "setCurrentAudioReceiverInstaller: " + currentAudioReceiverInstaller);
        this.currentAudioReceiverInstaller = currentAudioReceiverInstaller;
    }

    /** Name of the microphone in use (see AudioDeviceNames), read from the speaker now playing. */
    public String getDeviceName() {
        AudioSpeaker speaker = AudioSpeaker.getInstance();
        // With no speaker, or with no receiver installer set, AudioDeviceNames returns "unknown".
        return AudioDeviceNames.getDeviceName(speaker == null ? null : speaker.getAudioReceiver(), currentAudioReceiverInstaller);
    }

    /** Kind of the microphone in use (see AudioDeviceNames.getDeviceType), -1 when none. */
    public int getDeviceType() {
        return AudioDeviceNames.getDeviceType(currentAudioReceiverInstaller);
    }
}
