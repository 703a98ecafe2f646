/*
 * Adapts a platform TaskSnapshot to the IZenviVikTaskSnapShot interface. Most methods return the
 * snapshot's own value unchanged. The exception is getSnapshot, which wraps the returned
 * GraphicBuffer so callers get the IZenviVikGraphicBuffer type instead of the platform type.
 */
package zenvivik.compat;

import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.window.TaskSnapshot;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

/**
 * Construction takes any snapshot, but a null one is rejected only when
 * ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true.
 */
@Platform(isDecoupled = true, versions = {"Di5.1_5.0UI"})
public class TaskSnapshotWrapper4 implements IZenviVikTaskSnapShot {
    // Public and reassignable. Every accessor reads this field at call time, so replacing it
    // redirects all of them.
    public TaskSnapshot taskSnapshot;
    public TaskSnapshotWrapper4(TaskSnapshot taskSnapshot){
        if (taskSnapshot == null){
            if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
                throw new IllegalArgumentException("taskSnapshot is null");
        }
        this.taskSnapshot = taskSnapshot;
    }
    @Override
    public int getAppearance() {
        return taskSnapshot.getAppearance();
    }

    @Override
    public ColorSpace getColorSpace() {
        return taskSnapshot.getColorSpace();
    }

    @Override
    public HardwareBuffer getHardwareBuffer() {
        return taskSnapshot.getHardwareBuffer();
    }

    @Override
    public long getId() {
        return taskSnapshot.getId();
    }

    @Override
    public Rect getLetterboxInsets() {
        return taskSnapshot.getLetterboxInsets();
    }

    @Override
    public int getRotation() {
        return taskSnapshot.getRotation();
    }

    @Override
    public IZenviVikGraphicBuffer getSnapshot() {
        // Each call builds a new wrapper around whatever buffer the snapshot returns, so two calls
        // give two distinct wrapper objects. It uses GraphicBufferWrapper, not
        // GraphicBufferWrapper2.
        GraphicBuffer graphicBuffer = taskSnapshot.getSnapshot();
        return new GraphicBufferWrapper(graphicBuffer);
    }

    @Override
    public ComponentName getTopActivityComponent() {
        return taskSnapshot.getTopActivityComponent();
    }

    @Override
    public int getWindowingMode() {
        return taskSnapshot.getWindowingMode();
    }

    @Override
    public boolean hasImeSurface() {
        return taskSnapshot.hasImeSurface();
    }

    @Override
    public boolean isTranslucent() {
        return taskSnapshot.isTranslucent();
    }

    @Override
    public @NonNull
    String toString() {
        // Returns the snapshot's own description, so logs show the platform object's text rather
        // than this wrapper's identity.
        return taskSnapshot.toString();
    }
}
