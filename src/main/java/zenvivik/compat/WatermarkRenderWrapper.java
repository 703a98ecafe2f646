/*
 * Adapts the platform WatermarkRender to IZenviVikWatermarkRender, so callers can add fonts,
 * manage nodes and node groups, lock and unlock the renderer, and render frames from byte arrays
 * or ByteBuffers. Plain calls go straight to render. Methods that take wrapped objects unwrap them
 * first: nodes must be WatermarkNode2 and groups WatermarkNodeGroupAdapter. Any other
 * implementation, or null, yields false without reaching the renderer. The constructor's null
 * check applies only while isNotSelfCheckInnerTest returns true.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkRender;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

import java.nio.ByteBuffer;

/**
 * Adapts the platform WatermarkRender to IZenviVikWatermarkRender. Every method forwards to render,
 * so render must not be null when any of them runs.
 */
@Platform(versions = "Di5.0_5.0UI")
public class WatermarkRenderWrapper implements IZenviVikWatermarkRender {
    public WatermarkRender render;

    public WatermarkRenderWrapper(WatermarkRender render) {
        if (null == render && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("watermarkRender is null");
        }
        this.render = render;
    }

    public WatermarkRender getRender() {
        return render;
    }

    @Override
    public boolean addFont(@NonNull String s, int i, @NonNull String s1, @NonNull String s2) {
        return render.addFont(s, i, s1, s2);
    }

    @Override
    public boolean addNode(@NonNull IZenviVikWatermarkNode node) {
        // @NonNull does not stop null at run time, so an explicit check returns false instead.
        if (node == null) {
            return false;
        }

        // Only WatermarkNode2 instances are unwrapped. Any other IZenviVikWatermarkNode
        // implementation returns false without reaching render.
        if (node instanceof WatermarkNode2) {
            WatermarkNode2 node2 = (WatermarkNode2) node;
            return render.addNode(node2.getNode());
        }
        return false;
    }

    @Override
    public boolean addNodeGroup(@NonNull IZenviVikWatermarkNodeGroup nodeGroup) {
        if (nodeGroup == null) {
            return false;
        }

        // Only WatermarkNodeGroupAdapter can be unwrapped to the platform group; other group
        // implementations return false.
        if (nodeGroup instanceof WatermarkNodeGroupAdapter) {
            WatermarkNodeGroupAdapter adapter = (WatermarkNodeGroupAdapter) nodeGroup;
            return render.addNodeGroup(adapter.getNodeGroup());
        }
        return false;
    }

    @Override
    public boolean lock() {
        // lock and unlock are plain pass-throughs. This wrapper does not track the lock state, so
        // pairing the calls is left to the caller.
        return render.lock();
    }

    @Override
    public boolean render(@NonNull byte[] bytes, int i, int i1, int i2, long l) {
        // The bytes and the numeric arguments are handed over unchanged, so their meaning follows
        // WatermarkRender.render.
        return render.render(bytes, i, i1, i2, l);
    }

    @Override
    public boolean renderForDirect(@NonNull ByteBuffer byteBuffer, int i, int i1, int i2, long l) {
        return render.renderForDirect(byteBuffer, i, i1, i2, l);
    }

    @Override
    public boolean rmNode(@NonNull IZenviVikWatermarkNode node) {
        if (node == null) {
            return false;
        }

        // Removal uses the same unwrapping rule as addNode; a node that is not a WatermarkNode2 is
        // refused with false.
        if (node instanceof WatermarkNode2) {
            WatermarkNode2 node2 = (WatermarkNode2) node;
            return render.rmNode(node2.getNode());
        }
        return false;
    }

    @Override
    public boolean rmNodeGroup(@NonNull IZenviVikWatermarkNodeGroup nodeGroup) {
        if (nodeGroup == null) {
            return false;
        }
        // Groups follow the same rule as addNodeGroup: only a WatermarkNodeGroupAdapter reaches
        // the renderer.
        if (nodeGroup instanceof WatermarkNodeGroupAdapter) {
            WatermarkNodeGroupAdapter adapter = (WatermarkNodeGroupAdapter) nodeGroup;
            return render.rmNodeGroup(adapter.getNodeGroup());
        }
        return false;
    }

    @Override
    public boolean setNodeFont(@NonNull IZenviVikWatermarkNode watermarkNode, @NonNull String name, int fontId,
                               @NonNull String fontPath, @NonNull String fontKey) {
        if (watermarkNode == null) {
            return false;
        }

        // The font is set on the unwrapped platform node; name, fontId, fontPath and fontKey pass
        // through as given.
        if (watermarkNode instanceof WatermarkNode2) {
            WatermarkNode2 node2 = (WatermarkNode2) watermarkNode;
            return render.setNodeFont(node2.getNode(), name, fontId, fontPath, fontKey);
        }
        return false;
    }

    @Override
    public void unlock() {
        // No result is returned, so a failed unlock cannot be seen through this method.
        render.unlock();
    }
}
