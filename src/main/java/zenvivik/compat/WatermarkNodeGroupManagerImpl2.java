/*
 * Refuses watermark node-group creation on FSE and Di5.1: create throws
 * UnsupportedTargetPlatformException for every id.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

/**
 * FSE/Di5.1 implementation of IZenviVikWatermarkNodeGroupManager, built like RiesWatermarkNodeGroupManager.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI", "Di5.1_5.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeGroupManagerImpl2 implements IZenviVikWatermarkNodeGroupManager {
    @Override
    public IZenviVikWatermarkNodeGroup create(int id) throws UnsupportedTargetPlatformException {
        // No group is ever returned, so callers on these platforms must catch the exception rather
        // than test for null.
        throw new UnsupportedTargetPlatformException("ries 没有 WatermarkNodeGroup 类！");
    }
}
