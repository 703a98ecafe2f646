/*
 * Creates watermark node groups on the listed platform version by calling
 * WatermarkNodeGroup.create and wrapping the result in a WatermarkNodeGroupAdapter.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNodeGroup;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeGroupManager implements IZenviVikWatermarkNodeGroupManager {
    public WatermarkNodeGroupManager() {
    }

    @Override
    public IZenviVikWatermarkNodeGroup create(int i) {
        WatermarkNodeGroup group = WatermarkNodeGroup.create(i);
        // A null from the platform comes back as null instead of an adapter, so callers must check
        // for it.
        return group == null ? null : new WatermarkNodeGroupAdapter(group);
    }
}
