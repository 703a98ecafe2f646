package privinix.support.video.renderscreen;

/**
 * Told when the surface of a texture type becomes valid or goes away.
 */
public interface SurfaceChangeListener {
    void onRenderScreenSurfaceChange(TextureType type, boolean isValid);
}
