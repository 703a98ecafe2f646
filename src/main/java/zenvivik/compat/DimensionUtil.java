/*
 * Converts dp to pixels using the app's display metrics, fetched from Utils.getApp() on each call.
 */
package zenvivik.compat;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.blankj.utilcode.util.Utils;

public class DimensionUtil {

    /**
     * 将dp值转换为像素值 (px)
     */
    public static int dpToPx(float dp) {
        Resources resources = Utils.getApp().getResources(); // 获取应用资源
        DisplayMetrics displayMetrics = resources.getDisplayMetrics(); // 获取显示指标

        // 使用 TypedValue.applyDimension 方法将 dp 转换为 px
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics);
    }
}
