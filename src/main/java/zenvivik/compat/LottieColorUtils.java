/*
 * Tints all content of a Lottie animation with one color. The color resource is resolved to a
 * ColorStateList, only its default color is kept, and a color-filter value callback is registered
 * on the key path "**", which in Lottie matches every key path.
 */
package zenvivik.compat;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;

import androidx.appcompat.content.res.AppCompatResources;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public class LottieColorUtils {
    public static void applyColorFilter(LottieAnimationView view, int id) {
        // A null view is only logged under the LottieUtil tag; nothing is thrown.
        if (view != null) {
            ColorStateList lStateList = AppCompatResources.getColorStateList(view.getContext(), id);
            SimpleColorFilter filter = new SimpleColorFilter(lStateList.getDefaultColor());
            KeyPath keyPath = new KeyPath("**");
            LottieValueCallback<ColorFilter> callback = new LottieValueCallback<>(filter);
            view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
        } else {
            Logger3.log("LottieUtil", "view in renderColor is null");
        }
    }
}
