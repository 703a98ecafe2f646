/*
 * Declares a camera handle API. Static open overloads take a camera id plus an optional render
 * object and an int mode. Instance methods configure preview size, frame rate, orientation and
 * parameters, attach SurfaceTexture, Surface or MediaCodec targets, and start or stop preview. Two
 * nested interfaces let callers receive events and raw preview frames.
 */
package android.hardware;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

/**
 * The constructor is private, so the open methods are the only way to get an instance. Every
 * member throws RuntimeException.
 */
public class NormalCamera {

    /**
     * Called with the camera that raised the event, an int event type and two int arguments; it is
     * registered through setEventCallback.
     */
    public interface IEventCallback {
        void onEvent(NormalCamera camera, int eventType, int arg1, int arg2);
    }

    /**
     * Carries a frame as a byte array with its width, height, format, length and timestamp. It is
     * registered through setPreviewCallback, and enablePreviewCallback and disablePreviewCallback
     * are the boolean calls paired with it.
     */
    public interface IPreviewCallback {
        void onPreview(NormalCamera camera, byte[] data, int width, int height, int format, int length, long timestamp);
    }

    private NormalCamera() {
        throw new RuntimeException("Stub!");
    }

    public int getPreviewWidth() {
        throw new RuntimeException("Stub!");
    }

    public int getPreviewHeight() {
        throw new RuntimeException("Stub!");
    }

    public int getCameraId() {
        throw new RuntimeException("Stub!");
    }

    public BmmCameraParameters getParameters() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The four open overloads differ only in whether a WatermarkRender and an int mode are passed
     * alongside the camera id.
     */
    public static NormalCamera open(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static NormalCamera open(int cameraId, int mode) {
        throw new RuntimeException("Stub!");
    }

    public static NormalCamera open(int cameraId, android.hardware.watermark.WatermarkRender render) {
        throw new RuntimeException("Stub!");
    }

    public static NormalCamera open(int cameraId, android.hardware.watermark.WatermarkRender render, int mode) {
        throw new RuntimeException("Stub!");
    }

    public void close() {
        throw new RuntimeException("Stub!");
    }

    public void setParameters(BmmCameraParameters parameters) {
        throw new RuntimeException("Stub!");
    }

    public boolean isOpen() {
        throw new RuntimeException("Stub!");
    }

    public boolean setPreviewSize(int preWidth, int preHeight) {
        throw new RuntimeException("Stub!");
    }

    public boolean setCameraFps(int fps) {
        throw new RuntimeException("Stub!");
    }

    public boolean setDisplayOrientation(Surface surface, int degrees) {
        throw new RuntimeException("Stub!");
    }

    public void setEventCallback(IEventCallback callback) {
        throw new RuntimeException("Stub!");
    }

    public void setPreviewCallback(IPreviewCallback callback) {
        throw new RuntimeException("Stub!");
    }

    public boolean enablePreviewCallback() {
        throw new RuntimeException("Stub!");
    }

    public boolean disablePreviewCallback() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Texture and surface targets each come in add, rm and set forms that return a boolean, which
     * the caller should check.
     */
    public boolean addTexture(SurfaceTexture surfaceTexture) {
        throw new RuntimeException("Stub!");
    }

    public boolean rmTexture(SurfaceTexture surfaceTexture) {
        throw new RuntimeException("Stub!");
    }

    public boolean setTexture(SurfaceTexture surfaceTexture) {
        throw new RuntimeException("Stub!");
    }

    public boolean addPreviewSurface(Surface surface) {
        throw new RuntimeException("Stub!");
    }

    public boolean rmPreviewSurface(Surface surface) {
        throw new RuntimeException("Stub!");
    }

    public boolean setPreviewSurface(Surface surface) {
        throw new RuntimeException("Stub!");
    }

    public boolean setMediaCodec(MediaCodec mc) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Same as setMediaCodec but with an int frame rate for the codec.
     */
    public boolean setMediaCodecFps(MediaCodec mc, int fps) {
        throw new RuntimeException("Stub!");
    }

    public boolean isPreview() {
        throw new RuntimeException("Stub!");
    }

    public boolean startPreview() {
        throw new RuntimeException("Stub!");
    }

    public boolean stopPreview() {
        throw new RuntimeException("Stub!");
    }

    public boolean setAlgMode(int mode) {
        throw new RuntimeException("Stub!");
    }

    public int getLogLevel() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Pairs with getLogLevel on a single int level.
     */
    public void setLogLevel(int level) {
        throw new RuntimeException("Stub!");
    }
}
