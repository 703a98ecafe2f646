package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

/**
 * Platform: ZenviVik 3.0
 *
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class GraphicBufferUtilImpl3 implements IZenviVikGraphicBufferUtil {

    /**
     * 由 {@link IZenviVikGraphicBuffer} 创建 {@link android.graphics.Bitmap}
     *
     * @param buffer 创建 Bitmap 的 {@link IZenviVikGraphicBuffer} 对象
     * @param colorSpace {@link android.graphics.ColorSpace}
     * @return {@link android.graphics.Bitmap} 对象
     */
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer buffer, ColorSpace colorSpace)
            throws UnsupportedTargetPlatformException {
        // Only GraphicBufferWrapper8 buffers are accepted. Any other IZenviVikGraphicBuffer fails
        // the cast with ClassCastException, and a null buffer throws NullPointerException.
        return Bitmap.wrapHardwareBuffer(HardwareBuffer.createFromGraphicBuffer(((GraphicBufferWrapper8) buffer).getGraphicBuffer()), colorSpace);
    }

}
