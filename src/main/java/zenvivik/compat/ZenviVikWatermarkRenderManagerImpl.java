/*
 * Creates watermark renderers: WatermarkRender.create(context) builds the platform object, and a
 * non-null result is wrapped in WatermarkRenderWrapper so that callers see only
 * IZenviVikWatermarkRender. When the platform returns null, create returns null too.
 */
package zenvivik.compat;

import android.content.Context;
import android.hardware.watermark.WatermarkRender;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager;

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class ZenviVikWatermarkRenderManagerImpl implements IZenviVikWatermarkRenderManager {

    @Override
    public IZenviVikWatermarkRender create(Context context) {
        WatermarkRender watermarkRender = WatermarkRender.create(context);
        if (watermarkRender == null) {
            return null;
        }
        return new WatermarkRenderWrapper(watermarkRender);
    }
}
