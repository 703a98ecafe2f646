package com.lordaren.ktv.player.api;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Keep;

import com.lordaren.ktv.audio.model.SongInfoObject;

/**
 * Deprecated callback base. Every method is an empty default, so subclasses override only what
 * they need. KaraokePlayerListener receives the request with each event instead.
 */
@Deprecated
@Keep
public abstract class KaraokePlayerCallbackV2 {

  /**
   * 返回回调分发所用的{@link Handler}，默认返回{@code null}
   */
  public Handler getDispatchHandler() {
    // A subclass can return a Handler to choose where callbacks are dispatched; the default null
    // leaves that choice to the player.
    return null;
  }

  /**
   * 播放准备
   */
  public void onPlayPrepare(SongInfoObject songInfoObject) {

  }

  /**
   * 播放进度变化
   *
   * @param playPosition 当前播放位置
   * @param duration     播放总时长
   */
  public void onPlayPositionChange(int playPosition, int duration) {

  }

  /**
   * 暂停播放
   */
  public void onPause() {

  }

  /**
   * 恢复播放
   */
  public void onResume() {

  }

  /**
   * 播放结束
   *
   * @param accomPath    伴奏路径
   * @param micPath      原唱路径
   * @param isPlayFinish 是否正常播完
   */
  public void onPlayEnd(String accomPath, String micPath, boolean isPlayFinish) {

  }

  /**
   * 开始播放
   *
   * @param songInfo songInfo
   */
  public void onPlayStart(SongInfoObject songInfo) {

  }

  /**
   * @param mid mid
   */
  @Deprecated
  public void onPlayStart(String mid) {

  }

  /**
   * 缓冲开始
   */
  public void onBufferingStart() {

  }

  /**
   * 缓冲结束
   */
  public void onBufferingEnd() {

  }

  /**
   * 播放出错
   *
   * @param throwable 异常信息
   */
  public void onError(Throwable throwable) {

  }

  /**
   * 视频缓冲百分比变化
   */
  public void onVideoBufferPercentChange(int bufferPercent) {

  }

  /**
   * 资源准备缓冲百分比变化
   */
  public void onPrepareResourceBufferingChange(int bufferPercent) {

  }

  /**
   * 静态图片显示相关回调
   *
   * @param url   图片地址
   * @param state 当前状态是否显示，false 不显示，true显示
   */
  public void onShowPicture(String url, boolean state) {

  }

  /**
   * 歌词资源发生变化
   */
  public void onLyricResourceChanged(SongInfoObject songInfo) {

  }

  /**
   * 视频画面尺寸发生变化
   */
  public void onVideoSizeChanged(View videoView, int videoWidth, int videoHeight) {

  }

  /**
   * seek事件完成的回调。
   * @param pts seek完成的时间点
   */
  public void onSeekComplete(long pts){
  }
}
