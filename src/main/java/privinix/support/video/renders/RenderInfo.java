package privinix.support.video.renders;

/**
 * What a video render knows of the media it plays: its length and picture size.
 */
public class RenderInfo {
    public long durationMs;
    public int width;
    public int height;
    public float pixelRatio = 1f;

    @Override
    public String toString() {
        return "RenderInfo{durationMs=" + durationMs + ", size=" + width + "x" + height + ", pixelRatio=" + pixelRatio + "}";
    }
}
