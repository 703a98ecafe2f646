/*
 * For Di4.0_3.5UI no watermark node can be created: create always throws
 * UnsupportedTargetPlatformException, whatever width is passed.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class WatermarkNodeManagerAdapter implements IZenviVikWatermarkNodeManager {

    @Override
    public IZenviVikWatermarkNode create(int width) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 WatermarkNode 类！");
    }

}
