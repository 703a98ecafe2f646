/*
 * Marks watermark rendering as unavailable on the Di3.0 versions in @Platform: create always
 * throws UnsupportedTargetPlatformException, so callers get that exception instead of a renderer.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager;

@Platform(versions = {
        "Di3.0_3.5UI",
        "Di3.0_3.0UI"
})
@Singleton(singleton = true)
public class WatermarkRenderManagerImpl4 implements IZenviVikWatermarkRenderManager {
    @Override
    public IZenviVikWatermarkRender create(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 WatermarkRender 类！");
    }
}
