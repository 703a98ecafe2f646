/*
 * Builds task snapshots for the platform version listed in @Platform, as one shared instance per
 * @Singleton. The HardwareBuffer overload builds an android.window.TaskSnapshot stamped with the
 * current elapsed-realtime nanos and returns it wrapped in TaskSnapshotWrapper4. The
 * graphic-buffer overload always throws.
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
 * Di5.0 implementation of IZenviVikTaskSnapShotManager, built like TaskSnapshotManagerImpl2.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class TaskSnapShotManagerAltImpl implements IZenviVikTaskSnapShotManager {
    @Override
    public IZenviVikTaskSnapShot create(long id, ComponentName topActivity, HardwareBuffer snapshot, ColorSpace colorSpace, int orientation, int rotation, Point taskSize, Rect contentInsets, Rect letterboxInsets, boolean isLowResolution, boolean isRealSnapshot, int windowingMode, int systemUiVisibility, boolean isTranslucent, boolean topActivityDeclaresPip, boolean isTopActivityTransparent) {
        // The timestamp is taken from SystemClock.elapsedRealtimeNanos at call time and sits
        // second, after id; systemUiVisibility, isTranslucent and topActivityDeclaresPip fill the
        // last three slots in the order given.
        TaskSnapshot taskSnapshot = new TaskSnapshot(id, SystemClock.elapsedRealtimeNanos(), topActivity,snapshot,colorSpace,orientation,rotation,taskSize,
                contentInsets,letterboxInsets,isLowResolution,isRealSnapshot,windowingMode,
                systemUiVisibility,isTranslucent,topActivityDeclaresPip
        );

        // This class returns its snapshots in TaskSnapshotWrapper4, not TaskSnapshotWrapper2.
        return new TaskSnapshotWrapper4(taskSnapshot);
    }

    // Always throws UnsupportedTargetPlatformException before reading any argument; the message
    // points callers to the other create overload.
    @Override
    public IZenviVikTaskSnapShot create(ComponentName topActivity, IZenviVikGraphicBuffer snapshot, ColorSpace colorSpace, int orientation, Rect contentInsets, boolean reducedResolution, float scaleFraction, boolean isRealSnapshot, int windowingMode, int systemUiVisibility, boolean isTranslucent) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("IZenviVikTaskSnapShot create在Di5.0平台不支持，请更改为其他create方法!");
    }
}
