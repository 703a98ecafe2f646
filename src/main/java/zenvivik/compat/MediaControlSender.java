/*
 * Declares a single operation that sends a non-null media control parameter along with a callback.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.mediacenter.api.media.MediaControl;

public interface MediaControlSender {
    void sendMediaControl(@NonNull MediaControl.Param mediaControlParam, MediaControl.Callback callback);
}
