/*
 * Exposes a framework TaskSnapshot through IZenviVikTaskSnapShot, forwarding each getter to the
 * wrapped snapshot with no caching or conversion. The one exception is getSnapshot, which wraps
 * the returned GraphicBuffer.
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

@Platform(versions = {"Di5.1_5.0UI"})
public class TaskSnapshotWrapper5 implements IZenviVikTaskSnapShot {
    // The field is public and not final, so it can be replaced after construction without passing
    // the null check.
    public TaskSnapshot snapshot;

    public TaskSnapshotWrapper5(TaskSnapshot snapshot) {
        // A null snapshot is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest
        // returns true. Otherwise it is stored, and every later call on this wrapper, toString
        // included, throws NullPointerException.
        if (snapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("taskSnapshot is null");
        }
        this.snapshot = snapshot;
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public int getAppearance() {
        // Each getter reads the snapshot at call time, so results follow the framework object
        // rather than values captured at construction.
        return this.snapshot.getAppearance();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public ColorSpace getColorSpace() {
        return this.snapshot.getColorSpace();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public HardwareBuffer getHardwareBuffer() {
        return this.snapshot.getHardwareBuffer();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public long getId() {
        return this.snapshot.getId();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public Rect getLetterboxInsets() {
        return this.snapshot.getLetterboxInsets();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public int getRotation() {
        return this.snapshot.getRotation();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public IZenviVikGraphicBuffer getSnapshot() {
        // The buffer is wrapped as returned, without a null check, in a new GraphicBufferWrapper
        // per call, so repeated calls yield distinct wrappers.
        GraphicBuffer graphicBuffer = this.snapshot.getSnapshot();
        return new GraphicBufferWrapper(graphicBuffer);
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public ComponentName getTopActivityComponent() {
        return this.snapshot.getTopActivityComponent();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public int getWindowingMode() {
        return this.snapshot.getWindowingMode();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public boolean hasImeSurface() {
        return this.snapshot.hasImeSurface();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    public boolean isTranslucent() {
        return this.snapshot.isTranslucent();
    }

    @Override // com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot
    @NonNull
    public String toString() {
        // Delegates to the snapshot's own text, so the wrapper prints the same as the framework
        // object.
        return this.snapshot.toString();
    }
}
