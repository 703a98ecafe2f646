/*
 * Marks the DiR platform as lacking hardware-buffer wrapping. The singleton's only method throws
 * UnsupportedTargetPlatformException instead of returning a Bitmap, so callers need another path.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class GraphicBufferUtilStub implements IZenviVikGraphicBufferUtil {
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer buffer, ColorSpace colorSpace) throws UnsupportedTargetPlatformException {
        // Neither buffer nor colorSpace is read.
        throw new UnsupportedTargetPlatformException("DiR 不存在此接口！");
    }
}
