/*
 * Lets callers drive a platform WatermarkNode through IZenviVikWatermarkNode. Enabling, text and
 * image areas, font and image paths, and rendering are passed through unchanged, and their boolean
 * results are returned as they are. getNode exposes the wrapped platform object to code that needs
 * the platform type. The constructor's null check applies only while isNotSelfCheckInnerTest
 * returns true; otherwise a null node is accepted.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;

import java.nio.ByteBuffer;

/**
 * Adapts the platform WatermarkNode to IZenviVikWatermarkNode. Every method forwards to node, so
 * node must be non-null when any of them runs.
 */
@Platform(versions = "DiR_RUI")
public class WatermarkNodeWrapper implements IZenviVikWatermarkNode {
    public WatermarkNode node;

    public WatermarkNodeWrapper(WatermarkNode node) {
        if (null == node && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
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
        // The node stays referenced here after release; what later calls do is decided by
        // WatermarkNode.
        node.release();
    }

    @Override
    public boolean render(@NonNull byte[] bytes, int i, int i1, int i2, long l) {
        // The byte array and the four numeric arguments reach WatermarkNode.render unchecked, so
        // their meaning and valid ranges are whatever that method defines.
        return node.render(bytes, i, i1, i2, l);
    }

    @Override
    public boolean renderDirect(@NonNull ByteBuffer byteBuffer, int i, int i1, int i2, long l) {
        // Same as render, but the frame data is a ByteBuffer passed on as given.
        return node.renderDirect(byteBuffer, i, i1, i2, l);
    }

    @Override
    public boolean setFontPath(@NonNull String s, int i, @NonNull String s1, @NonNull String s2) {
        return node.setFontPath(s, i, s1, s2);
    }

    @Override
    public boolean setImgArea(int i, int i1, int i2, int i3) {
        return node.setImgArea(i, i1, i2, i3);
    }

    @Override
    public boolean setImgPath(int i, @NonNull String s) {
        return node.setImgPath(i, s);
    }

    @Override
    public boolean setText(@NonNull String s) {
        return node.setText(s);
    }

    @Override
    public boolean setTextArea(int i, int i1, int i2, int i3) {
        return node.setTextArea(i, i1, i2, i3);
    }
}
