package privinix.support.video.renderscreen;

import android.view.Surface;

/**
 * Holds the surface of each texture type.
 */
public interface SurfacePool {
    Surface getSurface(TextureType type);

    void updateViewport(TextureType type, int width, int height, float rate);

    void putSurface(TextureType type, Surface surface);

    /** The render of the type has let go of its surface. */
    void pauseSurface(TextureType type);

    void removeSurface(TextureType type, Surface surface);

    /** The render of the type has drawn its first frame on the surface. */
    void resumeSurface(TextureType type);
}
