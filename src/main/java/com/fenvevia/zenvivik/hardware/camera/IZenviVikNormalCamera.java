/*
 * Declares the controls on a camera handle returned by IZenviVikNormalCameraManager.open: preview
 * start and stop, frame rate and size, and attaching Surface, SurfaceTexture or MediaCodec
 * outputs. Frames and events reach the IZenviVikNormalPreviewCallback and
 * IZenviVikNormalEventCallBack set through setPreviewCallback and setEventCallback, and both
 * callbacks receive this camera as their first argument.
 */
package com.fenvevia.zenvivik.hardware.camera;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * This has the same calls as IZenviVikAVMCamera, but with no channel, viewType, decussation or size
 * arguments. setMediaCodec has only one form here.
 */
@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikNormalCamera {
    boolean isPreview();

    boolean isOpen();

    boolean setDisplayOrientation(Surface sur, int degree);

    /**
     * A float fps must be cast to reach this int, and the cast truncates toward zero, so 29.97f
     * arrives as 29.
     */
    boolean setCameraFps(int fps);

    boolean setMediaCodecFps(MediaCodec mediacodec, int fps);

    boolean setAlgMode(int mode);

    boolean startPreview();

    boolean stopPreview();

    int getCameraId();

    boolean setPreviewSize(int w, int h);

    int getLogLevel();

    void setLogLevel(int level);

    void setPreviewCallback(IZenviVikNormalPreviewCallback callback);

    void close();

    boolean disablePreviewCallback();

    boolean enablePreviewCallback();

    int getPreviewHeight();

    int getPreviewWidth();

    boolean setPreviewSurface(Surface sur);

    boolean addPreviewSurface(Surface sur);

    boolean rmPreviewSurface(Surface sur);

    boolean setMediaCodec(MediaCodec mc);

    boolean setTexture(SurfaceTexture surfaceTexture);

    boolean addTexture(SurfaceTexture surfaceTexture);

    boolean rmTexture(SurfaceTexture surfaceTexture);

    void setEventCallback(IZenviVikNormalEventCallBack cb);
}
