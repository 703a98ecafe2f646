package com.lordaren.ktv.player.api;

import android.view.Surface;

import androidx.annotation.Keep;

import privinix.support.video.renderscreen.offscreen.util.FrameListener;

@Keep
public interface IMirrorSurface {

    /**
     * 给播放器添加镜像surface
     *
     * @param surface 需要添加的surface
     * @param width   surface 宽
     * @param height  surface 高
     */
    void attachMirrorSurface(Surface surface, int width, int height);

    /**
     * 改变播放器中surface的宽高等
     *
     * @param surface 需要改变的surface
     * @param width   surface 宽
     * @param height  surface 高
     */
    void changeMirrorSurface(Surface surface, int width, int height);

    /**
     * 从播放器中移除对应的surface
     *
     * @param surface 要移除的surface
     */
    void detachMirrorSurface(Surface surface);

    /**
     * 清空当前所有的 mirror surface
     */
    void clearMirrorSurfaces();

    /**
     * 设置录屏绘制监听器
     *
     * @param listener 录屏绘制监听器
     */
    void setFrameListener(FrameListener listener);

    /**
     * Deprecated, but still declared here, so every implementer must still provide it.
     */
    @Deprecated
    void reset();
}
