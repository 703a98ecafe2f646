/*
 * Builds IZenviVikTaskSnapShot objects for the DiR_RUI platform. Only the overload taking a
 * HardwareBuffer works: it constructs an android.window.TaskSnapshot and wraps it in a
 * TaskSnapshotWrapper2. The IZenviVikGraphicBuffer overload throws
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.window.TaskSnapshot;
import android.os.SystemClock;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShotManager;

@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"})
public class ZenviVikTaskSnapShotManager implements IZenviVikTaskSnapShotManager {
    @Override
    public IZenviVikTaskSnapShot create(ComponentName componentName, IZenviVikGraphicBuffer graphicBuffer, ColorSpace colorSpace, int orientation, Rect rect, boolean isRealSnapshot, float scaleFraction, boolean isTranslucent, int windowingMode, int uiVisibility, boolean wasKeptInMemory) throws UnsupportedTargetPlatformException {
        // Thrown before any argument is used, so callers on this platform need the HardwareBuffer
        // overload.
        throw new UnsupportedTargetPlatformException("IZenviVikTaskSnapShot create在DiR平台不支持，请更改为其他create方法!");
    }

    @Override
    public IZenviVikTaskSnapShot create(long id, ComponentName topActivity, HardwareBuffer snapshot, ColorSpace colorSpace, int orientation, int rotation, Point taskSize, Rect contentInsets, Rect letterboxInsets, boolean isLowResolution, boolean isRealSnapshot, int windowingMode, int appearance, boolean isTranslucent, boolean hasImeSurface, boolean ignored) {
        // SystemClock.elapsedRealtimeNanos() is read at call time and placed second, after the id.
        // The arguments from topActivity through hasImeSurface follow in the order received, and
        // each call yields a new snapshot object.
        TaskSnapshot taskSnapshot =
                new TaskSnapshot(id, SystemClock.elapsedRealtimeNanos(), topActivity, snapshot, colorSpace, orientation, rotation, taskSize, contentInsets, letterboxInsets, isLowResolution, isRealSnapshot, windowingMode, appearance, isTranslucent, hasImeSurface);
        return new TaskSnapshotWrapper2(taskSnapshot);
    }
}
