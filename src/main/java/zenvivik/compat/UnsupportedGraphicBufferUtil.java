/*
 * Stub for a platform with no hardware buffer wrapping. wrapHardwareBuffer ignores both arguments
 * and always throws UnsupportedTargetPlatformException, so callers must handle that exception and
 * never receive a Bitmap.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class UnsupportedGraphicBufferUtil implements IZenviVikGraphicBufferUtil {
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer idiLinkGraphicBuffer, ColorSpace colorSpace) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di5.1 不存在此接口！");
    }
}
