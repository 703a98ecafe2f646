package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

import privinix.support.audio.event.AudioEvent;

/**
 * This is the current listener base. Every event carries the KaraokePlayRequest it concerns, so
 * one listener can tell songs apart. All methods are empty defaults, so override only what is
 * needed. Positions in onPlayPositionChange are long milliseconds, unlike the int values in the
 * deprecated callback. onPlayEnd bundles the file paths and the finished flag into PlayEndInfo.
 */
@Keep
public abstract class KaraokePlayerListener {
  /**
   * Reports that all resources for the request finished downloading. ResourceDownloadListener
   * carries a similar event keyed by SongInfoModel.
   */
  public void onAllResourceDownloadFinished(KaraokePlayRequest request) {
  }

  /**
   * 播放准备中
   *
   * @param request
   * @param accomReady
   * @param lyricReady
   */
  public void onPlayPreparing(KaraokePlayRequest request, boolean accomReady, boolean lyricReady) {
  }

  /**
   * 播放准备
   *
   * @param request 播放请求
   */
  public void onPlayPrepare(KaraokePlayRequest request) {
  }

  /**
   * 歌词资源发生变化
   *
   * @param request
   */
  public void onLyricResourceChanged(KaraokePlayRequest request) {
  }

  /**
   * 歌曲播放结束
   *
   * @param request
   */
  public void onPlayEnd(KaraokePlayRequest request, PlayEndInfo endInfo) {
  }

  /**
   * 歌曲开始播放
   *
   * @param request
   */
  public void onPlayStart(KaraokePlayRequest request) {
  }

  /**
   * 歌曲播放错误
   *
   * @param request
   * @param t
   */
  public void onPlayError(KaraokePlayRequest request, Throwable t) {
  }

  /**
   * 播放进度变化
   *
   * @param request
   * @param currentTimeMs
   * @param durationMs
   */
  public void onPlayPositionChange(KaraokePlayRequest request, long currentTimeMs, long durationMs) {
  }

  /**
   * 歌曲暂停播放
   *
   * @param request
   */
  public void onPause(KaraokePlayRequest request) {
  }

  /**
   * 播放恢复
   *
   * @param request
   */
  public void onResume(KaraokePlayRequest request) {
  }

  /**
   * A seek finished; position is where it went, in ms.
   */
  public void onSeekComplete(KaraokePlayRequest request, long position) {
  }

  /**
   * 缓冲开始
   *
   * @param request
   */
  public void onBufferingStart(KaraokePlayRequest request) {
  }

  /**
   * 缓冲结束
   *
   * @param request
   */
  public void onBufferingEnd(KaraokePlayRequest request) {
  }

  /**
   * 资源准备缓冲百分比变化
   *
   * @param request
   * @param percent
   */
  public void onPrepareResourceBufferingChange(KaraokePlayRequest request, int percent) {
  }

  /**
   * 视频缓冲区百分比变化的通知
   *
   * @param request
   * @param percent
   */
  public void onVideoBufferPercentChange(KaraokePlayRequest request, int percent) {
  }

  /**
   * 音频设备发生变化
   *
   * @param request
   * @param event
   */
  public void onAudioDeviceChanged(KaraokePlayRequest request, AudioEvent event) {
  }

  /**
   * 切换SurfaceHolder
   *
   * @param request
   * @param oldSurface
   * @param newSurface
   */
  public void onSurfaceHolderChanged(KaraokePlayRequest request, IVideoView oldSurface, IVideoView newSurface) {
  }

  /**
   * 歌曲即将被播放
   *
   * @param request
   */
  public void onPrePlay(KaraokePlayRequest request) {
  }

  /**
   * 重新播放当前正在播放歌曲
   *
   * @param request
   */
  public void onReplay(KaraokePlayRequest request) {
  }

  /**
   * 视频播放宽高信息改变的时候回调
   *
   * @param request
   * @param width
   * @param height
   */
  public void onVideoSizeChanged(KaraokePlayRequest request, int width, int height) {
  }

  /**
   * 兜底播放器播放之前回调
   *
   * @param request
   */
  public void onBackupPlayerPrePlay(KaraokePlayRequest request) {
  }

  /**
   * 静态图片显示状态变化
   *
   * @param request
   * @param url     图片地址
   * @param isShow  当前状态是否显示，false 不显示，true显示
   */
  public void onShowPicture(KaraokePlayRequest request, String url, boolean isShow) {
  }

  /**
   * 跳前奏失败回调函数
   *
   * @param request
   */
  public void onSkipPreludeFailed(KaraokePlayRequest request) {
  }
}
