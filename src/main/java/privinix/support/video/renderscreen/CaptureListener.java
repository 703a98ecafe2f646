/*
 * Single-method callback that is handed a Bitmap through onFinished; the Keep annotation stops
 * code shrinking from removing or renaming it.
 */
package privinix.support.video.renderscreen;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public interface CaptureListener {
    void onFinished(Bitmap bitmap);
}
