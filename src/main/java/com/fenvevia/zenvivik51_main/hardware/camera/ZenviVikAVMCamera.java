/*
 * Wraps a platform AVMCamera behind the IZenviVikAVMCamera interface, and nearly every method
 * forwards its arguments to avmCamera and returns the result unchanged. The two nested holders
 * adapt ZenviVik event and preview listeners into AVMCamera callback types. setEventCallback and
 * setPreviewCallback pass a listener to its holder together with a method that installs the
 * adapted callback on avmCamera. Callbacks from the platform arrive with a raw AVMCamera, which
 * the adapters rewrap in a new ZenviVikAVMCamera before it reaches the listener.
 */
package com.fenvevia.zenvivik51_main.hardware.camera;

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
 * 5.1 - camera
 */
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikAVMCamera implements IZenviVikAVMCamera {

    /**
     * The constructor gives each instance its own pair of holders, so wrappers built inside
     * callbacks start with new holders rather than sharing this one's.
     */
    public ZenviVik5_1_EventCallbacks eventCallbacks;
    public ZenviVik5_1_PreviewCallback previewCallbacks;


    public ZenviVikAVMCamera(AVMCamera hardwareCamera) {
        // Rejects null only outside the self-check; during self-check a null camera is stored as
        // is, and the holders are still created.
        if (hardwareCamera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) { // 自检时，为空不抛异常
            throw new IllegalArgumentException("AVMCamera is null");
        } else {
            avmCamera = hardwareCamera;
        }

        eventCallbacks = new ZenviVik5_1_EventCallbacks();
        previewCallbacks = new ZenviVik5_1_PreviewCallback();
    }

    /**
     * Every IZenviVikAVMCamera method forwards straight to this object, and its return values pass
     * through unchanged.
     */
    public AVMCamera avmCamera;

    // <IZenviVikAVMEventCallBack, IEventCallback > ZenviVik5_1_EventCallbacks
    public static class ZenviVik5_1_EventCallbacks extends ZenviVikCallbackHolders<IZenviVikAVMEventCallBack, AVMCamera.IEventCallback> {
        /**
         * Adapts a ZenviVik event callback to the platform AVMCamera.IEventCallback that
         * applyEventCallback installs on avmCamera.
         */
        @NonNull
        @Override
        public AVMCamera.IEventCallback createInnerCallback(@NonNull IZenviVikAVMEventCallBack outterCallback) {
            return new AVMCamera.IEventCallback() {

                // Keep guards onEvent from shrinking, since the platform invokes it and no code
                // here calls it directly.
                @Override
                @Keep
                public void onEvent(AVMCamera CamId, int eventID, int arg0, int arg1) {
                    // camera stays null when the platform passes null; otherwise a new wrapper is
                    // built for each event, so two events for the same camera give different
                    // wrapper objects. Because CamId is non-null on that path, the constructor's
                    // null check never throws there.
                    IZenviVikAVMCamera camera = null;
                    if (CamId != null) {
                        camera = new ZenviVikAVMCamera(CamId);
                    }
                    outterCallback.onEvent(camera, eventID, arg0, arg1);
                }

            };
        }
    }


    // <IZenviVikAVMPreviewCallback, IPreviewCallback> ZenviVik5_1_PreviewCallback
    public static class ZenviVik5_1_PreviewCallback extends ZenviVikCallbackHolders<IZenviVikAVMPreviewCallback, AVMCamera.IPreviewCallback> {
        @NonNull
        @Override
        public AVMCamera.IPreviewCallback createInnerCallback(@NonNull IZenviVikAVMPreviewCallback outterCallback) {
            // The adapter passes data, sizes, format, angle, flag and timestamp through untouched;
            // only the camera argument is rewrapped.
            return new AVMCamera.IPreviewCallback() {
                @Override
                @Keep
                public void onPreview(AVMCamera CamId, byte[] data, int w, int h, int cameraFormat, int angle, int flag, long updateTime) {
                    // Same wrapping rule as onEvent: each frame allocates a new ZenviVikAVMCamera,
                    // and a null camera stays null.
                    if (CamId != null) {
                        IZenviVikAVMCamera avmCamera = new ZenviVikAVMCamera(CamId);
                        outterCallback.onPreview(avmCamera, data, w, h, cameraFormat, angle, flag, updateTime);
                    } else {
                        outterCallback.onPreview(null, data, w, h, cameraFormat, angle, flag, updateTime);
                    }
                }
            };
        }
    }


    /*****************************************************************
     * 实现IZenviVikAvmCamera
     ***************************************************************/
    @Override
    public boolean addPreviewSurface(@NonNull Surface surface, int cameraId) {
        // Forwarders like this one need a non-null avmCamera and pass cameraId through untouched,
        // so its valid range is whatever the platform accepts.
        return avmCamera.addPreviewSurface(surface, cameraId);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture surfaceTexture, int cameraId) {
        return avmCamera.addTexture(surfaceTexture, cameraId);
    }

    /**
     * close only forwards; the holders and the avmCamera reference stay set afterwards.
     */
    @Override
    public void close() {
        avmCamera.close();
    }

    @Override
    public boolean disablePreviewCallback(int cameraId) {
        return avmCamera.disablePreviewCallback(cameraId);
    }

    /**
     * The long form passes format, size and fps to the platform for the given cameraId, with no
     * checks here.
     */
    @Override
    public boolean disablePreviewCallback(int format, int width, int height, int fps, int cameraId) {
        return avmCamera.disablePreviewCallback(format, width, height, fps, cameraId);
    }

    /**
     * Same pairing as disablePreviewCallback: a short form taking only cameraId, and a long form
     * that adds format, width, height and fps.
     */
    @Override
    public boolean enablePreviewCallback(int cameraId) {
        return avmCamera.enablePreviewCallback(cameraId);
    }

    @Override
    public boolean enablePreviewCallback(int format, int width, int height, int fps, int cameraId) {
        return avmCamera.enablePreviewCallback(format, width, height, fps, cameraId);
    }

    @Override
    public int getCameraId() {
        return avmCamera.getCameraId();
    }

    @Override
    public int getLogLevel() {
        return avmCamera.getLogLevel();
    }

    @Override
    public int getPreviewHeight() {
        return avmCamera.getPreviewHeight();
    }

    @Override
    public int getPreviewWidth() {
        return avmCamera.getPreviewWidth();
    }

    @Override
    public boolean isOpen() {
        return avmCamera.isOpen();
    }

    @Override
    public boolean isPreview() {
        return avmCamera.isPreview();
    }

    @Override
    public boolean rmPreviewSurface(@NonNull Surface surface, int cameraId) {
        return avmCamera.rmPreviewSurface(surface, cameraId);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture removeTexture, int cameraId) {
        return avmCamera.rmTexture(removeTexture, cameraId);
    }

    @Override
    public boolean setAlgMode(int mode) {
        return avmCamera.setAlgMode(mode);
    }

    @Override
    public boolean setCameraFps(int fps) {
        return avmCamera.setCameraFps(fps);
    }

    /**
     * degree goes straight to the platform with no normalising, so a value such as 450 reaches
     * avmCamera unchanged.
     */
    @Override
    public boolean setDisplayOrientation(Surface surface, int degree) {
        return avmCamera.setDisplayOrientation(surface, degree);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikAVMEventCallBack eventCallback) {
        // The holder builds the inner callback with createInnerCallback and hands it to
        // applyEventCallback. Nothing is returned, so the caller cannot see whether installation
        // succeeded.
        eventCallbacks.addCallbackIgnoreRemoteException(eventCallback, this::applyEventCallback);
    }

    /**
     * Receives the AVMCamera.IEventCallback built by the holder, not the caller's listener.
     */
    private void applyEventCallback(AVMCamera.IEventCallback eventCallback) throws RemoteException {
        avmCamera.setEventCallback(eventCallback);
    }

    @Override
    public void setLogLevel(int levelFWK) {
        avmCamera.setLogLevel(levelFWK);
    }

    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec, int cameraId) {
        return avmCamera.setMediaCodec(codec, cameraId);
    }

    /**
     * crop_area travels with format and size to the platform unchanged; setMediaCodec,
     * setPreviewSurface and setTexture each have this long form.
     */
    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec, int format, int width, int height, int crop_area, int cameraId) {
        return avmCamera.setMediaCodec(codec, format, width, height, crop_area, cameraId);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec codec, int fps) {
        return avmCamera.setMediaCodecFps(codec, fps);
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikAVMPreviewCallback previewCallback) {
        // Same flow as setEventCallback, installing the adapted preview callback through
        // applyPreviewCallback.
        previewCallbacks.addCallbackIgnoreRemoteException(previewCallback, this::applyPreviewCallback);
    }

    private void applyPreviewCallback(AVMCamera.IPreviewCallback previewCallback) throws RemoteException {
        avmCamera.setPreviewCallback(previewCallback);
    }

    @Override
    public boolean setPreviewSize(int resultWidth, int resultHeight) {
        return avmCamera.setPreviewSize(resultWidth, resultHeight);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface, int cameraId) {
        return avmCamera.setPreviewSurface(surface, cameraId);
    }

    @Override
    public boolean setPreviewSurface(@NonNull Surface surface, int format, int width, int height, int crop_area, int cameraId) {
        return avmCamera.setPreviewSurface(surface, format, width, height, crop_area, cameraId);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture surfaceTexture, int cameraId) {
        return avmCamera.setTexture(surfaceTexture, cameraId);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture surfaceTexture, int format, int width, int height, int crop_area, int cameraId) {
        return avmCamera.setTexture(surfaceTexture, format, width, height, crop_area, cameraId);
    }

    /**
     * Start and stop return the platform's boolean as is; this class keeps no preview state of its
     * own, so isPreview always asks avmCamera.
     */
    @Override
    public boolean startPreview() {
        return avmCamera.startPreview();
    }

    @Override
    public boolean stopPreview() {
        return avmCamera.stopPreview();
    }
}
