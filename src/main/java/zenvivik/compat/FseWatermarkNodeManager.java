/*
 * Gives the FSE platform versions a watermark node manager whose create throws
 * UnsupportedTargetPlatformException for every node type, so no node is ever returned.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class FseWatermarkNodeManager implements IZenviVikWatermarkNodeManager {

    @Override
    public IZenviVikWatermarkNode create(int nodeType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 WatermarkNode 类！");
    }

}
