package privinix.support.video.renderscreen;

/**
 * The viewport shown on one texture type: video size and pixel aspect.
 */
public class RenderWorker {
    public final TextureType textureType;
    public int width;
    public int height;
    public float pixelRatio = 1f;

    public RenderWorker(TextureType type) {
        this.textureType = type;
    }

    public void setViewPort(int width, int height, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }

    public void updateViewport(int width, int height, float pixelRatio) {
        setViewPort(width, height, pixelRatio);
    }
}
