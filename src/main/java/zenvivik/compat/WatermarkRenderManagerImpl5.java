/*
 * Watermark render manager for the RCS_RUI platform that never produces a renderer: create always
 * throws UnsupportedTargetPlatformException and leaves the Context unused.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRenderManager;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class WatermarkRenderManagerImpl5 implements IZenviVikWatermarkRenderManager {
    @Override
    public IZenviVikWatermarkRender create(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 WatermarkRender 类！");
    }
}
