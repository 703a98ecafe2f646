/*
 * Supplies the graphic buffer utility on the RIES platforms, where turning a hardware buffer into
 * a Bitmap is not available.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

@Platform(
        versions = {"RIES_5.0UI", "RIES_RUI"}
)
@Singleton(
        singleton = true
)
public class RiesGraphicBufferUtil implements IZenviVikGraphicBufferUtil {

    // Throws UnsupportedTargetPlatformException on every call without reading buffer or
    // colorSpace, so callers on these platforms must handle it.
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer buffer, ColorSpace colorSpace) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RIES 不存在此接口！");
    }

}
