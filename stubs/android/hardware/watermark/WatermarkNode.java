package android.hardware.watermark;

import java.nio.ByteBuffer;

/**
 * Stand-in for the car framework's camera watermark renderer, which android-all lacks; the
 * renderer is native car code and is not rebuilt. Nothing is drawn into any frame: every call
 * reports false (not done), keys are the id given at creation.
 */
public class WatermarkNode {
    private final int key;

    private WatermarkNode(int key) {
        this.key = key;
    }

    public static WatermarkNode create(int id) {
        return new WatermarkNode(id);
    }

    public int getKey() {
        return key;
    }

    public boolean enable() {
        return false;
    }

    public boolean disable() {
        return false;
    }

    public boolean isEnable() {
        return false;
    }

    public void release() {
    }

    public boolean render(byte[] frame, int width, int height, int format, long timestamp) {
        return false;
    }

    public boolean renderDirect(ByteBuffer frame, int width, int height, int format, long timestamp) {
        return false;
    }

    public boolean setFontPath(String glPath, int glFlag, String fontPath, String fontName) {
        return false;
    }

    public boolean setImgArea(int x, int y, int width, int height) {
        return false;
    }

    public boolean setImgPath(int index, String path) {
        return false;
    }

    public boolean setText(String text) {
        return false;
    }

    public boolean setTextArea(int x, int y, int width, int height) {
        return false;
    }
}
