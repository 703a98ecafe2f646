/*
 * Plain FrameLayout handed to the karaoke player as its video container: getSurfaceContainer
 * returns the layout itself, and the surface type comes from the global MediaProperties setting.
 * It refuses the multi-screen GL type, which KtvVideoMirrorLayout accepts. Attach and detach are
 * logged with the instance hash code.
 */
package privinix.support.video.ktv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.player.api.IVideoView;

import privinix.support.video.MediaProperties;

@Keep
public final class KtvVideoLayout extends FrameLayout implements IVideoView {

    private static final String TAG = "KtvVideoLayout";

    public KtvVideoLayout(@NonNull Context context) {
        super(context);
    }

    public KtvVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * see {@link IVideoView#getSurfaceContainer()}
     *
     * @return layout
     */
    @Override
    public ViewGroup getSurfaceContainer() {
        return this;
    }

    /**
     * see {@link IVideoView#getSurfaceType()}
     *
     * @return surface type
     */
    @Override
    public int getSurfaceType() {
        // The value is global and not per view, so every instance answers the same. Callers must
        // expect an exception while the configured type is 4.
        int surfaceType = MediaProperties.getInstance().getSurfaceType();
        // 4: VIEW_TYPE_GL_MULTI_SCREEN
        if (surfaceType == 4) {
            throw new IllegalStateException("VIEW_TYPE_GL_MULTI_SCREEN is not supported");
        }
        return surfaceType;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hash code lets an attach log line be matched with the detach line of the same
        // instance.
        KLog.info(TAG, "onAttachedToWindow " + this.hashCode());
    }

    @Override
    public void onDetachedFromWindow() {
        KLog.info(TAG, "onDetachedFromWindow " + this.hashCode());
        super.onDetachedFromWindow();
    }
}
