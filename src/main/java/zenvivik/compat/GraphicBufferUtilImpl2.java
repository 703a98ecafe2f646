/*
 * Wraps a platform graphic buffer as a hardware Bitmap by going through HardwareBuffer.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

/**
 * Di4.0 implementation of IZenviVikGraphicBufferUtil, built like GraphicBufferUtilImpl3.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class GraphicBufferUtilImpl2 implements IZenviVikGraphicBufferUtil {
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer buffer, ColorSpace colorSpace)
            throws UnsupportedTargetPlatformException {
        // The buffer is cast to GraphicBufferWrapper8, so any other IZenviVikGraphicBuffer
        // implementation throws ClassCastException; its GraphicBuffer becomes a HardwareBuffer,
        // which Bitmap wraps with the given colour space.
        return Bitmap.wrapHardwareBuffer(HardwareBuffer.createFromGraphicBuffer(((GraphicBufferWrapper8) buffer).getGraphicBuffer()), colorSpace);
    }
}
