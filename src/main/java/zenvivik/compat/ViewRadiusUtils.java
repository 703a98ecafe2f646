package zenvivik.compat;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rectangle with rounded corners.
 */
public class ViewRadiusUtils {
    public static void setRadius(View view, final int radiusPx) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The view's current size is read each time the outline is requested, so the
                // rounded rectangle follows later resizes instead of the size at setRadius time.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radiusPx);
            }
        });
        // Without this the outline only shapes the shadow, and the content still draws with square
        // corners.
        view.setClipToOutline(true);
    }
}
