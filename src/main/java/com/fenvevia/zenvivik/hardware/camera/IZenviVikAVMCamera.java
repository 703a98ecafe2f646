/*
 * Declares the controls on a camera handle returned by IZenviVikAVMCameraManager.open: preview
 * start and stop, frame rate and size, and attaching Surface, SurfaceTexture or MediaCodec outputs
 * to int channels. Channel calls come in a short form and a long form that adds viewType,
 * decussation, width and height. Preview frames and events reach the callbacks set through
 * setPreviewCallback and setEventCallback.
 */
package com.fenvevia.zenvivik.hardware.camera;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikAVMCamera {
    boolean isPreview();

    boolean isOpen();

    boolean setDisplayOrientation(Surface surface, int degree);

    /**
     * fps is an int here, but IZenviVikBmmCameraInfo.getDefaultFps returns a float. Passing that
     * value in needs a cast, which truncates.
     */
    boolean setCameraFps(int fps);

    boolean setMediaCodecFps(MediaCodec mediacodec, int fps);

    boolean setAlgMode(int mode);

    boolean startPreview();

    boolean stopPreview();

    int getCameraId();

    boolean setPreviewSize(int width, int height);

    int getLogLevel();

    void setLogLevel(int level);

    /**
     * The callback gets this camera, the cameraId and the channel with each call, so one callback
     * object can serve several cameras and channels.
     */
    void setPreviewCallback(IZenviVikAVMPreviewCallback avmPreviewCallback);

    void close();

    boolean disablePreviewCallback(int channel);

    boolean disablePreviewCallback(int channel, int viewType, int decussation, int width, int height);

    boolean enablePreviewCallback(int channel);

    boolean enablePreviewCallback(int channel, int viewType, int decussation, int width, int height);

    int getPreviewHeight();

    int getPreviewWidth();

    boolean setPreviewSurface(Surface surface, int channel);

    boolean setPreviewSurface(Surface surface, int channel, int viewType, int decussation, int width, int height);

    /**
     * Pairs with rmPreviewSurface, which takes the same Surface and channel arguments; addTexture
     * and rmTexture follow the same pattern.
     */
    boolean addPreviewSurface(Surface surface, int channel);

    boolean rmPreviewSurface(Surface surface, int channel);

    boolean setMediaCodec(MediaCodec mediacodec, int channel);

    boolean setMediaCodec(MediaCodec mediacodec, int channel, int viewType, int decussation, int width, int height);

    boolean setTexture(SurfaceTexture surfaceTexture, int channel);

    boolean setTexture(SurfaceTexture surfaceTexture, int channel, int viewType, int decussation, int width, int height);

    boolean addTexture(SurfaceTexture surfaceTexture, int channel);

    boolean rmTexture(SurfaceTexture surfaceTexture, int channel);

    void setEventCallback(IZenviVikAVMEventCallBack eventCallBack);
}
