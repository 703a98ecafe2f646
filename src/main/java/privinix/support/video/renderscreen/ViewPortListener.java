package privinix.support.video.renderscreen;

import androidx.annotation.NonNull;

/**
 * Told the video size (and pixel aspect) shown on a texture type.
 */
public interface ViewPortListener {
    void onViewPortChanged(@NonNull TextureType type, int width, int height, float pixelRatio);
}
