/*
 * Contract the holder drives for an offscreen render target: the producer's Surface, extra output
 * surfaces with their sizes, a colour matrix, a frame listener, and teardown of the surface and
 * its EGL state.
 */
package privinix.support.video.renderscreen.offscreen;

import android.graphics.ColorMatrix;
import android.view.Surface;

import privinix.support.video.renderscreen.offscreen.util.FrameListener;

public interface OffscreenSurface {

  boolean isValid();

  Surface getSurface();

  void updateSurface(Surface playerSurface, int width, int height);

  void release();

  void resize(int width, int height);

  void setFrameListener(FrameListener frameListener);

  void addSurface(Surface surface, int width, int height);

  void removeSurface(Surface surface);

  void setColorMatrix(ColorMatrix colorMatrix);

  void clear();

  void releaseEgl();

}
