/*
 * Base callback whose hooks are all empty, so subclasses override only the events they need.
 * onStart receives the SDK's MixConfig type, not the mixer MixConfig the wrapper uses.
 */
package privinix.support.player.edit;

import com.tencent.karaoke.audiobasesdk.MixConfig;
import privinix.support.video.queue.RequestQueue;

public class PlayerCallback {

    public void onStart(MixConfig mixConfig, String accPath, String micPath) { }

    public void onError(int errorCode, String errorMessage) { }

    public void onStop() { }

    public void onProgressUpdate(int position, int duration) { }

    public void onPlayMode(RequestQueue requestQueue, boolean result) { }

}
