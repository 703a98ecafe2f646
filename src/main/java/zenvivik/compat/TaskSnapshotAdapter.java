/*
 * Wraps one platform TaskSnapshot and forwards every getter of IZenviVikTaskSnapShot to it;
 * getSnapshot also wraps the GraphicBuffer in GraphicBufferWrapper9. The class has no @Singleton
 * annotation and takes its snapshot through the constructor.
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

@Platform(versions = {"FSE_5.0UI", "FSE5.1_5.0UI", "FSE_RUI"})
public class TaskSnapshotAdapter implements IZenviVikTaskSnapShot {
    public TaskSnapshot snapshot;

    public TaskSnapshotAdapter(TaskSnapshot snapshot) {
        // Null is rejected only when isNotSelfCheckInnerTest returns true. Otherwise a null
        // snapshot is kept, and every method, toString included, then throws NullPointerException
        // when called.
        if (snapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("taskSnapshot is null");
        }
        this.snapshot = snapshot;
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
        // Each call creates a new GraphicBufferWrapper9, so two calls return distinct wrapper
        // objects even for the same buffer.
        GraphicBuffer buffer = snapshot.getSnapshot();
        return new GraphicBufferWrapper9(buffer);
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

    @Override
    @NonNull
    public String toString() {
        // Returns the platform snapshot's own text.
        return snapshot.toString();
    }
}
