/*
 * Stands in as a RenderScreen for a plain View that has no surface of its own. asView installs
 * NormalSurfacePool as the surface provider, fetches a surface from OffscreenSurfaceHolder and
 * registers it with RenderScreenCenter under the current type. setRenderScreen therefore has to be
 * called before asView, and each asView call registers again. log prefixes messages with logPrefix
 * when one is set.
 */
package privinix.support.video.renderscreen.offscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import quavolix.common.utils.Logger;
import privinix.support.video.renderscreen.RenderScreen;
import privinix.support.video.renderscreen.RenderScreenCenter;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renderscreen.normal.NormalSurfacePool;

public class VirtualTextureView extends View
        implements RenderScreen {
    private final Logger.LogBuilder logger = Logger.newBuilder("VirtualTextureView");
    private String logPrefix;
    private TextureType renderScreen;
    private Surface surface;

    public VirtualTextureView(Context context) {
        super(context);
        init(context);
    }

    public VirtualTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        log("VirtualTextureView init");
    }

    @Override
    public View asView() {
        RenderScreenCenter.getInstance().setSurfaceProvider(NormalSurfacePool.getInstance());
        // The surface comes from the OffscreenSurfaceHolder instance via the application context,
        // not from this view's window.
        surface = OffscreenSurfaceHolder
                .getInstance()
                .getSurface(getContext().getApplicationContext());
        // Registration happens each time asView is called, with whatever type renderScreen holds
        // then, null if it was never set.
        RenderScreenCenter.getInstance().putSurface(renderScreen, surface);
        return this;
    }

    @Override
    public RenderScreen setRenderScreen(TextureType type) {
        renderScreen = type;
        return this;
    }

    /**
     * 打印日志
     */
    public void log(String message) {
        // Null messages are dropped; with a prefix of "A" and message "init", the logged text is
        // "A init".
        if (message == null) return;
        if (logPrefix == null) logger.log(message);
        else logger.log(logPrefix + " " + message);
    }

    @Override
    public void setLogPrefix(String prefix) {
        this.logPrefix = prefix;
    }
}
