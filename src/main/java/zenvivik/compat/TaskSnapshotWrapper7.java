/*
 * Adapts an android.window.TaskSnapshot to IZenviVikTaskSnapShot for the platform versions in
 * @Platform. Available getters forward to the wrapped snapshot. The snapshot buffer is re-wrapped
 * as an IZenviVikGraphicBuffer. Six queries with no counterpart on these platforms always throw
 * UnsupportedTargetPlatformException, so callers must handle that. As with the other wrappers, a
 * null accepted during the self-check test makes every forwarding call throw NullPointerException.
 */
package zenvivik.compat;

import android.window.TaskSnapshot;
import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class TaskSnapshotWrapper7 implements IZenviVikTaskSnapShot {

    // Public and non-final, so reassignment after construction skips the constructor's null check.
    public TaskSnapshot taskSnapshot;

    public TaskSnapshotWrapper7(TaskSnapshot taskSnapshot) {
        // Null is tolerated only when isNotSelfCheckInnerTest() returns false.
        if (taskSnapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("taskSnapshot is null");
        }
        this.taskSnapshot = taskSnapshot;
    }

    // This and the other throwing getters never read taskSnapshot, so they fail the same way even
    // when it is null.
    @Override
    public int getAppearance() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 TaskSnapshot.getAppearance() 方法！");
    }

    @Override
    public ColorSpace getColorSpace() {
        return taskSnapshot.getColorSpace();
    }

    @Override
    public HardwareBuffer getHardwareBuffer() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 TaskSnapshot.getHardwareBuffer() 方法！");
    }

    @Override
    public long getId() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 TaskSnapshot.getId() 方法！");
    }

    @Override
    public Rect getLetterboxInsets() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 TaskSnapshot.getLetterboxInsets() 方法！");
    }

    @Override
    public int getRotation() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 TaskSnapshot.getRotation() 方法！");
    }

    @Override
    public IZenviVikGraphicBuffer getSnapshot() {
        // Each call builds a fresh GraphicBufferWrapper7, so two calls return distinct wrapper
        // objects around whatever buffer the snapshot returns.
        GraphicBuffer snapshot7 = taskSnapshot.getSnapshot();
        return new GraphicBufferWrapper7(snapshot7);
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
    public boolean hasImeSurface() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 TaskSnapshot.hasImeSurface() 方法！");
    }

    @Override
    public boolean isTranslucent() {
        return taskSnapshot.isTranslucent();
    }

    @Override
    public @NonNull String toString() {
        // Delegates to the wrapped snapshot's own text, so a null snapshot throws here rather than
        // printing a placeholder.
        return taskSnapshot.toString();
    }

}
