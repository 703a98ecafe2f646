/*
 * Refuses watermark node-group creation on RSE, DiR and Di4.0: create throws
 * UnsupportedTargetPlatformException for every id.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

/**
 * RSE/DiR/Di4.0 implementation of IZenviVikWatermarkNodeGroupManager, built like RiesWatermarkNodeGroupManager.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI", "DiR_RUI", "Di4.0_3.5UI"})
@Singleton(singleton = true)
public class WatermarkNodeGroupManagerImpl implements IZenviVikWatermarkNodeGroupManager {
    @Override
    public IZenviVikWatermarkNodeGroup create(int id) throws UnsupportedTargetPlatformException {
        // No group is ever returned, so callers on these platforms must catch the exception rather
        // than test for null.
        throw new UnsupportedTargetPlatformException("ries 没有 WatermarkNodeGroup 类！");
    }
}
