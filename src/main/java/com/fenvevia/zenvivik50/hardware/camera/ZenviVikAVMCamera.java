/*
 * Wraps a platform AVMCamera and exposes it through IZenviVikAVMCamera. Almost every method passes
 * its arguments, including camera indexes and optional x, y, width and height regions, straight to
 * the wrapped camera and returns its result. Event and preview listeners are instead registered
 * through two callback holders, which receive bindEventCallback or bindPreviewCallback as the step
 * that installs the platform listener on the camera. Platform callbacks reach the ZenviVik
 * listeners with the reporting AVMCamera rewrapped in a new ZenviVikAVMCamera.
 */
package com.fenvevia.zenvivik50.hardware.camera;

import android.graphics.SurfaceTexture;
import android.hardware.AVMCamera;
import android.media.MediaCodec;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMEventCallBack;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMPreviewCallback;

/**
 * Forwards each call to the platform AVMCamera and adapts its callbacks to the ZenviVik interfaces.
 * Unlike ZenviVikNormalCamera, most methods take a cameraIndex, which is passed through unchanged.
 */
@Platform(versions = "Di5.0_5.0UI")
public class ZenviVikAVMCamera implements IZenviVikAVMCamera {

    /**
     * Both holders belong to this instance, so a wrapper built inside a callback gets its own new
     * holder objects rather than these.
     */
    public ZenviVik5_0_EventCallbacks eventCallbacks = new ZenviVik5_0_EventCallbacks();
    public ZenviVik5_0_PreviewCallbacks previewCallbacks = new ZenviVik5_0_PreviewCallbacks();

    /**
     * Every forwarding method dereferences this field; it is null only when the constructor's
     * check was skipped.
     */
    public AVMCamera camera;

    public ZenviVikAVMCamera(AVMCamera camera) {
        // A null camera is rejected only when isNotSelfCheckInnerTest() returns true; otherwise
        // null is stored as given.
        if (camera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("AVMCamera is null");
        }
        this.camera = camera;
    }

    @Override
    public boolean addPreviewSurface(@NonNull Surface surface, int cameraIndex) {
        return camera.addPreviewSurface(surface, cameraIndex);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture surfaceTexture, int cameraIndex) {
        return camera.addTexture(surfaceTexture, cameraIndex);
    }

    @Override
    public void close() {
        camera.close();
    }

    @Override
    public boolean disablePreviewCallback(int cameraIndex) {
        return camera.disablePreviewCallback(cameraIndex);
    }

    @Override
    public boolean disablePreviewCallback(int cameraIndex, int x, int y, int width, int height) {
        // The x, y, width and height values are handed over untouched; this wrapper checks no
        // bounds.
        return camera.disablePreviewCallback(cameraIndex, x, y, width, height);
    }

    @Override
    public boolean enablePreviewCallback(int cameraIndex) {
        return camera.enablePreviewCallback(cameraIndex);
    }

    @Override
    public boolean enablePreviewCallback(int cameraIndex, int x, int y, int width, int height) {
        return camera.enablePreviewCallback(cameraIndex, x, y, width, height);
    }

    @Override
    public int getCameraId() {
        return camera.getCameraId();
    }

    @Override
    public int getLogLevel() {
        return camera.getLogLevel();
    }

    @Override
    public int getPreviewHeight() {
        return camera.getPreviewHeight();
    }

    @Override
    public int getPreviewWidth() {
        return camera.getPreviewWidth();
    }

    @Override
    public boolean isOpen() {
        return camera.isOpen();
    }

    @Override
    public boolean isPreview() {
        return camera.isPreview();
    }

    @Override
    public boolean rmPreviewSurface(@NonNull Surface surface, int cameraIndex) {
        return camera.rmPreviewSurface(surface, cameraIndex);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture texture, int index) {
        // index is forwarded in the camera-index position, just as addTexture passes cameraIndex.
        return camera.rmTexture(texture, index);
    }

    @Override
    public boolean setAlgMode(int algModeBlock) {
        return camera.setAlgMode(algModeBlock);
    }

    @Override
    public boolean setCameraFps(int fps) {
        return camera.setCameraFps(fps);
    }

    @Override
    public boolean setDisplayOrientation(Surface surface, int displayOrientation) {
        return camera.setDisplayOrientation(surface, displayOrientation);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikAVMEventCallBack iZenviVikAVMEventCallBack) {
        // Registers through eventCallbacks with bindEventCallback as the install step, using the
        // IgnoreRemoteException variant, which matches this method's signature declaring no
        // RemoteException.
        eventCallbacks.addCallbackIgnoreRemoteException(iZenviVikAVMEventCallBack, this::bindEventCallback);
    }

    @Override
    public void setLogLevel(int level) {
        camera.setLogLevel(level);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec, int index) {
        return camera.setMediaCodec(codec, index);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec mediaCodec, int cameraIndex, int x, int y, int width, int height) {
        return camera.setMediaCodec(mediaCodec, cameraIndex, x, y, width, height);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec codec, int fps) {
        return camera.setMediaCodecFps(codec, fps);
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikAVMPreviewCallback iZenviVikAVMPreviewCallback) {
        // Same pattern as setEventCallback, using previewCallbacks and bindPreviewCallback.
        previewCallbacks.addCallbackIgnoreRemoteException(iZenviVikAVMPreviewCallback, this::bindPreviewCallback);
    }

    @Override
    public boolean setPreviewSize(int w, int h) {
        return camera.setPreviewSize(w, h);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface, int cameraIndex) {
        return camera.setPreviewSurface(surface, cameraIndex);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface, int cameraIndex, int x, int y, int width, int height) {
        return camera.setPreviewSurface(surface, cameraIndex, x, y, width, height);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture surfaceTexture, int index) {
        return camera.setTexture(surfaceTexture, index);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture surfaceTexture, int cameraIndex, int x, int y, int width, int height) {
        return camera.setTexture(surfaceTexture, cameraIndex, x, y, width, height);
    }

    @Override
    public boolean startPreview() {
        return camera.startPreview();
    }

    @Override
    public boolean stopPreview() {
        return camera.stopPreview();
    }

    /**
     * Passed as a method reference to eventCallbacks; it does nothing but install the given
     * platform callback on the camera.
     */
    private void bindEventCallback(AVMCamera.IEventCallback callback) throws RemoteException {
        camera.setEventCallback(callback);
    }

    private void bindPreviewCallback(AVMCamera.IPreviewCallback callback) throws RemoteException {
        camera.setPreviewCallback(callback);
    }


    public static class ZenviVik5_0_PreviewCallbacks extends ZenviVikCallbackHolders<IZenviVikAVMPreviewCallback, AVMCamera.IPreviewCallback> {

        @Override
        public AVMCamera.IPreviewCallback createInnerCallback(IZenviVikAVMPreviewCallback iZenviVikAVMPreviewCallback) {
            return new AVMCamera.IPreviewCallback() {
                @Keep
                @Override
                public void onPreview(AVMCamera avmCamera, byte[] bytes, int cameraIndex, int width, int height, int format, int length, long timestamp) {
                    // A null camera is passed on as null rather than wrapped, because the
                    // constructor throws IllegalArgumentException for null whenever
                    // isNotSelfCheckInnerTest() is true.
                    if (avmCamera != null) {
                        // A new wrapper is built for every frame, so a listener cannot compare the
                        // received camera by reference with the instance it registered on.
                        ZenviVikAVMCamera camera = new ZenviVikAVMCamera(avmCamera);
                        iZenviVikAVMPreviewCallback.onPreview(camera, bytes, cameraIndex, width, height, format, length, timestamp);
                    } else {
                        iZenviVikAVMPreviewCallback.onPreview(null, bytes, cameraIndex, width, height, format, length, timestamp);
                    }
                }
            };
        }
    }

    public static class ZenviVik5_0_EventCallbacks extends ZenviVikCallbackHolders<IZenviVikAVMEventCallBack, AVMCamera.IEventCallback> {

        @Override
        public AVMCamera.IEventCallback createInnerCallback(IZenviVikAVMEventCallBack iZenviVikAVMEventCallBack) {
            return new AVMCamera.IEventCallback() {
                @Keep
                @Override
                public void onEvent(AVMCamera avmCamera, int eventType, int eventArg1, int eventArg2) {
                    // Starts as null and is replaced only for a non-null camera, the same null
                    // rule as the preview adapter, so onEvent may receive a null camera.
                    ZenviVikAVMCamera camera = null;
                    if (avmCamera != null) {
                        camera = new ZenviVikAVMCamera(avmCamera);
                    }
                    // eventType and both event arguments are relayed without interpretation.
                    iZenviVikAVMEventCallBack.onEvent(camera, eventType, eventArg1, eventArg2);
                }
            };
        }
    }
}
