package privinix.support.video.renderscreen;

import android.view.View;

/**
 * A view that shows video: it publishes its surface to RenderScreenCenter under the texture type
 * it is given.
 */
public interface RenderScreen {
    View asView();

    boolean isAttachedToWindow();

    RenderScreen setRenderScreen(TextureType type);

    void setLogPrefix(String prefix);
}
