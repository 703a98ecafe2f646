/*
 * Adapts a platform WatermarkNode to IZenviVikWatermarkNode by delegating each interface method
 * unchanged to the wrapped node and returning its result as is. getNode exposes the underlying
 * node for code that needs the platform type. The constructor rejects a null node except when
 * isNotSelfCheckInnerTest returns false, in which case the wrapper holds null and any delegated
 * call throws NullPointerException.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;

import java.nio.ByteBuffer;

/**
 * 水印
 */
@Platform(isDecoupled = true, versions = {"Di5.1_5.0UI"})
public class WatermarkNodeWrapper3 implements IZenviVikWatermarkNode {
    public WatermarkNode node;

    public WatermarkNodeWrapper3(WatermarkNode node) {
        if (node == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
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
        // The wrapper keeps its node reference after release and tracks no released state, so the
        // order of any later calls is left to the caller.
        node.release();
    }

    @Override
    public boolean render(@NonNull byte[] img, int width, int height, int stride, long pts) {
        // Arguments pass through unchecked; this wrapper verifies neither that img is large enough
        // for the given width, height and stride nor anything about pts.
        return node.render(img, width, height, stride, pts);
    }

    @Override
    public boolean renderDirect(@NonNull ByteBuffer img, int width, int height, int stride, long pts) {
        // Same contract as render but takes a ByteBuffer; the wrapper hands over the same buffer
        // object without touching its position or limit.
        return node.renderDirect(img, width, height, stride, pts);
    }

    @Override
    public boolean setFontPath(@NonNull String path, int alpha, @NonNull String name, @NonNull String deviceName) {
        return node.setFontPath(path, alpha, name, deviceName);
    }

    @Override
    public boolean setImgArea(int left, int top, int right, int bottom) {
        return node.setImgArea(left, top, right, bottom);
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
    public boolean setTextArea(int left, int top, int right, int bottom) {
        return node.setTextArea(left, top, right, bottom);
    }
}
