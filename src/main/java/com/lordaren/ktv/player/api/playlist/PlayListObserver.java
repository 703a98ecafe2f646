package com.lordaren.ktv.player.api.playlist;

import androidx.annotation.Keep;

/**
 * Callbacks are delivered on the main thread, because DefaultPlayList posts every change through a
 * main-looper Handler.
 */
@Keep
public abstract class PlayListObserver {
    /**
     * 播放列表状态变化回调
     * @param event 变化类型
     * @param eventData 变化数据
     */
    public abstract void onPlayListChange(PlayList.Event event, PlayList.EventData eventData);
}
