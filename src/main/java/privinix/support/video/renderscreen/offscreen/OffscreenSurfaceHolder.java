/*
 * Process-wide singleton that lazily creates one OffscreenSurface on the first getSurface and
 * forwards every call to it. Calls made before the surface exists are queued as Runnables and
 * replayed in order right after creation. clear and release drop that queue, and release also
 * drops the surface so the next getSurface builds a new one. The flag chooses a GLES surface at
 * 1280x720 or a platform one at 640x480, and resizing uses the same sizes.
 */
package privinix.support.video.renderscreen.offscreen;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import privinix.support.video.renderscreen.offscreen.util.FrameListener;

public class OffscreenSurfaceHolder {
  private static final OffscreenSurfaceHolder instance = new OffscreenSurfaceHolder();

  public static OffscreenSurfaceHolder getInstance() {
    return instance;
  }

  private OffscreenSurface surface;
  private final List<Runnable> pendingTasks = new ArrayList<>();
  /**
   * Selects both which implementation getSurface creates and the default size used for resizing.
   */
  private boolean useGlesSurface = true;

  /**
   * A null task is ignored.
   */
  private void queueTask(Runnable task) {
    if (task == null) {
      return;
    }
    pendingTasks.add(task);
  }

  /**
   * The *Now helpers run from the queue and check surface again before forwarding.
   */
  private void applyColorMatrix(ColorMatrix colorMatrix) {
    if (surface != null) {
      surface.setColorMatrix(colorMatrix);
    }
  }

  private void removeSurfaceNow(Surface playerSurface) {
    if (surface != null) {
      surface.removeSurface(playerSurface);
    }
  }

  private void setFrameListenerNow(FrameListener frameListener) {
    if (surface != null) {
      surface.setFrameListener(frameListener);
    }
  }

  private void updateSurfaceNow(Surface playerSurface, int width, int height) {
    if (surface != null) {
      surface.updateSurface(playerSurface, width, height);
    }
  }

  private void addSurfaceNow(Surface playerSurface, int width, int height) {
    if (surface != null) {
      surface.addSurface(playerSurface, width, height);
    }
  }

  /**
   * Replays in the order the calls were made, so, for example, a queued add followed by a queued
   * remove of the same Surface ends with it removed.
   */
  private void runPendingTasks() {
    for (Runnable runnable : pendingTasks) {
      runnable.run();
    }
    pendingTasks.clear();
  }

  /**
   * Creates the surface and replays queued calls on the first call. Later, an existing surface
   * that is no longer valid is resized to the default size instead of being rebuilt.
   */
  public Surface getSurface(Context context) {
    if (surface == null) {

      surface =
        useGlesSurface ?
          GLESOffScreenSurface.create(context, 1280, 720, false,
            false) :
          PlatformOffscreenRenderer.create(640, 480);
      runPendingTasks();
    } else if (!surface.isValid()) {
      if (useGlesSurface) surface.resize(1280, 720);
      else surface.resize(640, 480);
    }
    return surface.getSurface();
  }

  public void setColorMatrix(ColorMatrix colorMatrix) {
    if (surface != null) {
      surface.setColorMatrix(colorMatrix);
      return;
    }
    queueTask(() -> applyColorMatrix(colorMatrix));
  }

  public void removeSurface(Surface playerSurface) {
    if (surface != null) {
      surface.removeSurface(playerSurface);
      return;
    }
    queueTask(() -> removeSurfaceNow(playerSurface));
  }

  public void addSurface(Surface playerSurface, int width, int height) {
    if (surface != null) {
      surface.addSurface(playerSurface, width, height);
      return;
    }
    queueTask(() -> addSurfaceNow(playerSurface, width, height));
  }

  public void setFrameListener(FrameListener frameListener) {
    if (surface != null) {
      surface.setFrameListener(frameListener);
      return;
    }
    queueTask(() -> setFrameListenerNow(frameListener));
  }

  /**
   * Queued calls are dropped, and the surface is released even if no longer valid. The reference is
   * cleared either way, so the next getSurface builds a new one.
   */
  public void release() {
    clear();
    if (surface != null) surface.release();
    surface = null;
  }

  public void updateSurface(Surface playerSurface, int width, int height) {
    if (surface != null) {
      surface.updateSurface(playerSurface, width, height);
      return;
    }
    queueTask(() -> updateSurfaceNow(playerSurface, width, height));
  }

  /**
   * Calling this creates the surface if needed, using the application context.
   */
  public boolean isSurfaceReady(Context context) {
    Surface surface = getSurface(context.getApplicationContext());
    return surface != null && surface.isValid();
  }

  /**
   * Dropping the queue here means calls made before the surface existed are lost.
   */
  public void clear() {
    pendingTasks.clear();
    if (surface != null) {
      surface.clear();
    }
  }

  /**
   * Does nothing if no surface exists; the queue and the surface reference stay as they are.
   */
  public void releaseEglSurface() {
    if (surface != null) {
      surface.releaseEgl();
    }
  }
}
