/*
 * Creates watermark node groups on Di5.1_5.0UI by asking the platform's WatermarkNodeGroup.create
 * for the id and wrapping the result in WatermarkNodeGroupWrapper2.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNodeGroup;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class Di51WatermarkNodeGroupManager implements IZenviVikWatermarkNodeGroupManager {
    @Override
    public IZenviVikWatermarkNodeGroup create(int id) {
        WatermarkNodeGroup wng = WatermarkNodeGroup.create(id);
        // A null from the platform is passed on as null rather than wrapped, so callers must check
        // the result.
        if (wng == null) {
            return null;
        }
        return new WatermarkNodeGroupWrapper2(wng);
    }
}
