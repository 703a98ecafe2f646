/*
 * Wraps one AVMCamera behind IZenviVikAVMCamera. Apart from the two callback setters, each method
 * passes its arguments unchanged to the wrapped camera and returns the camera's result. The
 * callback setters work differently. Each hands the caller's callback to a holder, together with a
 * private method that installs the converted AVMCamera callback on the camera. The nested holders
 * build those converted callbacks. Each one wraps the AVMCamera it receives in a new
 * ZenviVikAVMCamera before calling the caller's code. The camera and both holders are public
 * fields, so any code holding the wrapper can read or replace them.
 */
package com.fenvevia.zenvivik_DiR.hardware.camera;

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
 * Instances are not shared. The callback adapters below create a fresh instance for each camera
 * they receive, so the wrapper seen in a callback is never the object the caller registered on.
 */
@Platform(versions = "DiR_RUI")
public class ZenviVikAVMCamera implements IZenviVikAVMCamera {

    /**
     * Holder used by setEventCallback to convert IZenviVikAVMEventCallBack objects into
     * AVMCamera.IEventCallback.
     */
    public ZenviVikDiR_IEventCallbackListeners eventCallbacks = new ZenviVikDiR_IEventCallbackListeners();
    /**
     * Holder used by setPreviewCallback to convert IZenviVikAVMPreviewCallback objects into
     * AVMCamera.IPreviewCallback.
     */
    public ZenviVikAVMPreviewCallbacks previewCallbacks = new ZenviVikAVMPreviewCallbacks();
    /**
     * Target of every forwarding method. The field is public and not final, so it can be swapped
     * after construction, and later calls then go to the new camera.
     */
    public AVMCamera camera;

    /**
     * Precondition: camera must be non-null for the forwarding methods to work, because each of
     * them dereferences it with no check of its own.
     */
    public ZenviVikAVMCamera(AVMCamera camera) {
        // A null camera is rejected only while isNotSelfCheckInnerTest() returns true; otherwise
        // null is stored as given.
        if (camera == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("AVMCamera is null");
        }
        this.camera = camera;
    }

    @Override
    public boolean addPreviewSurface(@NonNull Surface paramSurface, int paramInt) {
        // Returns the camera's own boolean; this layer does not check the Surface or the int
        // argument.
        return camera.addPreviewSurface(paramSurface, paramInt);
    }

    @Override
    public boolean addTexture(@NonNull SurfaceTexture paramSurfaceTexture, int paramInt) {
        return camera.addTexture(paramSurfaceTexture,paramInt);
    }



    @Override
    public void close(){
        // Closes only the camera; the two holders and the fields are left as they are.
        camera.close();
    }
    @Override
    public boolean disablePreviewCallback(int paramInt) {
        return camera.disablePreviewCallback(paramInt);
    }

    /**
     * The one-int and five-int overloads map one-to-one onto the AVMCamera overloads that take the
     * same number of arguments.
     */
    @Override
    public boolean disablePreviewCallback(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        return camera.disablePreviewCallback(paramInt1,paramInt2,paramInt3,paramInt4,paramInt5);
    }
    @Override
    public boolean enablePreviewCallback(int paramInt){
        return camera.enablePreviewCallback(paramInt);
    }

    @Override
    public boolean enablePreviewCallback(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        return camera.enablePreviewCallback(paramInt1,paramInt2,paramInt3,paramInt4,paramInt5);
    }
    @Override
    public int getCameraId(){
        return camera.getCameraId();
    }
    @Override
    public int getLogLevel(){
        return camera.getLogLevel();
    }
    @Override
    public int getPreviewHeight(){
        return camera.getPreviewHeight();
    }
    @Override
    public int getPreviewWidth(){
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
    public boolean rmPreviewSurface(@NonNull Surface paramSurface, int paramInt){
        return camera.rmPreviewSurface(paramSurface,paramInt);
    }
    @Override
    public boolean rmTexture(@NonNull SurfaceTexture paramSurfaceTexture, int paramInt){
        return camera.rmTexture(paramSurfaceTexture,paramInt);
    }
    @Override
    public boolean setAlgMode(int paramInt){
        return camera.setAlgMode(paramInt);
    }
    @Override
    public boolean setCameraFps(int paramInt){
        return camera.setCameraFps(paramInt);
    }
    @Override
    public boolean setDisplayOrientation(Surface paramSurface, int paramInt){
        return camera.setDisplayOrientation(paramSurface,paramInt);
    }
    @Override
    public void setEventCallback(@NonNull IZenviVikAVMEventCallBack paramIEventCallback){
        // No RemoteException is declared here, although setEventCallbackRemote declares one. The
        // holder method must therefore deal with that checked exception itself. The method
        // reference is what the holder uses to install the converted callback.
        eventCallbacks.addCallbackIgnoreRemoteException(paramIEventCallback,this::setEventCallbackRemote);
    }

    /**
     * Receives the converted AVMCamera.IEventCallback from the holder and installs it on the
     * wrapped camera.
     */
    private void setEventCallbackRemote(AVMCamera.IEventCallback callback) throws RemoteException {
        camera.setEventCallback(callback);
    }

    @Override
    public void setLogLevel(int paramInt){
        camera.setLogLevel(paramInt);
    }
    @Override
    public boolean setMediaCodec(@NonNull MediaCodec paramMediaCodec, int paramInt){
        return camera.setMediaCodec(paramMediaCodec,paramInt);
    }
    @Override
    public boolean setMediaCodec(@NonNull MediaCodec paramMediaCodec, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        return camera.setMediaCodec(paramMediaCodec,paramInt1,paramInt2,paramInt3,paramInt4,paramInt5);
    }

    @Override
    public boolean setMediaCodecFps(@NonNull MediaCodec paramMediaCodec, int paramInt) {
        return camera.setMediaCodecFps(paramMediaCodec,paramInt);
    }

    @Override
    public void setPreviewCallback(@NonNull IZenviVikAVMPreviewCallback paramIDICameraPreviewCallback) {
        // Follows the same pattern as setEventCallback, with setPreviewCallbackRemote as the
        // installer for the converted AVMCamera.IPreviewCallback.
        previewCallbacks.addCallbackIgnoreRemoteException(paramIDICameraPreviewCallback,this::setPreviewCallbackRemote);
    }

    /**
     * Installs the platform preview callback built by ZenviVikAVMPreviewCallbacks on the wrapped
     * camera.
     */
    private void setPreviewCallbackRemote(AVMCamera.IPreviewCallback callback) throws RemoteException {
        camera.setPreviewCallback(callback);
    }
    @Override
    public boolean setPreviewSize(int paramInt1, int paramInt2) {
        return camera.setPreviewSize(paramInt1,paramInt2);
    }
    @Override
    public boolean setPreviewSurface(@NonNull Surface paramSurface, int paramInt){
        return camera.setPreviewSurface(paramSurface,paramInt);
    }
    @Override
    public boolean setPreviewSurface(@NonNull Surface paramSurface, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        return camera.setPreviewSurface(paramSurface,paramInt1,paramInt2,paramInt3,paramInt4,paramInt5);
    }
    @Override
    public boolean setTexture(@NonNull SurfaceTexture paramSurfaceTexture, int paramInt) {
        return camera.setTexture(paramSurfaceTexture,paramInt);
    }
    @Override
    public boolean setTexture(@NonNull SurfaceTexture paramSurfaceTexture, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
        return camera.setTexture(paramSurfaceTexture,paramInt1,paramInt2,paramInt3,paramInt4,paramInt5);
    }
    @Override
    public boolean startPreview(){
        return camera.startPreview();
    }
    @Override
    public boolean stopPreview() {
        return camera.stopPreview();
    }

    /**
     * Turns AVMCamera preview frames into calls on IZenviVikAVMPreviewCallback with IZenviVikAVMCamera
     * arguments.
     */
    public static class ZenviVikAVMPreviewCallbacks extends ZenviVikCallbackHolders<IZenviVikAVMPreviewCallback, AVMCamera.IPreviewCallback> {

        /**
         * The returned object captures callback, so every frame delivered to it reaches that one
         * caller callback.
         */
        @Override
        public AVMCamera.IPreviewCallback createInnerCallback(IZenviVikAVMPreviewCallback callback) {
            return new AVMCamera.IPreviewCallback() {
                @Override
                public void onPreview(AVMCamera avmCamera, byte[] bytes, int i, int i1, int i2, int i3, int i4, long l) {
                    // A new ZenviVikAVMCamera is built for every frame, so successive frames never
                    // share one wrapper object. A null camera is passed on as null, which avoids
                    // the constructor's null check.
                    if (avmCamera != null)
                    {
                        IZenviVikAVMCamera iZenviVikCamera =new ZenviVikAVMCamera(avmCamera);
                        callback.onPreview(iZenviVikCamera,bytes,i,i1,i2,i3,i4,l);
                    }else {
                        callback.onPreview(null,bytes,i,i1,i2,i3,i4,l);
                    }
                }
            };
        }
    }

    /**
     * Turns AVMCamera events into IZenviVikAVMEventCallBack calls, wrapping the camera the same way
     * as preview frames.
     */
    public static class ZenviVikDiR_IEventCallbackListeners extends ZenviVikCallbackHolders<IZenviVikAVMEventCallBack, AVMCamera.IEventCallback> {

        /**
         * Builds one AVMCamera.IEventCallback per caller callback, which keeps a reference to it.
         */
        @Override
        public AVMCamera.IEventCallback createInnerCallback(IZenviVikAVMEventCallBack callback) {
            return new AVMCamera.IEventCallback() {
                @Keep
                @Override
                public void onEvent(AVMCamera avmCamera, int i, int i1, int i2) {
                    // Starts as null, so a null camera from the platform stays null and the
                    // constructor runs only for a non-null camera.
                    IZenviVikAVMCamera iZenviVikCamera  =null;
                    if (avmCamera != null) {
                        iZenviVikCamera = new ZenviVikAVMCamera(avmCamera);
                    }
                    // The three int event arguments are passed on unchanged, in the platform's
                    // order.
                    callback.onEvent(iZenviVikCamera,i,i1,i2);
                }
            };
        }
    }
}
