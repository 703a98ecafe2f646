/*
 * Refuses watermark node creation on the platform versions in the annotation. create throws
 * UnsupportedTargetPlatformException for every nodeType and never returns a node, so callers must
 * catch it.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeManagerImpl implements IZenviVikWatermarkNodeManager {
    @Override
    public IZenviVikWatermarkNode create(int nodeType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 WatermarkNode 类！");
    }
}
