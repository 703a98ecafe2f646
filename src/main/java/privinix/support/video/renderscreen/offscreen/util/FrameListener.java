package privinix.support.video.renderscreen.offscreen.util;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Gets each frame an offscreen surface renders, as pixels. The buffer is reused after the call
 * returns, so a listener copies what it keeps.
 */
public interface FrameListener {
    void onFrame(ByteBuffer buffer, int width, int height, Bitmap.Config config);
}
