/*
 * Wraps one platform WatermarkNodeGroup behind the IZenviVikWatermarkNodeGroup interface on the
 * Di5.0 platform. Group-level calls such as enable, lock, render and setPosition forward straight
 * to the wrapped group. Node-level calls first unwrap their argument to its platform node. Only
 * WatermarkNode2 instances can be unwrapped; any other node, or null, makes addNode, rmNode and
 * setNodeFont return false without reaching the group.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNodeGroup;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;

import java.nio.ByteBuffer;

@Platform(versions = "Di5.0_5.0UI")
public class WatermarkNodeGroupAdapter implements IZenviVikWatermarkNodeGroup {

    /**
     * Held from construction onward and shared by every forwarding method. getNodeGroup exposes it
     * to code that needs the raw platform object.
     */
    public WatermarkNodeGroup nodeGroup;

    public WatermarkNodeGroupAdapter(WatermarkNodeGroup watermarkNodeGroup) {
        // A null group is rejected only when isNotSelfCheckInnerTest() returns true; otherwise the
        // constructor stores null.
        if (watermarkNodeGroup == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("watermarkNodeGroup is null");
        }
        this.nodeGroup = watermarkNodeGroup;
    }

    public WatermarkNodeGroup getNodeGroup() {
        return nodeGroup;
    }

    @Override
    public boolean addFont(@NonNull String glPath, int glFlag, @NonNull String fontPath, @NonNull String fontName) {
        return nodeGroup.addFont(glPath, glFlag, fontPath, fontName);
    }

    @Override
    public boolean addNode(@NonNull IZenviVikWatermarkNode node) {
        // Null is tested despite @NonNull because that annotation is not enforced at run time.
        if (node == null) {
            return false;
        }
        if (node instanceof WatermarkNode2) {
            WatermarkNode2 watermarkNode = ((WatermarkNode2) node);
            return nodeGroup.addNode(watermarkNode.getNode());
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
        return nodeGroup.lock();
    }

    /**
     * The arguments are passed through in order under the names the interface gives them. Only the
     * group interprets the byte array and the int values.
     */
    @Override
    public boolean render(@NonNull byte[] glPath, int glFlag, int fontPath, int fontName, long timestamp) {
        return nodeGroup.render(glPath, glFlag, fontPath, fontName, timestamp);
    }

    @Override
    public boolean renderForDirect(@NonNull ByteBuffer glPath, int glFlag, int fontPath, int fontName, long timestamp) {
        return nodeGroup.renderForDirect(glPath, glFlag, fontPath, fontName, timestamp);
    }

    @Override
    public boolean rmNode(@NonNull IZenviVikWatermarkNode node) {
        if (node == null) {
            return false;
        }
        if (node instanceof WatermarkNode2) {
            WatermarkNode2 watermarkNode = ((WatermarkNode2) node);
            return nodeGroup.rmNode(watermarkNode.getNode());
        }
        return false;
    }

    @Override
    public void setHalfSplitWatermark(int w, int i) {
        nodeGroup.setHalfSplitWatermark(w, i);
    }

    @Override
    public boolean setNodeFont(@NonNull IZenviVikWatermarkNode node, @NonNull String glPath, int glFlag, @NonNull String fontPath, @NonNull String fontName) {
        if (node == null) {
            return false;
        }
        if (node instanceof WatermarkNode2) {
            WatermarkNode2 watermarkNode = ((WatermarkNode2) node);
            return nodeGroup.setNodeFont(watermarkNode.getNode(), glPath, glFlag, fontPath, fontName);
        }
        return false;
    }

    @Override
    public boolean setPanoFrameNumber(int fPanoFrameNumber) {
        return nodeGroup.setPanoFrameNumber(fPanoFrameNumber);
    }

    @Override
    public boolean setPosition(int x, int y, int xRange, int yRange) {
        // The platform method is spelled setPostion, so the call must keep that name.
        return nodeGroup.setPostion(x, y, xRange, yRange);
    }

    @Override
    public void unlock() {
        nodeGroup.unlock();
    }
}
