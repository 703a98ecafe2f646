/*
 * Fills IZenviVikWatermarkNodeGroupManager on RIES_RUI and RIES_5.0UI, where create throws
 * UnsupportedTargetPlatformException for any id, with a message saying ries has no
 * WatermarkNodeGroup class.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class RiesWatermarkNodeGroupManager implements IZenviVikWatermarkNodeGroupManager {
    @Override
    public IZenviVikWatermarkNodeGroup create(int id) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 WatermarkNodeGroup 类！");
    }
}
