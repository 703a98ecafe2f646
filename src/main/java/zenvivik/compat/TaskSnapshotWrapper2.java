/*
 * Exposes a platform TaskSnapshot through IZenviVikTaskSnapShot for one platform version. The
 * snapshot is held in a public field that each method reads at call time. The constructor refuses
 * null only while ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true.
 */
package zenvivik.compat;

import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.window.TaskSnapshot;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

/**
 * Adapts the platform TaskSnapshot to IZenviVikTaskSnapShot. Each getter forwards directly to the
 * wrapped snapshot.
 */
@Platform(versions = "DiR_RUI")
public class TaskSnapshotWrapper2 implements IZenviVikTaskSnapShot {
    /**
     * Public and non-final, so the wrapped snapshot can be replaced after construction; each
     * method uses whatever this field holds at that moment.
     */
    public TaskSnapshot snapshot;

    public TaskSnapshotWrapper2(TaskSnapshot taskSnapshot) {
        // When isNotSelfCheckInnerTest() returns false, a null snapshot is stored as is.
        if (taskSnapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("taskSnapshot is null");
        }
        this.snapshot = taskSnapshot;
    }

    @Override
    public int getAppearance() {
        return snapshot.getAppearance();
    }

    @Override
    public ColorSpace getColorSpace() {
        return snapshot.getColorSpace();
    }

    @Override
    public HardwareBuffer getHardwareBuffer() {
        return snapshot.getHardwareBuffer();
    }

    @Override
    public long getId() {
        return snapshot.getId();
    }

    @Override
    public Rect getLetterboxInsets() {
        return snapshot.getLetterboxInsets();
    }

    @Override
    public int getRotation() {
        return snapshot.getRotation();
    }

    @Override
    public IZenviVikGraphicBuffer getSnapshot() {
        // Wraps the platform buffer in a new GraphicBufferWrapper5 on every call, so each caller
        // gets a fresh adapter object.
        return new GraphicBufferWrapper5(snapshot.getSnapshot());
    }

    @Override
    public ComponentName getTopActivityComponent() {
        return snapshot.getTopActivityComponent();
    }

    @Override
    public int getWindowingMode() {
        return snapshot.getWindowingMode();
    }

    @Override
    public boolean hasImeSurface() {
        return snapshot.hasImeSurface();
    }

    @Override
    public boolean isTranslucent() {
        return snapshot.isTranslucent();
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the snapshot's own text form instead of describing the wrapper.
        return snapshot.toString();
    }
}
