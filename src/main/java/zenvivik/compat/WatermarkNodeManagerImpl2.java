/*
 * Creates watermark nodes for the Di5.0_5.0UI platform by calling WatermarkNode.create(id) and
 * wrapping the result in WatermarkNode2. When the platform returns null, null is returned instead
 * of a wrapper.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeManagerImpl2 implements IZenviVikWatermarkNodeManager {
    @Override
    public IZenviVikWatermarkNode create(int id) {
        WatermarkNode node = WatermarkNode.create(id);
        if (node == null) {
            return null;
        }
        return new WatermarkNode2(node);
    }
}
