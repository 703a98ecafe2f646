/*
 * Creates watermark renderers for RSE, DiR and Di4.0 through the platform's static
 * WatermarkRender.create and wraps each in a WatermarkRenderWrapper.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.watermark.WatermarkRender;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager;

/**
 * RSE/DiR/Di4.0 implementation of IZenviVikWatermarkRenderManager, built like ZenviVikWatermarkRenderManagerImpl.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI", "DiR_RUI", "Di4.0_3.5UI"})
@Singleton(singleton = true)
public class WatermarkRenderManagerImpl implements IZenviVikWatermarkRenderManager {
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
