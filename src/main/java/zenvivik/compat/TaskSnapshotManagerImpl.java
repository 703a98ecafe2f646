package zenvivik.compat;

import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.GraphicBuffer;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.os.SystemClock;
import android.window.TaskSnapshot;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShotManager;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class TaskSnapshotManagerImpl implements IZenviVikTaskSnapShotManager {

    // On these platforms this overload always throws, whatever the arguments; callers must use the
    // overload taking an IZenviVikGraphicBuffer.
    @Override
    public IZenviVikTaskSnapShot create(long id, ComponentName topActivity,
                                      HardwareBuffer snapshot, ColorSpace colorSpace,
                                      int orientation, int rotation, Point taskSize,
                                      Rect contentInsets,
                                      Rect letterboxInsets, boolean isLowResolution,
                                      boolean isRealSnapshot, int windowingMode, int systemUiVisibility,
                                      boolean isTranslucent, boolean hasImeSurface, boolean membershipCaptureAll) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("IZenviVikTaskSnapShot create在Di3.0平台不支持，请更改为其他create方法!");
    }

    @Override
    public IZenviVikTaskSnapShot create(ComponentName topActivity, IZenviVikGraphicBuffer storage, ColorSpace colorSpace,
                                      int orientation, Rect contentInsets, boolean reducedResolution, float scale,
                                      boolean isRealSnapshot, int windowingMode, int systemUiVisibility, boolean isTranslucent)
            throws UnsupportedTargetPlatformException {
        // Throws ClassCastException for any IZenviVikGraphicBuffer that is not a
        // GraphicBufferWrapper8.
        GraphicBuffer graphicBuffer = ((GraphicBufferWrapper8) storage).getGraphicBuffer();
        // The arguments are passed in the order the framework's TaskSnapshot constructor takes
        // them. That constructor has no scale; it also takes an id, the capture time, a rotation, the
        // task size and letterbox insets, given here as 0, now, 0, the buffer's size and none.
        TaskSnapshot taskSnapshot = new TaskSnapshot(0, SystemClock.elapsedRealtimeNanos(), topActivity,
                HardwareBuffer.createFromGraphicBuffer(graphicBuffer), colorSpace, orientation, 0,
                new Point(graphicBuffer.getWidth(), graphicBuffer.getHeight()), contentInsets, new Rect(),
                reducedResolution, isRealSnapshot, windowingMode, systemUiVisibility, isTranslucent, false);
        return new ActivityTaskSnapshot(taskSnapshot);
    }
}
