package com.lordaren.ktv.api

import android.content.Context
import androidx.annotation.Keep
import com.lordaren.ktv.player.preload.common.PlayPermissionProvider

/**
 * Kept by name because the host app implements it and the player calls back through it.
 */
@Keep
public interface AppRequestProvider {
    /**
     * @param groupId 请求分组
     * @param eventType 事件类型
     * @param status eventType为goto_play_page时，status就是发过来的playingSong
     *              eventType为play_intercept时，status为消息拦截的类型
     * @param extra eventType为goto_play_page时，extra为null.
     */
    public fun request(context: Context, groupId: String, eventType: String, status: Any?, extra: Map<String, Any>?): Any?

    @Keep
    public interface Reason : PlayPermissionProvider.InterceptType
}
