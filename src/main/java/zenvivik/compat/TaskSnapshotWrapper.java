/*
 * Adapts an Android TaskSnapshot to IZenviVikTaskSnapShot for the Di4.0 platform version. Methods
 * the wrapped snapshot offers forward to it directly. Methods the interface declares but this
 * version lacks always throw UnsupportedTargetPlatformException, so callers must catch it or check
 * the platform first. getSnapshot additionally wraps the returned GraphicBuffer.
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

@Platform(versions = "Di4.0_3.5UI")
public class TaskSnapshotWrapper implements IZenviVikTaskSnapShot {

    public TaskSnapshot snapshot;

    public TaskSnapshotWrapper(TaskSnapshot snapshot) {
        // A null snapshot is rejected only while isNotSelfCheckInnerTest returns true. Otherwise
        // null is stored, every forwarding method would then throw NullPointerException, and only
        // the throwing methods behave as usual.
        if (snapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("taskSnapshot is null");
        }

        this.snapshot = snapshot;
    }

    /**
     * Unsupported on this version; getHardwareBuffer, getId, getLetterboxInsets, getRotation and
     * hasImeSurface follow the same pattern.
     */
    @Override
    public int getAppearance() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 TaskSnapshot.getAppearance() 方法！");
    }

    @Override
    public ColorSpace getColorSpace() {
        return snapshot.getColorSpace();
    }

    @Override
    public HardwareBuffer getHardwareBuffer() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(
                "Di4.0 没有 TaskSnapshot.getHardwareBuffer() 方法！");
    }

    @Override
    public long getId() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 TaskSnapshot.getId() 方法！");
    }

    @Override
    public Rect getLetterboxInsets() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(
                "Di4.0 没有 TaskSnapshot.getLetterboxInsets() 方法！");
    }

    @Override
    public int getRotation() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 TaskSnapshot.getRotation() 方法！");
    }

    @Override
    public IZenviVikGraphicBuffer getSnapshot() {
        // A new GraphicBufferWrapper4 is created on every call, so two calls give different
        // wrapper objects around what the snapshot returns.
        GraphicBuffer graphicBuffer = snapshot.getSnapshot();
        return new GraphicBufferWrapper4(graphicBuffer);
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
    public boolean hasImeSurface() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException(
                "Di4.0 没有 TaskSnapshot.hasImeSurface() 方法！");
    }

    @Override
    public boolean isTranslucent() {
        return snapshot.isTranslucent();
    }


    @NonNull
    @Override
    public String toString() {
        // Delegates, so the text is the underlying snapshot's own description.
        return snapshot.toString();
    }
}
