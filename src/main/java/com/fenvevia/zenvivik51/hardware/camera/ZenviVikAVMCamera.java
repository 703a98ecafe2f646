/*
 * Wraps a platform AVMCamera behind IZenviVikAVMCamera. Nearly every method passes its arguments
 * to the wrapped camera and returns its result unchanged. The two callback setters go through
 * per-instance holders, which wrap the caller's listener in an AVMCamera callback and give that
 * wrapper to the camera. Those wrappers in turn put a new ZenviVikAVMCamera around the AVMCamera
 * they receive before calling the listener. The camera field is set by the constructor and read by
 * every method.
 */
package com.fenvevia.zenvivik51.hardware.camera;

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

@Platform(versions = "Di5.1_5.0UI",isDecoupled = true)
public class ZenviVikAVMCamera implements IZenviVikAVMCamera {

    /**
     * Public and not final, so code outside this class can replace the camera that every method
     * forwards to.
     */
    public AVMCamera camera;
    /**
     * Each instance has its own holders, so the wrappers built inside callbacks start with empty
     * ones.
     */
    public ZenviVik5_1_AVMEventCallback eventCallbackHolder = new ZenviVik5_1_AVMEventCallback();
    public ZenviVik6_0_AVMPreviewCallback previewCallbackHolder = new ZenviVik6_0_AVMPreviewCallback();


    /**
     * Each registered IZenviVikAVMEventCallBack gets its own AVMCamera.IEventCallback wrapper.
     */
    public static class ZenviVik5_1_AVMEventCallback extends ZenviVikCallbackHolders<IZenviVikAVMEventCallBack, AVMCamera.IEventCallback> {
        @Override
        public AVMCamera.IEventCallback createInnerCallback(IZenviVikAVMEventCallBack out) {
            return new AVMCamera.IEventCallback() {
                @Keep
                @Override
                public void onEvent(AVMCamera camera, int event, int arg0, int arg1) {
                    // A new ZenviVikAVMCamera is built for every event, so listeners must not
                    // compare it by identity with the instance they registered on. A null camera
                    // is passed on as null, which keeps the constructor's null check from throwing
                    // inside the callback.
                    out.onEvent(
                            camera != null ? new ZenviVikAVMCamera(camera) : null,
                            event, arg0, arg1);
                }
            };
        }
    }

    public static class ZenviVik6_0_AVMPreviewCallback extends ZenviVikCallbackHolders<IZenviVikAVMPreviewCallback, AVMCamera.IPreviewCallback> {
        @Override
        public AVMCamera.IPreviewCallback createInnerCallback(IZenviVikAVMPreviewCallback out) {
            return new AVMCamera.IPreviewCallback() {
                @Keep
                @Override
                public void onPreview(AVMCamera avmCamera, byte[] data, int dataLength, int width, int height, int channelID, int previewType, long millisecondTimestamp) {
                    // Each frame gets a new wrapper, and a null camera is passed as null. The data
                    // array is handed on as received, with dataLength, width, height, channelID,
                    // previewType and millisecondTimestamp unchanged.
                    if(avmCamera != null){
                        out.onPreview(
                                new ZenviVikAVMCamera(avmCamera),
                                data, dataLength, width, height, channelID, previewType,  millisecondTimestamp );
                    }else{
                        out.onPreview(
                                null,
                                data, dataLength, width, height, channelID, previewType,  millisecondTimestamp );
                    }
                }
            };
        }
    }

    /**
     * A null camera is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns
     * true; otherwise the field is stored as null, and any forwarding method then throws
     * NullPointerException when it is called.
     */
    public ZenviVikAVMCamera(AVMCamera camera) {
        if(camera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
            throw new IllegalArgumentException("AVMCamera is null");
        }
        this.camera = camera;
    }

    @Override
    public void close() {
        // The field is not cleared, so after close it still refers to the closed camera.
        camera.close();
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikAVMPreviewCallback callback) {
        // The holder wraps the callback and passes the wrapper to bindPreviewCallback. This method
        // declares no RemoteException, so the holder variant used here must not let one from the
        // lambda escape.
        previewCallbackHolder.addCallbackIgnoreRemoteException(callback, innerCallback -> bindPreviewCallback(innerCallback));
    }

    /**
     * The throws clause lets this method serve as the body of the holder's lambda, which may throw
     * RemoteException.
     */
    private void bindPreviewCallback(AVMCamera.IPreviewCallback avmPreviewCallback) throws RemoteException {
        camera.setPreviewCallback(avmPreviewCallback);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikAVMEventCallBack callback) {
        // Takes the same path as setPreviewCallback, but the wrapper becomes the camera's event
        // callback.
        eventCallbackHolder.addCallbackIgnoreRemoteException(callback, innerCallback -> bindEventCallback(innerCallback));
    }

    private void bindEventCallback(AVMCamera.IEventCallback innerEventCallback) throws RemoteException {
        camera.setEventCallback(innerEventCallback);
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
    public boolean setDisplayOrientation(Surface surface, int orientation) {
        return camera.setDisplayOrientation(surface, orientation);
    }

    @Override
    public void setLogLevel(int level) {
        camera.setLogLevel(level);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec, int channel) {
        // From here on, the short overloads take a target and a channel, and the longer ones add
        // x, y, width and height. All values pass through unchanged, and each boolean result comes
        // from the camera.
        return camera.setMediaCodec(codec, channel);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec, int channel, int x, int y, int width, int height) {
        return camera.setMediaCodec(codec, channel, x, y, width, height);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec codec, int fps) {
        return camera.setMediaCodecFps(codec, fps);
    }

    @Override
    public boolean setPreviewSize(int width, int height) {
        return camera.setPreviewSize(width, height);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface, int channel) {
        return camera.setPreviewSurface(surface, channel);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface, int channel, int x, int y, int width, int height) {
        return camera.setPreviewSurface(surface, channel, x, y, width, height);
    }

    @Override
    public boolean addPreviewSurface(@NonNull Surface surface, int channel) {
        // The add and rm methods forward to the camera's own add and remove calls for the given
        // surface and channel.
        return camera.addPreviewSurface(surface, channel);
    }

    @Override
    public boolean rmPreviewSurface(@NonNull Surface surface, int channel) {
        return camera.rmPreviewSurface(surface, channel);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture texture, int channel) {
        // Texture methods follow the same pattern as the surface methods above, but take a
        // SurfaceTexture.
        return camera.setTexture(texture, channel);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture texture, int channel, int x, int y, int width, int height) {
        return camera.setTexture(texture, channel, x, y, width, height);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture texture, int channel) {
        return camera.addTexture(texture, channel);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture texture, int channel) {
        return camera.rmTexture(texture, channel);
    }

    @Override
    public boolean startPreview() {
        // isPreview reads the camera's own state and keeps no copy in this class, so it reflects
        // calls made here or elsewhere on the same camera.
        return camera.startPreview();
    }

    @Override
    public boolean stopPreview() {
        return camera.stopPreview();
    }

    @Override
    public boolean enablePreviewCallback(int channel) {
        // Pairs with disablePreviewCallback below for the same channel or region; the camera gives
        // both results.
        return camera.enablePreviewCallback(channel);
    }

    @Override
    public boolean enablePreviewCallback(int channel, int x, int y, int width, int height) {
        return camera.enablePreviewCallback(channel, x, y, width, height);
    }

    @Override
    public boolean disablePreviewCallback(int channel) {
        return camera.disablePreviewCallback(channel);
    }

    @Override
    public boolean disablePreviewCallback(int channel, int x, int y, int width, int height) {
        return camera.disablePreviewCallback(channel, x, y, width, height);
    }



}
