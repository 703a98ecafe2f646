/*
 * Converts a drawable to a bitmap, shrinks and blurs it, and sets the result as the view's
 * background with a translucent black layer drawn over it, so the blurred image appears dimmed.
 */
package zenvivik.compat;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/**
 * 背景模糊实现帮助类
 */
public class BlurBackgroundHelper {

    /**
     * 将图片模糊并叠加半透明黑色层后设置为背景
     *
     * @param target   目标视图
     * @param drawable 要模糊的原图
     */
    public static void applyBlurredBackground(View target, Drawable drawable) {
        // A null drawable leaves the view's current background unchanged.
        if (drawable == null) {
            return;
        }
        var bitmap = ImageUtils.drawable2Bitmap(drawable);
        // 缩小到 1/2 后以半径 25 模糊
        bitmap = BitmapBlurUtils.scaleAndBlur(bitmap, 2, 25);

        // 2.设置层叠
        var bitmapDrawable = ImageUtils.bitmap2Drawable(bitmap);
        // The colour is ARGB with alpha 0x80, that is 128 of 255, so the black layer is about half
        // opaque.
        var colorDrawable = new ColorDrawable(0x80000000);
        var drawables = new Drawable[]{bitmapDrawable, colorDrawable};
        var layers = new LayerDrawable(drawables);
        // Zero insets on both layers make each one fill the full bounds of the view, and layer 1
        // is drawn over layer 0.
        layers.setLayerInset(0, 0, 0, 0, 0);
        layers.setLayerInset(1, 0, 0, 0, 0);
        target.setBackground(layers);
    }
}
