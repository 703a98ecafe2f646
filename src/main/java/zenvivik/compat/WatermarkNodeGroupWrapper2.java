/*
 * Wraps a platform WatermarkNodeGroup for the version named in its @Platform annotation. Methods
 * that take a node accept only WatermarkNodeWrapper2: they unwrap it with getNode and forward it.
 * Any other node implementation gets false without the group being touched. setPosition forwards
 * to the platform's setPostion.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNodeGroup;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;

import java.nio.ByteBuffer;

/**
 * Adapts WatermarkNodeGroup to IZenviVikWatermarkNodeGroup. Every method forwards to the wrapped
 * group and returns its result.
 */
@Platform(versions = "Di5.1_5.0UI")
public class WatermarkNodeGroupWrapper2 implements IZenviVikWatermarkNodeGroup {

    /**
     * The field is public and non-final, so code outside the wrapper can replace the group it
     * forwards to.
     */
    public WatermarkNodeGroup nodeGroup;

    public WatermarkNodeGroupWrapper2(WatermarkNodeGroup watermarkNodeGroup){
        // A null group is rejected only when isNotSelfCheckInnerTest() is true. Otherwise it is
        // stored, and later forwarding calls will throw NullPointerException.
        if (watermarkNodeGroup == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("watermarkNodeGroup is null");
        }
        this.nodeGroup = watermarkNodeGroup;
    }

    public WatermarkNodeGroup getNodeGroup() {
        return nodeGroup;
    }

    @Override
    public boolean addFont(@NonNull String text, int textSize, @NonNull String typeface, @NonNull String ttfPath) {
        return nodeGroup.addFont(text, textSize, typeface, ttfPath);
    }

    @Override
    public boolean addNode(@NonNull IZenviVikWatermarkNode node) {
        // A node from another implementation returns false here, so false can mean either a
        // rejected type or a refusal by the platform.
        if (node instanceof WatermarkNodeWrapper2) {
            WatermarkNodeWrapper2 nodeWrapper = (WatermarkNodeWrapper2) node;
            return this.nodeGroup.addNode(nodeWrapper.getNode());
        }
        return false;
    }

    @Override
    public boolean disable() {
        return nodeGroup.disable();
    }

    @Override
    public boolean enable() {
        return nodeGroup.enable();
    }

    @Override
    public int getKey() {
        return nodeGroup.getKey();
    }

    @Override
    public boolean isEnable() {
        return nodeGroup.isEnable();
    }

    @Override
    public boolean lock() {
        return this.nodeGroup.lock();
    }

    @Override
    public boolean render(@NonNull byte[] buffer, int w, int h, int displayId, long timeStamp) {
        // The buffer, dimensions, display and timestamp pass through unchanged, so only the
        // platform call decides which sizes it accepts.
        return this.nodeGroup.render(buffer, w, h, displayId, timeStamp);
    }

    @Override
    public boolean renderForDirect(@NonNull ByteBuffer buffer, int w, int h, int displayId, long timeStamp) {
        // Same as render, but takes a ByteBuffer.
        return this.nodeGroup.renderForDirect(buffer, w, h, displayId, timeStamp);
    }

    @Override
    public boolean rmNode(@NonNull IZenviVikWatermarkNode node) {
        if (node instanceof WatermarkNodeWrapper2) {
            WatermarkNodeWrapper2 nodeWrapper = (WatermarkNodeWrapper2) node;
            // As in addNode, only WatermarkNodeWrapper2 instances are removed; any other node
            // returns false.
            return this.nodeGroup.rmNode(nodeWrapper.getNode());
        }

        return false;
    }

    @Override
    public void setHalfSplitWatermark(int x, int y) {
        this.nodeGroup.setHalfSplitWatermark(x, y);
    }

    @Override
    public boolean setNodeFont(@NonNull IZenviVikWatermarkNode node, @NonNull String text, int textSize, @NonNull String typeface, @NonNull String ttfPath) {
        // The same type rule as addNode applies: the text and font arguments reach the platform
        // only for WatermarkNodeWrapper2 nodes.
        if (node instanceof WatermarkNodeWrapper2){
            WatermarkNodeWrapper2 nodeWrapper = (WatermarkNodeWrapper2) node;
            return this.nodeGroup.setNodeFont(nodeWrapper.getNode(), text, textSize, typeface, ttfPath);
        }
        return false;
    }

    @Override
    public boolean setPanoFrameNumber(int frameNumber) {
        return this.nodeGroup.setPanoFrameNumber(frameNumber);
    }

    @Override
    public boolean setPosition(int x, int y, int width, int height) {
        // The platform method is spelled setPostion, which differs from the name on this side.
        return this.nodeGroup.setPostion(x, y, width, height);
    }

    @Override
    public void unlock() {
        this.nodeGroup.unlock();
    }
}
