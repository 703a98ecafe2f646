/*
 * Adapts one platform WatermarkNode to the IZenviVikWatermarkNode interface. The wrapper holds the
 * node in a single field, and each interface call forwards its arguments to whatever node that
 * field holds at call time.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;

import java.nio.ByteBuffer;

/**
 * The Di5.0 node wrapper that WatermarkRenderWrapper and WatermarkNodeGroupAdapter unwrap: a thin
 * pass-through to WatermarkNode; every method returns the node's result unchanged.
 */
@Platform(versions = {"Di5.0_5.0UI"})
public class WatermarkNode2 implements IZenviVikWatermarkNode {
    // Public and not final, so callers can read or replace the node directly; getNode returns this
    // same reference.
    public WatermarkNode node;
    public WatermarkNode2(WatermarkNode node) {
        // A null node is rejected only while isNotSelfCheckInnerTest() returns true; otherwise it
        // is stored, and any later forwarding call then throws a NullPointerException.
        if(node == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("WatermarkNode is null");
        }
        this.node = node;
    }

    public WatermarkNode getNode() {
        return node;
    }

    @Override
    public boolean disable() {
        return node.disable();
    }

    @Override
    public boolean enable() {
        return node.enable();
    }

    @Override
    public int getKey() {
        return node.getKey();
    }

    @Override
    public boolean isEnable() {
        return node.isEnable();
    }

    @Override
    public void release() {
        // The wrapper keeps no released flag, so calls made after release still go to the same
        // node.
        node.release();
    }

    @Override
    public boolean render(@NonNull byte[] data, int width, int height, int format, long timestamp) {
        // The byte array, dimensions, format and timestamp reach the node unchecked.
        return node.render(data, width, height, format, timestamp);
    }

    @Override
    public boolean renderDirect(@NonNull ByteBuffer buffer, int width, int height, int format, long timestamp) {
        return node.renderDirect(buffer, width, height, format, timestamp);
    }

    @Override
    public boolean setFontPath(@NonNull String fontPath, int size, @NonNull String fontName, @NonNull String color) {
        return node.setFontPath(fontPath, size, fontName, color);
    }

    @Override
    public boolean setImgArea(int x, int y, int width, int height) {
        return node.setImgArea(x, y, width, height);
    }

    @Override
    public boolean setImgPath(int index, @NonNull String path) {
        return node.setImgPath(index, path);
    }

    @Override
    public boolean setText(@NonNull String text) {
        return node.setText(text);
    }

    @Override
    public boolean setTextArea(int x, int y, int width, int height) {
        return node.setTextArea(x, y, width, height);
    }
}
