/*
 * Serves as the watermark node manager on RCS_RUI, where no WatermarkNode class exists. create
 * throws UnsupportedTargetPlatformException for every argument and never returns a node.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class UnsupportedWatermarkNodeManager implements IZenviVikWatermarkNodeManager {
    @Override
    public IZenviVikWatermarkNode create(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 WatermarkNode 类！");
    }
}
