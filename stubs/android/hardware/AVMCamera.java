/*
 * The constructor is private and nothing in this class calls it, so a caller of open only ever
 * holds null. The instance methods set no state: each boolean request answers false, each numeric
 * getter answers 0, and a callback that is set is dropped.
 */
package android.hardware;

import android.graphics.SurfaceTexture;
import android.hardware.watermark.WatermarkRender;
import android.media.MediaCodec;
import android.view.Surface;

/**
 * Stand-in for the car's around-view (AVM) camera, which android-all lacks. No AVM camera is
 * attached, so every open form returns null, as the framework does for a camera that is absent;
 * the instance members exist for the callers' types only.
 */
public class AVMCamera {

    public interface IEventCallback {
        void onEvent(AVMCamera camera, int eventType, int arg1, int arg2);
    }

    public interface IPreviewCallback {
        void onPreview(AVMCamera camera, byte[] data, int arg1, int arg2, int arg3, int arg4, int arg5, long timestamp);
    }

    private AVMCamera() {
    }

    public static AVMCamera open(int cameraId) {
        return null;
    }

    public static AVMCamera open(int cameraId, int mode) {
        return null;
    }

    public static AVMCamera open(int cameraId, WatermarkRender render) {
        return null;
    }

    public static AVMCamera open(int cameraId, WatermarkRender render, int mode) {
        return null;
    }

    public void close() {
    }

    public void setEventCallback(IEventCallback callback) {
    }

    public void setPreviewCallback(IPreviewCallback callback) {
    }

    public int getCameraId() {
        return 0;
    }

    public int getLogLevel() {
        return 0;
    }

    public void setLogLevel(int level) {
    }

    public int getPreviewWidth() {
        return 0;
    }

    public int getPreviewHeight() {
        return 0;
    }

    public boolean isOpen() {
        return false;
    }

    public boolean isPreview() {
        return false;
    }

    public boolean setAlgMode(int mode) {
        return false;
    }

    public boolean setCameraFps(int fps) {
        return false;
    }

    public boolean setDisplayOrientation(Surface surface, int orientation) {
        return false;
    }

    public boolean setMediaCodec(MediaCodec codec, int channel) {
        return false;
    }

    public boolean setMediaCodec(MediaCodec codec, int channel, int x, int y, int width, int height) {
        return false;
    }

    public boolean setMediaCodecFps(MediaCodec codec, int fps) {
        return false;
    }

    public boolean setPreviewSize(int width, int height) {
        return false;
    }

    public boolean setPreviewSurface(Surface surface, int channel) {
        return false;
    }

    public boolean setPreviewSurface(Surface surface, int channel, int x, int y, int width, int height) {
        return false;
    }

    public boolean addPreviewSurface(Surface surface, int channel) {
        return false;
    }

    public boolean rmPreviewSurface(Surface surface, int channel) {
        return false;
    }

    public boolean setTexture(SurfaceTexture texture, int channel) {
        return false;
    }

    public boolean setTexture(SurfaceTexture texture, int channel, int x, int y, int width, int height) {
        return false;
    }

    public boolean addTexture(SurfaceTexture texture, int channel) {
        return false;
    }

    public boolean rmTexture(SurfaceTexture texture, int channel) {
        return false;
    }

    public boolean startPreview() {
        return false;
    }

    public boolean stopPreview() {
        return false;
    }

    public boolean enablePreviewCallback(int channel) {
        return false;
    }

    public boolean enablePreviewCallback(int channel, int x, int y, int width, int height) {
        return false;
    }

    public boolean disablePreviewCallback(int channel) {
        return false;
    }

    public boolean disablePreviewCallback(int channel, int x, int y, int width, int height) {
        return false;
    }
}
