/*
 * Watermark node factory for builds that have no watermark nodes, so create never returns a node.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = {"RSE_5.0UI","RSE_RUI"})
@Singleton(singleton = true)
public class WatermarkNodeManagerImpl4 implements IZenviVikWatermarkNodeManager {

    @Override
    public IZenviVikWatermarkNode create(int index) throws UnsupportedTargetPlatformException {
        // Every index throws, so callers on these builds must handle
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("RSE 没有 WatermarkNode 类！");
    }
}
