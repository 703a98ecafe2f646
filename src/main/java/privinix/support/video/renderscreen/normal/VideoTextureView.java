/*
 * Shows video through a TextureView. When its SurfaceTexture becomes available, it wraps the
 * texture in a new Surface and registers it with RenderScreenCenter under the type from
 * setRenderScreen. When the texture is destroyed, it unregisters the wrapper, releases it and lets
 * TextureView release the texture. Unlike the SurfaceView variant, registration does not check
 * visibility or window attachment. Construction installs NormalSurfacePool as the surface provider
 * and this view as its own texture listener. A weak reference to the last released wrapper is kept
 * only for the validity log in finalize.
 */
package privinix.support.video.renderscreen.normal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;

import privinix.support.video.renders.VideoRender;
import privinix.support.video.renderscreen.RenderScreen;
import privinix.support.video.renderscreen.RenderScreenCenter;
import privinix.support.video.renderscreen.TextureType;

public class VideoTextureView extends TextureView implements
        TextureView.SurfaceTextureListener,
        RenderScreen {

    private TextureType renderScreen;
    /**
     * Owned by this view: created in onSurfaceTextureAvailable and released in
     * onSurfaceTextureDestroyed.
     */
    private Surface surface;
    private String logPrefix;
    private WeakReference<Surface> surfaceRef = null;

    public VideoTextureView(Context context) {
        super(context);
        init();
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        RenderScreenCenter.getInstance().setSurfaceProvider(NormalSurfacePool.getInstance());
        setSurfaceTextureListener(this);
        VideoRender.logMessage("VideoSurfaceView.buildRenderScreen use texture");
    }

    @Override
    public final View asView() {
        return this;
    }

    /**
     * Returns null before the first destruction or once the released wrapper has been collected.
     */
    private Surface getWatchSurface(){
            Surface surf = null;
            if(surfaceRef!=null){
                surf = surfaceRef.get();
            }
            return surf;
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
        VideoRender.logMessage("VideoTextureView finalize " + "surface.isValid() = "+(surf!=null&&(surf.isValid())));
    }
    @Override
    public boolean isAttachedToWindow() {
        return super.isAttachedToWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        VideoRender.logMessage("VideoTextureView.onAttachedToWindow " + renderScreen);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VideoRender.logMessage("VideoTextureView.onDetachedFromWindow " + renderScreen);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        VideoRender.logMessage("VideoTextureView.onSurfaceTextureAvailable " + renderScreen);
        // A new wrapper is made for each available texture; a previous one is released only in
        // onSurfaceTextureDestroyed.
        surface = new Surface(surfaceTexture);
        RenderScreenCenter.getInstance().putSurface(renderScreen, surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VideoRender.logMessage("VideoTextureView.onSurfaceTextureDestroyed " + renderScreen);
        // Unregistering comes before release, so the pool no longer holds an entry for this type
        // when the wrapper turns invalid.
        RenderScreenCenter.getInstance().removeSurface(renderScreen, this.surface);
        // Captured before the field is cleared, so finalize can still report on the released
        // wrapper without holding it strongly.
        surfaceRef =new WeakReference<Surface>(this.surface);
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        // True tells TextureView to release the SurfaceTexture itself after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Size changes are only logged and are not forwarded to any viewport update.
        VideoRender.logMessage("VideoTextureView.onSurfaceTextureSizeChanged width="+width+",height="+height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void setLogPrefix(String prefix) {
        this.logPrefix = prefix;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VideoRender.logMessage("VideoTextureView.setVisibility " + visibility + " textureType = "+renderScreen);
    }


}
