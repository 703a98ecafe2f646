/*
 * For Di5.1_5.0UI, creates a platform WatermarkNode by id and wraps it in WatermarkNodeWrapper2.
 * When the platform returns null, create also returns null, so callers must check the result.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNode;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNode;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeManager;

@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeManager implements IZenviVikWatermarkNodeManager {
    @Override
    public IZenviVikWatermarkNode create(int id) {
        WatermarkNode wm = WatermarkNode.create(id);
        if (wm != null) {
            return new WatermarkNodeWrapper2(wm);
        }
        return null;
    }
}
