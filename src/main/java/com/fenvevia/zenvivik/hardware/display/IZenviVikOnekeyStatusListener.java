package com.fenvevia.zenvivik.hardware.display;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 显示设备状态监听器接口
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikOnekeyStatusListener {
    /**
     * 显示设备按键状态改变事件
     *
     * @param key    按键类型
     * @param status 按键是否按下
     */
    void onOnekeyStatusChange(int key, int status);
}
