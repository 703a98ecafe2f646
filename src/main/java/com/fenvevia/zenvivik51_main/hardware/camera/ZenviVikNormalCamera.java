/*
 * Wraps a platform NormalCamera behind IZenviVikNormalCamera, mirroring the AVM wrapper but
 * without per-call cameraId or format arguments. Most methods forward to normalCamera and return
 * its result unchanged. Two nested holders turn ZenviVik preview and event listeners into
 * NormalCamera callbacks, which setPreviewCallback and setEventCallback install through
 * applyPreviewCallback and applyEventCallback. Raw NormalCamera objects that arrive in callbacks
 * are rewrapped in a new ZenviVikNormalCamera before the listener sees them.
 */
package com.fenvevia.zenvivik51_main.hardware.camera;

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
 * 5.1-normal_camera
 */
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikNormalCamera implements IZenviVikNormalCamera {

    /**
     * The constructor creates these per instance, so each camera rewrapped in a callback carries
     * its own new holders.
     */
    public ZenviVik5_1NormalPreviewCallback previewCallbacks;
    public ZenviVik5_1NormalEventCallback eventCallbacks;
    public NormalCamera normalCamera;

    public ZenviVikNormalCamera(NormalCamera normalCamera) {
        // Throws only when normalCamera is null outside the self-check; in self-check the null is
        // stored, and every forwarder below dereferences it.
        if (normalCamera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) { // 自检时，为空不抛异常
            throw new IllegalArgumentException("normalCamera is null");
        } else {
            this.normalCamera = normalCamera;
        }
        previewCallbacks = new ZenviVik5_1NormalPreviewCallback();
        eventCallbacks = new ZenviVik5_1NormalEventCallback();
    }

    // <IZenviVikNormalPreviewCallback, NormalCamera.IPreviewCallback> ZenviVik5_1NormalPreviewCallback
    public static class ZenviVik5_1NormalPreviewCallback extends ZenviVikCallbackHolders<IZenviVikNormalPreviewCallback, NormalCamera.IPreviewCallback> {
        /**
         * Adapts a ZenviVik preview listener to NormalCamera.IPreviewCallback. Unlike the AVM
         * variant, this one has no flag argument.
         */
        @NonNull
        @Override
        public NormalCamera.IPreviewCallback createInnerCallback(@NonNull IZenviVikNormalPreviewCallback outterCallback) {
            return new NormalCamera.IPreviewCallback() {

                // Keep protects this platform-invoked method from shrinking.
                @Override
                @Keep
                public void onPreview(NormalCamera camId, byte[] data, int w, int h, int cameraFormat, int angle, long updateTime) {
                    // A non-null camId gets a new wrapper for each frame, so the constructor's
                    // null check cannot throw here; a null camId reaches the listener as null.
                    if (camId != null) {
                        IZenviVikNormalCamera normalCamera = new ZenviVikNormalCamera(camId);
                        outterCallback.onPreview(normalCamera, data, w, h, cameraFormat, angle, updateTime);
                    } else {
                        outterCallback.onPreview(null, data, w, h, cameraFormat, angle, updateTime);
                    }

                }
            };
        }
    }

    // <IZenviVikNormalEventCallBack, NormalCamera.IEventCallback> ZenviVik5_1NormalEventCallback
    public static class ZenviVik5_1NormalEventCallback extends ZenviVikCallbackHolders<IZenviVikNormalEventCallBack, NormalCamera.IEventCallback> {
        /**
         * Adapts a ZenviVik event listener to the platform NormalCamera.IEventCallback installed by
         * applyEventCallback.
         */
        @NonNull
        @Override
        public NormalCamera.IEventCallback createInnerCallback(@NonNull IZenviVikNormalEventCallBack outterCallback) {
            return new NormalCamera.IEventCallback() {
                @Override
                @Keep
                public void onEvent(NormalCamera camId, int eventID, int arg0, int arg1) {
                    // Starts null and is replaced only when the platform supplies a camera, so the
                    // listener gets either null or a new wrapper for each event.
                    IZenviVikNormalCamera normalCamera = null;
                    if (camId != null) {
                        normalCamera = new ZenviVikNormalCamera(camId);

                    }
                    outterCallback.onEvent(normalCamera, eventID, arg0, arg1);
                }
            };
        }
    }


    /**
     * Takes the inner NormalCamera callback built by the holder, not the caller's listener, and
     * installs it directly.
     */
    private void applyPreviewCallback(NormalCamera.IPreviewCallback previewCallback) throws RemoteException {
        normalCamera.setPreviewCallback(previewCallback);
    }

    /**
     * Plays the same role as applyPreviewCallback, for the event holder.
     */
    private void applyEventCallback(NormalCamera.IEventCallback eventCallback) throws RemoteException {
        normalCamera.setEventCallback(eventCallback);
    }

    /**
     *
     *
     * 实现IZenviVikNormalCamera
     *
     */
    @Override
    public boolean addPreviewSurface(@NonNull Surface surface) {
        // These forwarders take no cameraId; the wrapped NormalCamera alone determines which
        // camera they act on.
        return normalCamera.addPreviewSurface(surface);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture surfaceTexture) {
        return normalCamera.addTexture(surfaceTexture);
    }

    /**
     * close only forwards; this wrapper's fields stay set after it.
     */
    @Override
    public void close() {
        normalCamera.close();
    }

    /**
     * Enable and disable take no arguments here, unlike the AVM form with format, size and fps.
     */
    @Override
    public boolean disablePreviewCallback() {
        return normalCamera.disablePreviewCallback();
    }

    @Override
    public boolean enablePreviewCallback() {
        return normalCamera.enablePreviewCallback();
    }

    @Override
    public int getCameraId() {
        return normalCamera.getCameraId();
    }

    @Override
    public int getLogLevel() {
        return normalCamera.getLogLevel();
    }

    @Override
    public int getPreviewHeight() {
        return normalCamera.getPreviewHeight();
    }

    @Override
    public int getPreviewWidth() {
        return normalCamera.getPreviewWidth();
    }

    @Override
    public boolean isOpen() {
        return normalCamera.isOpen();
    }

    @Override
    public boolean isPreview() {
        return normalCamera.isPreview();
    }

    @Override
    public boolean rmPreviewSurface(@NonNull Surface surface) {
        return normalCamera.rmPreviewSurface(surface);
    }

    @Override
    public boolean rmTexture(@NonNull SurfaceTexture surfaceTexture) {
        return normalCamera.rmTexture(surfaceTexture);
    }

    @Override
    public boolean setAlgMode(int mode) {
        return normalCamera.setAlgMode(mode);
    }

    @Override
    public boolean setCameraFps(int fps) {
        return normalCamera.setCameraFps(fps);
    }

    /**
     * surface and degree pass through unchanged; for example, 90 reaches normalCamera as 90.
     */
    @Override
    public boolean setDisplayOrientation(@NonNull Surface surface, int degree) {
        return normalCamera.setDisplayOrientation(surface, degree);
    }

    @Override
    public void setEventCallback(@NonNull IZenviVikNormalEventCallBack eventCallback) {
        // The holder adapts the listener via createInnerCallback and hands the result to
        // applyEventCallback; the void return gives the caller no status.
        eventCallbacks.addCallbackIgnoreRemoteException(eventCallback, this::applyEventCallback);
    }

    @Override
    public void setLogLevel(int levelFWK) {
        normalCamera.setLogLevel(levelFWK);
    }

    /**
     * Only the codec is passed; there is no format, size or crop form as on the AVM camera.
     */
    @Override
    public boolean setMediaCodec(@NonNull MediaCodec codec) {
        return normalCamera.setMediaCodec(codec);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec codec, int fps) {
        return normalCamera.setMediaCodecFps(codec, fps);
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikNormalPreviewCallback previewCallback) {
        // Mirrors setEventCallback for preview listeners, via applyPreviewCallback.
        previewCallbacks.addCallbackIgnoreRemoteException(previewCallback, this::applyPreviewCallback);
    }
    /**
     * Width and height go to the platform unchecked, and its boolean is returned as is.
     */
    @Override
    public boolean setPreviewSize(int resultWidth, int resultHeight) {
        return normalCamera.setPreviewSize(resultWidth, resultHeight);
    }
    @Override
    public boolean setPreviewSurface(@NonNull Surface surface) {
        return normalCamera.setPreviewSurface(surface);
    }

    @Override
    public boolean setTexture(@NonNull SurfaceTexture surfaceTexture) {
        return normalCamera.setTexture(surfaceTexture);
    }

    /**
     * Preview state lives only in normalCamera; startPreview, stopPreview and isPreview all change
     * or query it there.
     */
    @Override
    public boolean startPreview() {
        return normalCamera.startPreview();
    }

    @Override
    public boolean stopPreview() {
        return normalCamera.stopPreview();
    }

}
