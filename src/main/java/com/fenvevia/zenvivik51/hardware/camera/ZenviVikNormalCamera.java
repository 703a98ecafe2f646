/*
 * Wraps a platform NormalCamera behind IZenviVikNormalCamera. It works like the AVM wrapper, but
 * no method here takes a channel or a region. Most calls forward to the wrapped camera and return
 * its result. Preview and event listeners are wrapped by per-instance holders into NormalCamera
 * callbacks, which are then set on the camera. Those callbacks put a new ZenviVikNormalCamera
 * around the camera they are handed before calling the listener.
 */
package com.fenvevia.zenvivik51.hardware.camera;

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

@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
public class ZenviVikNormalCamera implements IZenviVikNormalCamera {

    /**
     * Public and not final; every method below reads it at call time, so a replaced camera takes
     * effect at once.
     */
    public NormalCamera camera;
    /**
     * Each instance owns its holders, so the wrappers built in callbacks have empty holders of
     * their own.
     */
    public ZenviVik5_1_NormalPreviewCallback previewCallbackHolder = new ZenviVik5_1_NormalPreviewCallback();
    public ZenviVik5_1_Decouple_NormalEventCallback eventCallbackHolder = new ZenviVik5_1_Decouple_NormalEventCallback();


    /**
     * One NormalCamera.IEventCallback wrapper is created for each registered
     * IZenviVikNormalEventCallBack.
     */
    public static class ZenviVik5_1_Decouple_NormalEventCallback extends ZenviVikCallbackHolders<IZenviVikNormalEventCallBack, NormalCamera.IEventCallback> {
        @Override
        public NormalCamera.IEventCallback createInnerCallback(IZenviVikNormalEventCallBack out) {
            return new NormalCamera.IEventCallback() {
                @Keep
                @Override
                public void onEvent(NormalCamera camera, int event, int arg0, int arg1) {
                    // Each event wraps the platform camera in a fresh ZenviVikNormalCamera, so it is
                    // never the listener's original instance. Null stays null, so the constructor
                    // check cannot throw inside the callback.
                    out.onEvent(
                            camera != null ? new ZenviVikNormalCamera(camera) : null,
                            event, arg0, arg1);
                }
            };
        }
    }

    public static class ZenviVik5_1_NormalPreviewCallback extends ZenviVikCallbackHolders<IZenviVikNormalPreviewCallback, NormalCamera.IPreviewCallback> {
        @Override
        public NormalCamera.IPreviewCallback createInnerCallback(IZenviVikNormalPreviewCallback out) {
            return new NormalCamera.IPreviewCallback() {
                @Keep
                @Override
                public void onPreview(NormalCamera camera, byte[] data, int dataLength, int width, int height, int previewType, long millisecondTimestamp) {
                    // Builds a new wrapper for every frame and passes null through as null. The
                    // buffer and its sizes, previewType and millisecondTimestamp are passed on as
                    // received; unlike the AVM preview callback, there is no channelID.
                    if(camera != null){
                        out.onPreview(
                                new ZenviVikNormalCamera(camera),
                                data, dataLength, width, height, previewType, millisecondTimestamp );
                    }else{
                        out.onPreview(
                                null,
                                data, dataLength, width, height, previewType, millisecondTimestamp );
                    }
                }
            };
        }
    }

    /**
     * The check throws only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true;
     * otherwise a null camera is stored, and later calls fail with NullPointerException.
     */
    public ZenviVikNormalCamera(NormalCamera camera) {
        if(camera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
            throw new IllegalArgumentException("normalCamera is null");
        }
        this.camera = camera;
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikNormalPreviewCallback callback) {
        // The holder gives bindPreviewCallback the wrapper, not the caller's listener. No
        // RemoteException is declared, so the holder variant used here must keep it from escaping.
        previewCallbackHolder.addCallbackIgnoreRemoteException(callback, innerCallback -> bindPreviewCallback(innerCallback));
    }

    /**
     * Declares RemoteException so it can be the body of the holder's lambda.
     */
    private void bindPreviewCallback(NormalCamera.IPreviewCallback normalPreviewCallback) throws RemoteException {
        camera.setPreviewCallback(normalPreviewCallback);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikNormalEventCallBack callback) {
        // Works the same way as setPreviewCallback, but for the camera's event callback.
        eventCallbackHolder.addCallbackIgnoreRemoteException(callback, innerCallback -> bindEventCallback(innerCallback));
    }

    private void bindEventCallback(NormalCamera.IEventCallback normalEventCallback) throws RemoteException {
        camera.setEventCallback(normalEventCallback);
    }

    @Override
    public void close() {
        // Leaves the field pointing at the closed camera.
        camera.close();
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
    public boolean setAlgMode(int mode) {
        return camera.setAlgMode(mode);
    }

    @Override
    public boolean setCameraFps(int fps) {
        return camera.setCameraFps(fps);
    }

    @Override
    public boolean setDisplayOrientation(@NonNull Surface surface, int orientation) {
        return camera.setDisplayOrientation(surface, orientation);
    }

    @Override
    public void setLogLevel(int level) {
        camera.setLogLevel(level);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec) {
        // Takes only the codec; setMediaCodecFps below applies a frame rate to the same kind of
        // codec.
        return camera.setMediaCodec(codec);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec codec, int fps) {
        return camera.setMediaCodecFps(codec,fps);
    }

    @Override
    public boolean setPreviewSize(int width, int height) {
        return camera.setPreviewSize(width,height);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface) {
        // setPreviewSurface, addPreviewSurface and rmPreviewSurface each forward to the camera
        // call of the same name, and the camera supplies each result.
        return camera.setPreviewSurface(surface);
    }

    @Override
    public boolean addPreviewSurface(@NonNull Surface surface) {
        return camera.addPreviewSurface(surface);
    }

    @Override
    public boolean rmPreviewSurface(@NonNull Surface surface) {
        return camera.rmPreviewSurface(surface);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture texture) {
        // Texture methods work like the surface methods above, but take a SurfaceTexture.
        return camera.setTexture(texture);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture texture) {
        return camera.addTexture(texture);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture texture) {
        return camera.rmTexture(texture);
    }

    @Override
    public boolean startPreview() {
        // Preview state lives only in the camera; isPreview above reads it directly.
        return camera.startPreview();
    }

    @Override
    public boolean stopPreview() {
        return camera.stopPreview();
    }

    @Override
    public boolean enablePreviewCallback() {
        // With no arguments, enablePreviewCallback and disablePreviewCallback act on the whole
        // camera and return the camera's result.
        return camera.enablePreviewCallback();
    }

    @Override
    public boolean disablePreviewCallback() {
        return camera.disablePreviewCallback();
    }
}
