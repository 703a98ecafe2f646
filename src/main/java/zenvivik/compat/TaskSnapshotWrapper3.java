/*
 * Exposes a platform TaskSnapshot through IZenviVikTaskSnapShot by delegating each getter to the
 * wrapped snapshot. Values therefore come straight from whatever snapshot the field holds at call
 * time. getSnapshot is the one method that builds a new object, wrapping the returned
 * GraphicBuffer in GraphicBufferWrapper6.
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
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;
import com.fenvevia.zenvivik.app.am.IZenviVikTaskSnapShot;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class TaskSnapshotWrapper3 implements IZenviVikTaskSnapShot {

    // Public and not final, so outside code may swap the snapshot that every getter reads.
    public TaskSnapshot taskSnapshot;

    public TaskSnapshotWrapper3(TaskSnapshot taskSnapshot) {
        // Null is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true;
        // otherwise null is stored and any later getter call throws NullPointerException.
        if (taskSnapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
            throw new IllegalArgumentException("taskSnapshot is null");
        }
        this.taskSnapshot = taskSnapshot;
    }


    // UnsupportedTargetPlatformException is declared here and on other getters, but none of these
    // bodies throws it.
    @Override
    public int getAppearance() throws UnsupportedTargetPlatformException{
        return taskSnapshot.getAppearance();
    }

    @Override
    public ColorSpace getColorSpace() {
        return taskSnapshot.getColorSpace();
    }

    @Override
    public HardwareBuffer getHardwareBuffer() throws UnsupportedTargetPlatformException{
        return taskSnapshot.getHardwareBuffer();
    }

    @Override
    public long getId() throws UnsupportedTargetPlatformException{
        return taskSnapshot.getId();
    }

    @Override
    public Rect getLetterboxInsets() throws UnsupportedTargetPlatformException{
        return taskSnapshot.getLetterboxInsets();
    }

    @Override
    public int getRotation() throws UnsupportedTargetPlatformException {
        return taskSnapshot.getRotation();
    }

    @Override
    public IZenviVikGraphicBuffer getSnapshot() {
        // A new GraphicBufferWrapper6 is created on every call, so two calls return distinct
        // wrapper objects.
        GraphicBuffer snapshot = taskSnapshot.getSnapshot();
        return new GraphicBufferWrapper6(snapshot);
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
    public boolean hasImeSurface() throws UnsupportedTargetPlatformException{
        return taskSnapshot.hasImeSurface();
    }

    @Override
    public boolean isTranslucent() {
        return taskSnapshot.isTranslucent();
    }

    // Delegates to the snapshot's own text form.
    @Override
    public @NonNull String toString() {
        return taskSnapshot.toString();
    }

}
