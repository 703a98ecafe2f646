package privinix.support.audio.devices;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioReceiver;

/**
 * Told when the driver manager opens (true) or closes (false) an audio output or receiver.
 */
public interface DriverStateListener {
    void onDriverStateChanged(AudioDeviceDriverManager manager, AudioOutput output, boolean start);

    void onDriverStateChanged(AudioDeviceDriverManager manager, AudioReceiver receiver, boolean start);
}
