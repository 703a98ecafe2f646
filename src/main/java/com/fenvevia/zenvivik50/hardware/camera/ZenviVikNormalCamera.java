/*
 * Wraps a platform NormalCamera and exposes it through IZenviVikNormalCamera. Control calls
 * forward their arguments to the wrapped camera and return its result, with no camera index or
 * region parameters. Event and preview listeners are registered through two callback holders,
 * which are given bindEventCallback or bindPreviewCallback to install the platform listener.
 * Platform callbacks deliver the reporting NormalCamera to the ZenviVik listener rewrapped in a
 * new ZenviVikNormalCamera, or as null.
 */
package com.fenvevia.zenvivik50.hardware.camera;

import android.graphics.SurfaceTexture;
import android.hardware.NormalCamera;
import android.media.MediaCodec;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalEventCallBack;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalPreviewCallback;

/**
 * Forwards each call to the platform NormalCamera and adapts its callbacks to the ZenviVik
 * interfaces. Unlike ZenviVikAVMCamera, the methods take no camera index.
 */
@Platform(versions = "Di5.0_5.0UI")
public class ZenviVikNormalCamera implements IZenviVikNormalCamera {

    /**
     * Both holders belong to this instance; a wrapper created inside a callback gets its own new
     * holders, not these.
     */
    public ZenviVik5_1NormalPreviewCallback previewCallbacks = new ZenviVik5_1NormalPreviewCallback();
    public ZenviVik5_1NormalEventCallback eventCallbacks = new ZenviVik5_1NormalEventCallback();

    /**
     * Dereferenced by every forwarding method; null only when the constructor's check was skipped.
     */
    public NormalCamera camera;

    public ZenviVikNormalCamera(NormalCamera camera) {
        // A null camera is rejected only when isNotSelfCheckInnerTest() returns true; otherwise
        // null is stored as given.
        if (camera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("normalCamera is null");
        }
        this.camera = camera;
    }

    @Override
    public boolean addPreviewSurface(@NonNull Surface surface) {
        return camera.addPreviewSurface(surface);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture surfaceTexture) {
        return camera.addTexture(surfaceTexture);
    }

    @Override
    public void close() {
        camera.close();
    }

    @Override
    public boolean disablePreviewCallback() {
        return camera.disablePreviewCallback();
    }

    @Override
    public boolean enablePreviewCallback() {
        return camera.enablePreviewCallback();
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
    public boolean rmPreviewSurface(@NonNull Surface surface) {
        return camera.rmPreviewSurface(surface);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture texture) {
        return camera.rmTexture(texture);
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
    public boolean setDisplayOrientation(@NonNull Surface surface, int displayOrientation) {
        return camera.setDisplayOrientation(surface, displayOrientation);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikNormalEventCallBack eventCallBack) {
        // Registers through eventCallbacks with bindEventCallback as the install step, using the
        // IgnoreRemoteException variant, which matches this method's signature declaring no
        // RemoteException.
        eventCallbacks.addCallbackIgnoreRemoteException(eventCallBack, this::bindEventCallback);
    }

    @Override
    public void setLogLevel(int level) {
        camera.setLogLevel(level);
    }

    /**
     * Takes only the codec, with no index or region, unlike the AVM overloads.
     */
    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec) {
        return camera.setMediaCodec(codec);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec codec, int fps) {
        return camera.setMediaCodecFps(codec, fps);
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikNormalPreviewCallback previewCallBack) {
        // Same pattern as setEventCallback, using previewCallbacks and bindPreviewCallback.
        previewCallbacks.addCallbackIgnoreRemoteException(previewCallBack, this::bindPreviewCallback);
    }

    @Override
    public boolean setPreviewSize(int w, int h) {
        return camera.setPreviewSize(w, h);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface) {
        return camera.setPreviewSurface(surface);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture surfaceTexture) {
        return camera.setTexture(surfaceTexture);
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
     * Passed as a method reference to eventCallbacks; it only installs the given platform callback
     * on the camera.
     */
    private void bindEventCallback(NormalCamera.IEventCallback eventCallBack) throws RemoteException {
        camera.setEventCallback(eventCallBack);
    }

    private void bindPreviewCallback(NormalCamera.IPreviewCallback previewCallBack) throws RemoteException {
        camera.setPreviewCallback(previewCallBack);
    }

    public static class ZenviVik5_1NormalPreviewCallback extends ZenviVikCallbackHolders<IZenviVikNormalPreviewCallback, NormalCamera.IPreviewCallback> {


        @Override
        public NormalCamera.IPreviewCallback createInnerCallback(IZenviVikNormalPreviewCallback iZenviVikCallback) {
            return new NormalCamera.IPreviewCallback() {
                @Keep
                @Override
                public void onPreview(NormalCamera normalCamera, byte[] bytes, int width, int height, int format, int length, long timestamp) {
                    // Null is passed through unwrapped, because the constructor throws
                    // IllegalArgumentException for null whenever isNotSelfCheckInnerTest() is
                    // true.
                    if(normalCamera != null) {
                        // A fresh wrapper is built for every frame, so the listener cannot match
                        // it by reference with the instance it registered on.
                        ZenviVikNormalCamera camera = new ZenviVikNormalCamera(normalCamera);
                        iZenviVikCallback.onPreview(camera, bytes, width, height, format, length, timestamp);
                    } else {
                        iZenviVikCallback.onPreview(null, bytes, width, height, format, length, timestamp);
                    }
                }
            };
        }
    }

    public static class ZenviVik5_1NormalEventCallback extends ZenviVikCallbackHolders<IZenviVikNormalEventCallBack, NormalCamera.IEventCallback> {

        @Override
        public NormalCamera.IEventCallback createInnerCallback(IZenviVikNormalEventCallBack iZenviVikCallback) {
            return new NormalCamera.IEventCallback() {
                @Keep
                @Override
                public void onEvent(NormalCamera normalCamera, int eventType, int eventArg1, int eventArg2) {
                    // Stays null unless the platform supplied a camera, so onEvent may receive
                    // null, the same rule as the preview adapter.
                    ZenviVikNormalCamera camera = null;
                    if(normalCamera != null) {
                        camera = new ZenviVikNormalCamera(normalCamera);
                    }
                    // eventType and both arguments are relayed without interpretation.
                    iZenviVikCallback.onEvent(camera, eventType, eventArg1, eventArg2);
                }
            };
        }
    }
}
