/*
 * Gives the player the view container that hosts its video surface, plus that surface's type.
 */
package com.lordaren.ktv.player.api;

import android.view.ViewGroup;

import androidx.annotation.Keep;

@Keep
public interface IVideoView {
  /**
   * 获取SurfaceView或TextureView对应的容器
   * @return layout的对象 ViewGroup
   */
  ViewGroup getSurfaceContainer();

  int getSurfaceType();
}
