/*
 * Creates Di3.0 watermark node groups through the platform's static WatermarkNodeGroup.create and
 * wraps each one in a WatermarkNodeGroupAdapter.
 */
package zenvivik.compat;

import android.hardware.watermark.WatermarkNodeGroup;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroup;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkNodeGroupManager;

/**
 * Di3.0 implementation of IZenviVikWatermarkNodeGroupManager, built like WatermarkNodeGroupManager.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class WatermarkNodeGroupManagerAdapter implements IZenviVikWatermarkNodeGroupManager {
    public WatermarkNodeGroupManagerAdapter() {
    }

    @Override
    public IZenviVikWatermarkNodeGroup create(int i) {
        WatermarkNodeGroup group = WatermarkNodeGroup.create(i);
        // A null group from the platform is returned as null rather than wrapped, so callers must
        // check the result before using it.
        return group == null ? null : new WatermarkNodeGroupAdapter(group);
    }
}
