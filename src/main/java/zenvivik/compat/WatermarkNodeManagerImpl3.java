package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"})
public class WatermarkNodeManagerImpl3 implements IZenviVikWatermarkNodeManager {
    @Override
    public IZenviVikWatermarkNode create(int type) {
        // A null node from create is returned as null; any other node is wrapped for the ZenviVik
        // interface.
        WatermarkNode watermarkNode = WatermarkNode.create(type);
        if (watermarkNode == null){
            return null;
        }
        return new WatermarkNodeWrapper(watermarkNode);
    }
}
