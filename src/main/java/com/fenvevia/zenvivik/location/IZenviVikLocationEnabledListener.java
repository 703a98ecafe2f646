package com.fenvevia.zenvivik.location;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * @brief 位置使能状态标记的监听器
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikLocationEnabledListener {
    /**
     * This function is called when the location enable state is changed.
     *
     * @param newMarker
     * @brief 位置使能状态标记改变时的回调方法
     */
    void onLocationEnabledChanged(boolean newMarker);
}
