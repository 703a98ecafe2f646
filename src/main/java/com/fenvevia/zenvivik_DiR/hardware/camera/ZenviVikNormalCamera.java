/*
 * Wraps one NormalCamera behind IZenviVikNormalCamera. Apart from the two callback setters, each
 * method calls the matching NormalCamera method and returns its result. setEventCallback and
 * setPreviewCallback give the caller's callback to a holder, together with a private method that
 * installs the converted NormalCamera callback on the camera. The holders' converted callbacks
 * wrap the NormalCamera they receive in a new ZenviVikNormalCamera, or pass null, before calling
 * the caller's code. The surface, texture and codec methods take fewer arguments than their AVM
 * counterparts.
 */
package com.fenvevia.zenvivik_DiR.hardware.camera;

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
 * A separate wrapper exists for each NormalCamera, and the callback adapters create more of them
 * for the cameras they receive.
 */
@Platform(versions = "DiR_RUI")
public class ZenviVikNormalCamera implements IZenviVikNormalCamera {

    /**
     * Holder used by setEventCallback to convert IZenviVikNormalEventCallBack objects into
     * NormalCamera.IEventCallback.
     */
    public ZenviVikDiR_NormalEventCallbacks eventCallbacks = new ZenviVikDiR_NormalEventCallbacks();
    /**
     * Holder used by setPreviewCallback to convert IZenviVikNormalPreviewCallback objects into
     * NormalCamera.IPreviewCallback.
     */
    public ZenviVikDiR_NormalPreviewCallback previewCallback = new ZenviVikDiR_NormalPreviewCallback();
    /**
     * Each forwarding method dereferences this field, and since it is public and mutable,
     * reassigning it redirects all later calls.
     */
    public NormalCamera camera;

    /**
     * Precondition: pass a non-null camera, since none of the forwarding methods checks for null.
     */
    public ZenviVikNormalCamera(NormalCamera camera) {
        // Null is refused only while isNotSelfCheckInnerTest() returns true; otherwise the null is
        // kept.
        if (camera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("normalCamera is null");
        }
        this.camera = camera;
    }

    @Override
    public boolean addPreviewSurface(@NonNull Surface paramSurface) {
        // Unlike the AVM wrapper, the surface and texture methods here take no int argument and
        // map onto single-argument NormalCamera calls.
        return camera.addPreviewSurface(paramSurface);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture paramSurfaceTexture) {
        return camera.addTexture(paramSurfaceTexture);
    }

    @Override
    public void close() {
        // Closes only the camera; the registered holders are not cleared here.
        camera.close();
    }

    @Override
    public boolean disablePreviewCallback() {
        // This class has only the no-argument form; there is no five-int overload as on the AVM
        // wrapper.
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
    public boolean rmPreviewSurface(@NonNull Surface paramSurface) {
        return camera.rmPreviewSurface(paramSurface);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture paramSurfaceTexture) {
        return camera.rmTexture(paramSurfaceTexture);
    }

    @Override
    public boolean setAlgMode(int paramInt) {
        return camera.setAlgMode(paramInt);
    }

    @Override
    public boolean setCameraFps(int paramInt) {
        return camera.setCameraFps(paramInt);
    }

    @Override
    public boolean setDisplayOrientation(@NonNull Surface paramSurface, int paramInt) {
        // The Surface is @NonNull here, so null is outside this method's contract.
        return camera.setDisplayOrientation(paramSurface, paramInt);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikNormalEventCallBack paramIEventCallback) {
        // This method declares no RemoteException even though setEventCallbackRemote declares one,
        // so the holder method has to handle it. The method reference installs the converted
        // callback on the camera.
        eventCallbacks.addCallbackIgnoreRemoteException(paramIEventCallback, this::setEventCallbackRemote);
    }

    /**
     * Receives the converted NormalCamera.IEventCallback from the holder and sets it on the
     * wrapped camera.
     */
    private void setEventCallbackRemote(NormalCamera.IEventCallback callback) throws RemoteException {
        camera.setEventCallback(callback);
    }

    @Override
    public void setLogLevel(int paramInt) {
        camera.setLogLevel(paramInt);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec paramMediaCodec) {
        // Only the single-argument form exists here; a frame rate goes through setMediaCodecFps
        // instead.
        return camera.setMediaCodec(paramMediaCodec);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec paramMediaCodec, int paramInt) {
        return camera.setMediaCodecFps(paramMediaCodec, paramInt);
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikNormalPreviewCallback paramIDICameraPreviewCallback) {
        // Same flow as setEventCallback, with setPreviewCallbackRemote installing the converted
        // NormalCamera.IPreviewCallback.
        previewCallback.addCallbackIgnoreRemoteException(paramIDICameraPreviewCallback, this::setPreviewCallbackRemote);
    }

    /**
     * Sets the platform preview callback built by ZenviVikDiR_NormalPreviewCallback on the wrapped
     * camera.
     */
    private void setPreviewCallbackRemote(NormalCamera.IPreviewCallback callback) throws RemoteException {
        camera.setPreviewCallback(callback);
    }

    @Override
    public boolean setPreviewSize(int paramInt1, int paramInt2) {
        return camera.setPreviewSize(paramInt1, paramInt2);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface paramSurface) {
        return camera.setPreviewSurface(paramSurface);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture paramSurfaceTexture) {
        return camera.setTexture(paramSurfaceTexture);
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
     * Turns NormalCamera preview frames into IZenviVikNormalPreviewCallback calls with an
     * IZenviVikNormalCamera argument.
     */
    public static class ZenviVikDiR_NormalPreviewCallback extends ZenviVikCallbackHolders<IZenviVikNormalPreviewCallback, NormalCamera.IPreviewCallback> {

        /**
         * Produces one NormalCamera.IPreviewCallback per caller callback, which keeps a reference
         * to that callback.
         */
        @Override
        public NormalCamera.IPreviewCallback createInnerCallback(IZenviVikNormalPreviewCallback callback) {
            return new NormalCamera.IPreviewCallback() {
                @Keep
                @Override
                public void onPreview(NormalCamera normalCamera, byte[] bytes, int i, int i1, int i2, int i3, long l) {
                    // Each frame gets a new ZenviVikNormalCamera wrapper, so wrapper identity
                    // differs between frames. Null is forwarded as null instead of reaching the
                    // constructor's check.
                    if (normalCamera != null) {
                        IZenviVikNormalCamera iZenviVikCamera = new ZenviVikNormalCamera(normalCamera);
                        callback.onPreview(iZenviVikCamera, bytes, i, i1, i2, i3, l);
                    } else {
                        callback.onPreview(null, bytes, i, i1, i2, i3, l);
                    }

                }
            };
        }
    }

    /**
     * Turns NormalCamera events into IZenviVikNormalEventCallBack calls.
     */
    public static class ZenviVikDiR_NormalEventCallbacks extends ZenviVikCallbackHolders<IZenviVikNormalEventCallBack, NormalCamera.IEventCallback> {

        /**
         * Produces one NormalCamera.IEventCallback per caller callback, which keeps a reference to
         * it.
         */
        @Override
        public NormalCamera.IEventCallback createInnerCallback(IZenviVikNormalEventCallBack callback) {
            return new NormalCamera.IEventCallback() {
                @Keep
                @Override
                public void onEvent(NormalCamera normalCamera, int i, int i1, int i2) {
                    // Stays null when the platform reports no camera, so the constructor's null
                    // check is never reached from here.
                    IZenviVikNormalCamera iZenviVikCamera = null;
                    if (normalCamera != null) {
                        iZenviVikCamera = new ZenviVikNormalCamera(normalCamera);
                    }
                    // The three int arguments are passed through untouched, after the camera
                    // argument has been rewrapped or left null.
                    callback.onEvent(iZenviVikCamera, i, i1, i2);
                }
            };
        }
    }
}
