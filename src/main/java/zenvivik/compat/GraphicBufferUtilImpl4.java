/*
 * Implements IZenviVikGraphicBufferUtil for the Di5.0_5.0UI platform. That platform has no
 * interface for wrapping a hardware buffer into a Bitmap, so wrapHardwareBuffer always throws
 * UnsupportedTargetPlatformException instead of returning a Bitmap.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class GraphicBufferUtilImpl4 implements IZenviVikGraphicBufferUtil {
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer buffer, ColorSpace colorSpace) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.0 不存在此接口！");
    }
}
