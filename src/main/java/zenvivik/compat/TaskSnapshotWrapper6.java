/*
 * Adapts an android.window.TaskSnapshot to IZenviVikTaskSnapShot for the RCS_RUI platform.
 * getColorSpace, getTopActivityComponent, getWindowingMode, isTranslucent and toString return the
 * wrapped snapshot's value unchanged. getSnapshot is the only method that converts its result: it
 * wraps the GraphicBuffer in a GraphicBufferWrapper2. getAppearance, getHardwareBuffer, getId,
 * getLetterboxInsets, getRotation and hasImeSurface always throw
 * UnsupportedTargetPlatformException.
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

@Platform(versions = "RCS_RUI")
public class TaskSnapshotWrapper6 implements IZenviVikTaskSnapShot {
    /**
     * The field is public and not final, so it can be reassigned after construction, and the
     * constructor's null check covers only the initial value.
     */
    public TaskSnapshot snapshot;


    /**
     * A null snapshot is rejected unless ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns
     * false. In that case null is stored, and every delegating method then throws
     * NullPointerException.
     */
    public TaskSnapshotWrapper6(TaskSnapshot snapshot) {
        if (snapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
            throw new IllegalArgumentException("taskSnapshot is null");
        this.snapshot = snapshot;
    }

    @Override
    public int getAppearance() throws UnsupportedTargetPlatformException {
        // Unsupported accessors throw a checked exception rather than return a default, so callers
        // must catch it or declare it.
        throw new UnsupportedTargetPlatformException("rcs 没有 TaskSnapshot.getAppearance() 方法！");
    }

    @Override
    public ColorSpace getColorSpace() {
        return snapshot.getColorSpace();
    }

    @Override
    public HardwareBuffer getHardwareBuffer() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 TaskSnapshot.getHardwareBuffer() 方法！");
    }

    @Override
    public long getId() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 TaskSnapshot.getId() 方法！");
    }

    @Override
    public Rect getLetterboxInsets() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 TaskSnapshot.getLetterboxInsets() 方法！");
    }

    @Override
    public int getRotation() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 TaskSnapshot.getRotation() 方法！");
    }

    @Override
    public IZenviVikGraphicBuffer getSnapshot() {
        // Each call creates a new GraphicBufferWrapper2 around whatever buffer the snapshot
        // returns, so repeated calls return distinct wrapper objects.
        GraphicBuffer buffer = snapshot.getSnapshot();
        return new GraphicBufferWrapper2(buffer);
    }

    @Override
    public ComponentName getTopActivityComponent() {
        return snapshot.getTopActivityComponent();
    }

    @Override
    public int getWindowingMode() {
        // The windowing mode is the snapshot's raw int, returned with no mapping or check.
        return snapshot.getWindowingMode();
    }

    @Override
    public boolean hasImeSurface() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 TaskSnapshot.hasImeSurface() 方法！");
    }

    @Override
    public boolean isTranslucent() {
        return snapshot.isTranslucent();
    }

    @NonNull
    @Override
    public String toString() {
        // The text is the wrapped snapshot's own toString, with nothing added to mark the wrapper.
        return snapshot.toString();
    }
}
