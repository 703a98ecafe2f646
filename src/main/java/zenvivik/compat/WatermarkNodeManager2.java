/*
 * Creates framework WatermarkNode instances by type and wraps each one in WatermarkNodeWrapper3 to
 * serve the IZenviVikWatermarkNodeManager interface. The class keeps no state.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(isDecoupled = true, versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeManager2 implements IZenviVikWatermarkNodeManager {


    @Override
    public IZenviVikWatermarkNode create(int nodeType) {
        WatermarkNode watermarkNode = WatermarkNode.create(nodeType);
        // When the framework returns null for a nodeType, null is passed back to the caller
        // instead of a wrapper around nothing.
        if (watermarkNode != null) {
            return new WatermarkNodeWrapper3(watermarkNode);
        }
        return null;
    }
}
