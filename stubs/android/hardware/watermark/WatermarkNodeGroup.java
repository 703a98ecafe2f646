package android.hardware.watermark;

import java.nio.ByteBuffer;

/**
 * Stand-in for the car framework's camera watermark renderer, which android-all lacks; the
 * renderer is native car code and is not rebuilt. Nothing is drawn into any frame: every call
 * reports false (not done), keys are the id given at creation.
 */
public class WatermarkNodeGroup {
    private final int key;

    private WatermarkNodeGroup(int key) {
        this.key = key;
    }

    public static WatermarkNodeGroup create(int id) {
        return new WatermarkNodeGroup(id);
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

    public boolean addNode(WatermarkNode node) {
        return false;
    }

    public boolean rmNode(WatermarkNode node) {
        return false;
    }

    public void setHalfSplitWatermark(int width, int index) {
    }

    public boolean setPanoFrameNumber(int frameNumber) {
        return false;
    }

    public boolean setPostion(int x, int y, int xRange, int yRange) {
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
