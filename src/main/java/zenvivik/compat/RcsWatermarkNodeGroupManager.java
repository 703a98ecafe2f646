/*
 * Watermark node group manager for the RCS_RUI platform, where no node group can be created.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class RcsWatermarkNodeGroupManager implements IZenviVikWatermarkNodeGroupManager {
    @Override
    public IZenviVikWatermarkNodeGroup create(int i) throws UnsupportedTargetPlatformException {
        // Every create call fails, so callers on this platform must handle
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("rcs 没有 WatermarkNodeGroup 类！");
    }
}
