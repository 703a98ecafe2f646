// Stand-in for libpag's org.libpag.PAGView, a view that renders PAG animations with its native
// renderer. The renderer is not rebuilt here: this view loads the file and keeps whether it plays,
// but draws nothing, so nothing moves on screen; the display settings are accepted and unused.
package org.libpag;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    /** Called once a file given by path has been loaded; the file is null when it cannot be. */
    public interface PAGFileLoadListener {
        void onLoad(PAGFile file);
    }

    private PAGFile composition;
    private String path;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, EGLContext sharedContext) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
    }

    /** Times the animation plays; 0 or less repeats it without end. */
    public void setRepeatCount(int repeatCount) {
    }

    public void setScaleMode(int scaleMode) {
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        this.path = composition != null ? composition.path() : null;
    }

    /** Paths starting with "assets://" name a file in the app's assets, others a file on disk. */
    public void setPathAsync(String path, PAGFileLoadListener listener) {
        PAGFile file = PAGFile.Load(getContext(), path);
        setComposition(file);
        this.path = path;
        if (listener != null) {
            listener.onLoad(file);
        }
    }

    public String getPath() {
        return path;
    }

    public void play() {
        playing = composition != null;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
