/*
 * Returns the shared proxy's channel type, or 0xb while proxy is unset.
 */
package zenvivik.compat;

import android.util.Log;

public final class VehicleAudioEnv {

    public static AudioChannelProxy proxy = null;

    public static short getAudioSoundChannelType() {
        // The field is read once, so the null check and the call act on the same object even if
        // proxy is reassigned meanwhile.
        AudioChannelProxy current = proxy;
        if(current == null) {
            Log.w("VehicleEnv", "getAudioSoundChannelType: proxy is null");
            return 0xb;
        }

        return current.getChannelType();
    }
}
