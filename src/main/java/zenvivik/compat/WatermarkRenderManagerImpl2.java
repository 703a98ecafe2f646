/*
 * Creates watermark renderers for the three FSE platform versions through the platform's static
 * WatermarkRender.create and wraps each in a WatermarkRenderWrapper.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.watermark.WatermarkRender;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager;

/**
 * FSE implementation of IZenviVikWatermarkRenderManager, built like ZenviVikWatermarkRenderManagerImpl.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class WatermarkRenderManagerImpl2 implements IZenviVikWatermarkRenderManager {
    @Override
    public IZenviVikWatermarkRender create(Context context) {
        WatermarkRender watermarkRender = WatermarkRender.create(context);

        // A null renderer from the platform yields null instead of a wrapper, so callers must
        // check the result before use.
        if (watermarkRender == null) {
            return null;
        }
        return new WatermarkRenderWrapper(watermarkRender);
    }
}
