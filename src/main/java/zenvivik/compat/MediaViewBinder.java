/*
 * Buffers one media-control request until a sender is attached: attach accepts a sender only when
 * none is held, at once forwards any pending param with its callback and clears the param, and
 * detach releases the sender only if the same one is passed.
 */
package zenvivik.compat;

import com.fenvevia.mediacenter.api.media.MediaControl;

public abstract class MediaViewBinder {
    public MediaControlSender mediaView;
    public MediaControl.Param pendingParam;
    public MediaControl.Callback pendingCallback;

    public final void attach(MediaControlSender mediaView){
        if (this.mediaView != null)
            throw new IllegalStateException("mediaView is already started!!!");

        this.mediaView = mediaView;
        if (pendingParam != null){
            mediaView.sendMediaControl(pendingParam, pendingCallback);
            pendingParam = null;
        }
    }

    public final void detach(MediaControlSender mediaView){
        if (this.mediaView != mediaView)
            throw new IllegalStateException("different mediaView");
        this.mediaView = null;
    }
}
