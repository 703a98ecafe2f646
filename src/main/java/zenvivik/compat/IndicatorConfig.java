/*
 * Holds default settings for a circle page indicator: -1 for width, height and margin, a
 * scale-with-alpha out animator, no in animator (0), a white rounded background, orientation 0 and
 * centred gravity.
 */
package zenvivik.compat;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import me.relex.circleindicator.R;

public class IndicatorConfig {

    public int indicatorWidth = -1;

    public int indicatorHeight = -1;

    public int indicatorMargin = -1;

    @AnimatorRes
    public int animatorResOut = R.animator.scale_with_alpha;
    @AnimatorRes
    public int animatorResIn = 0;
    @DrawableRes
    public int indicatorBackgroundRes = R.drawable.white_radius;
    @DrawableRes
    public int selectedDrawableRes;

    public int orientation = 0;

    // 17 is Gravity.CENTER
    public int gravity = 17;

}
