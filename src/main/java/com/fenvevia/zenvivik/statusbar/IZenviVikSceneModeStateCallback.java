package com.fenvevia.zenvivik.statusbar;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 监听sceneMode变化的接口
 */
@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikSceneModeStateCallback {
    /**
     * 场景模式状态内容
     */
    public void onContent(String content);
}
