/*
 * Shows video through a SurfaceView and hands its holder's Surface to RenderScreenCenter under the
 * TextureType set by setRenderScreen. Construction installs NormalSurfacePool as the surface
 * provider and hooks this view into its holder's callbacks. surfaceCreated publishes the surface
 * only when the view is shown and attached to a window, and surfaceDestroyed unregisters it. The
 * type forwarded is whatever renderScreen holds at that moment, null if setRenderScreen was never
 * called. After destruction only a weak reference to the last surface remains, read by finalize
 * for a validity log.
 */
package privinix.support.video.renderscreen.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.lang.ref.WeakReference;

import privinix.support.video.renders.VideoRender;
import privinix.support.video.renderscreen.RenderScreen;
import privinix.support.video.renderscreen.RenderScreenCenter;
import privinix.support.video.renderscreen.TextureType;

public class VideoSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback,
        RenderScreen {
    /**
     * A weak reference lets finalize report whether the last surface was still valid without
     * keeping that surface alive.
     */
    private WeakReference<Surface> surfaceRef = null;
    /**
     * Holds a strong reference only between surfaceCreated and surfaceDestroyed; it stays null if
     * creation happened while the view was hidden.
     */
    private Surface surface;
    private TextureType renderScreen;
    private String logPrefix;

    public VideoSurfaceView(Context context) {
        super(context);
        init();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every instance sets the same singleton as provider, so building several views repeats
        // the call with the same value.
        RenderScreenCenter.getInstance().setSurfaceProvider(NormalSurfacePool.getInstance());
        setBackgroundColor(Color.TRANSPARENT);
        getHolder().addCallback(this);
        VideoRender.logMessage("VideoSurfaceView.buildRenderScreen use surface");
    }

    /**
     * Returns null when no surface has been destroyed yet or when the referenced surface has been
     * collected.
     */
    private Surface getWatchSurface(){
        Surface surf = null;
        if(surfaceRef!=null){
            surf = surfaceRef.get();
        }
        return surf;
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public boolean isAttachedToWindow() {
        return super.isAttachedToWindow();
    }

    @Override
    public RenderScreen setRenderScreen(TextureType type) {
        renderScreen = type;
        return this;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Surface surf = getWatchSurface();
        VideoRender.logMessage("finalize " + "surface.isValid() = "+(surf!=null&&(surf.isValid())));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        VideoRender.logMessage("VideoSurfaceView.onAttachedToWindow " + renderScreen);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VideoRender.logMessage("VideoSurfaceView.onDetachedFromWindow " + renderScreen);
    }

    @Override
    public void setLogPrefix(String prefix) {
        this.logPrefix = prefix;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VideoRender.logMessage("VideoSurfaceView.setVisibility " + visibility + " textureType = "+renderScreen);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Size and format changes are only logged; nothing here forwards them to the pool's
        // updateViewport.
        VideoRender.logMessage("VideoSurfaceView.surfaceChanged " + renderScreen + ", format=" + format + ",width=" + width + ",height=" + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created while the view is hidden or detached is neither stored nor published,
        // and this class does not publish it later when the view becomes visible.
        if(this.isShown()&&isAttachedToWindow()) {
            this.surface = holder.getSurface();
            VideoRender.logMessage("VideoSurfaceView.surfaceCreated " + renderScreen);
            RenderScreenCenter.getInstance().putSurface(renderScreen, surface);
        }else{
            VideoRender.logMessage("VideoSurfaceView.surfaceCreated is not visible for user");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        VideoRender.logMessage("VideoSurfaceView.surfaceDestroyed " + renderScreen + ",surface.isValid=" + (surface != null && surface.isValid()));
        // The weak reference must be taken before the field is cleared, otherwise finalize would
        // always see null.
        surfaceRef =new WeakReference<Surface>(surface);
        surface = null;
        // The pool removes by type alone, so passing the holder's surface rather than the cleared
        // field still removes the registered entry.
        RenderScreenCenter.getInstance().removeSurface(renderScreen, holder.getSurface());
    }

}
