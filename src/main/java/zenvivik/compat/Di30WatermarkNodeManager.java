/*
 * Fills IZenviVikWatermarkNodeManager on the Di3.0 platforms named in @Platform, where create
 * throws UnsupportedTargetPlatformException for any id, with a message saying Di3.0 has no
 * WatermarkNode class.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class Di30WatermarkNodeManager implements IZenviVikWatermarkNodeManager {
    @Override
    public IZenviVikWatermarkNode create(int nodeId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 WatermarkNode 类！");
    }
}
