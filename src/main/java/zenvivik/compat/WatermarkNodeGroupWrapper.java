/*
 * Adapts the platform WatermarkNodeGroup to IZenviVikWatermarkNodeGroup by forwarding each call
 * and returning its result. Methods that take an IZenviVikWatermarkNode need the platform node
 * inside it. They therefore accept only WatermarkNodeWrapper3 instances, unwrap them with getNode,
 * and return false without touching the group for any other implementation.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNodeGroup;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;

import java.nio.ByteBuffer;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
public class WatermarkNodeGroupWrapper implements IZenviVikWatermarkNodeGroup {

    /**
     * The field is public and mutable, so it may be replaced after construction; every call goes
     * to its current value.
     */
    public WatermarkNodeGroup nodeGroup;

    /**
     * A null group is refused only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns
     * true; otherwise it is stored, and every forwarding call then throws NullPointerException.
     */
    public WatermarkNodeGroupWrapper(WatermarkNodeGroup watermarkNodeGroup) {
        if (watermarkNodeGroup == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("watermarkNodeGroup is null");
        }
        this.nodeGroup = watermarkNodeGroup;
    }

    public WatermarkNodeGroup getNodeGroup() {
        return nodeGroup;
    }

    @Override
    public boolean addFont(@NonNull String s, int i, @NonNull String s1, @NonNull String s2) {
        return nodeGroup.addFont(s, i, s1, s2);
    }

    @Override
    public boolean addNode(@NonNull IZenviVikWatermarkNode node) {
        boolean result = false;
        if (node instanceof WatermarkNodeWrapper3) {
            result = nodeGroup.addNode(((WatermarkNodeWrapper3) node).getNode());
        }
        return result;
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

    @Override
    public boolean render(@NonNull byte[] bytes, int i, int i1, int i2, long l) {
        return nodeGroup.render(bytes, i, i1, i2, l);
    }

    /**
     * Differs from render only in taking a ByteBuffer in place of a byte array; the other
     * arguments pass straight through.
     */
    @Override
    public boolean renderForDirect(@NonNull ByteBuffer byteBuffer, int i, int i1, int i2, long l) {
        return nodeGroup.renderForDirect(byteBuffer, i, i1, i2, l);
    }

    @Override
    public boolean rmNode(@NonNull IZenviVikWatermarkNode node) {
        boolean result = false;
        if (node instanceof WatermarkNodeWrapper3) {
            result = nodeGroup.rmNode(((WatermarkNodeWrapper3) node).getNode());
        }
        return result;
    }

    @Override
    public void setHalfSplitWatermark(int i, int i1) {
        nodeGroup.setHalfSplitWatermark(i, i1);
    }

    @Override
    public boolean setNodeFont(@NonNull IZenviVikWatermarkNode node, @NonNull String s, int i, @NonNull String s1, @NonNull String s2) {
        boolean result = false;
        if (node instanceof WatermarkNodeWrapper3) {
            result = nodeGroup.setNodeFont(((WatermarkNodeWrapper3) node).getNode(), s, i, s1, s2);
        }
        return result;
    }

    @Override
    public boolean setPanoFrameNumber(int i) {
        return nodeGroup.setPanoFrameNumber(i);
    }

    @Override
    public boolean setPosition(int i, int i1, int i2, int i3) {
        // Forwards to the group's setPostion, the spelling the platform method carries, with the
        // four arguments in the same order.
        return nodeGroup.setPostion(i, i1, i2, i3);
    }

    @Override
    public void unlock() {
        nodeGroup.unlock();
    }
}
