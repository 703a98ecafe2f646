/*
 * Builds task snapshots for the platform versions listed in @Platform, as one shared instance per
 * @Singleton. Only the HardwareBuffer overload of create works: it builds an
 * android.window.TaskSnapshot stamped with the current elapsed-realtime nanos and wraps it in
 * TaskSnapshotWrapper2. The graphic-buffer overload always throws.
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

/**
 * RIES implementation of IZenviVikTaskSnapShotManager, built like ZenviVikTaskSnapShotManager.
 */
@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class TaskSnapShotManagerAlt implements IZenviVikTaskSnapShotManager {
    // Always throws UnsupportedTargetPlatformException without reading any argument; its message
    // tells the caller to use the other create overload.
    @Override
    public IZenviVikTaskSnapShot create(ComponentName componentName, IZenviVikGraphicBuffer graphicBuffer, ColorSpace colorSpace, int orientation, Rect rect, boolean isRealSnapshot, float scaleFraction, boolean isTranslucent, int windowingMode, int uiVisibility, boolean wasKeptInMemory) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("IZenviVikTaskSnapShot create在RIES平台不支持，请更改为其他create方法!");
    }

    @Override
    public IZenviVikTaskSnapShot create(long id, ComponentName topActivity, HardwareBuffer snapshot, ColorSpace colorSpace, int orientation, int rotation, Point taskSize, Rect contentInsets, Rect letterboxInsets, boolean isLowResolution, boolean isRealSnapshot, int windowingMode, int appearance, boolean isTranslucent, boolean hasImeSurface, boolean ignored) {
        // The capture time is not a parameter: it is read from SystemClock.elapsedRealtimeNanos
        // here and placed second, after id, so it marks the moment create runs; the other
        // arguments follow in the order of the parameter list.
        TaskSnapshot taskSnapshot =
                new TaskSnapshot(id, SystemClock.elapsedRealtimeNanos(), topActivity, snapshot, colorSpace, orientation, rotation, taskSize, contentInsets, letterboxInsets, isLowResolution, isRealSnapshot, windowingMode, appearance, isTranslucent, hasImeSurface);
        // Callers get the snapshot only through the TaskSnapshotWrapper2 view of it.
        return new TaskSnapshotWrapper2(taskSnapshot);
    }
}
