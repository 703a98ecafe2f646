/*
 * For RCS_RUI, turns a graphic buffer into a hardware-backed Bitmap: the buffer is cast to
 * GraphicBufferWrapper2, its underlying buffer goes through
 * HardwareBuffer.createFromGraphicBuffer, and Bitmap.wrapHardwareBuffer builds the bitmap in the
 * given color space.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class GraphicBufferUtilImpl implements IZenviVikGraphicBufferUtil {

    // Any other IZenviVikGraphicBuffer implementation makes the cast throw ClassCastException.
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer gh, ColorSpace ca) throws UnsupportedTargetPlatformException {
        return Bitmap.wrapHardwareBuffer(HardwareBuffer.createFromGraphicBuffer(((GraphicBufferWrapper2)gh).getBuffer()),ca);
    }
}
