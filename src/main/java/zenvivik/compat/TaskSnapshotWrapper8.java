/*
 * Wraps a platform TaskSnapshot so callers can use it through the IZenviVikTaskSnapShot interface.
 * Each getter forwards to the wrapped snapshot and returns its value unchanged, except
 * getSnapshot, which wraps the GraphicBuffer in GraphicBufferWrapper3.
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
 * Adapts the platform TaskSnapshot to the ZenviVik interface for the listed platform only.
 */
@Platform(versions = {"Di5.0_5.0UI"})
public class TaskSnapshotWrapper8 implements IZenviVikTaskSnapShot {
    public TaskSnapshot taskSnapshot;

    public TaskSnapshotWrapper8(TaskSnapshot taskSnapshot) {
        // A null snapshot is rejected unless isNotSelfCheckInnerTest returns false; in that case
        // null is stored and any later getter call throws NullPointerException.
        if ((taskSnapshot == null) && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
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
        // A new wrapper is built on every call, so two calls return distinct wrapper objects
        // around whatever buffer the snapshot hands back.
        GraphicBuffer graphicBuffer = taskSnapshot.getSnapshot();
        return new GraphicBufferWrapper3(graphicBuffer);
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

    @NonNull
    @Override
    public String toString() {
        // Returns the platform snapshot's own text, so logs show the same output as the unwrapped
        // object.
        return taskSnapshot.toString();
    }
}
