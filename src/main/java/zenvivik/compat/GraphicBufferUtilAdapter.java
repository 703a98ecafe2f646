/*
 * For the listed platform versions, wrapHardwareBuffer always throws
 * UnsupportedTargetPlatformException whatever its arguments, so callers on these versions must
 * handle that exception instead of receiving a Bitmap.
 */
package zenvivik.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.graphics.IZenviVikGraphicBufferUtil;

@Platform(versions = {"FSE_RUI", "FSE5.1_5.0UI", "FSE_5.0UI"})
@Singleton(singleton = true)
public class GraphicBufferUtilAdapter implements IZenviVikGraphicBufferUtil {
    @Override
    public Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer buffer, ColorSpace space) throws UnsupportedTargetPlatformException {
            throw new UnsupportedTargetPlatformException("FSE 不存在此接口！");
    }
}
