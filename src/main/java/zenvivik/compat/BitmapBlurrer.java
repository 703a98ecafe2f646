package zenvivik.compat;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 位图模糊工具
 */
public interface BitmapBlurrer {

    /**
     * 模糊位图
     *
     * @param context    任意 context
     * @param bitmap     需要模糊的源位图
     * @param blurRadius 模糊半径
     */
    boolean blur(Context context, Bitmap bitmap, float blurRadius);

    /**
     * 释放资源
     */
    void release();

    /**
     * Implementations take the source bitmap first and the blurred one second.
     */
    void blend(Bitmap sourceBmp,Bitmap blurBmp);

}
