package android.hardware.watermark;

import android.content.Context;
import java.nio.ByteBuffer;

/**
 * Stand-in for the car framework's camera watermark renderer, which android-all lacks; the
 * renderer is native car code and is not rebuilt. Nothing is drawn into any frame: every call
 * reports false (not done), as no render engine runs.
 */
public class WatermarkRender {
    private WatermarkRender() {
    }

    public static WatermarkRender create(Context context) {
        return new WatermarkRender();
    }

    public boolean addNode(WatermarkNode node) {
        return false;
    }

    public boolean rmNode(WatermarkNode node) {
        return false;
    }

    public boolean addNodeGroup(WatermarkNodeGroup group) {
        return false;
    }

    public boolean rmNodeGroup(WatermarkNodeGroup group) {
        return false;
    }

    public boolean addFont(String glPath, int glFlag, String fontPath, String fontName) {
        return false;
    }

    public boolean lock() {
        return false;
    }

    public void unlock() {
    }

    public boolean render(byte[] frame, int width, int height, int format, long timestamp) {
        return false;
    }

    public boolean renderForDirect(ByteBuffer frame, int width, int height, int format, long timestamp) {
        return false;
    }

    public boolean setNodeFont(WatermarkNode node, String glPath, int glFlag, String fontPath, String fontName) {
        return false;
    }
}
