/*
 * Callback base for a fallback player: every method has an empty body, so subclasses override only
 * the events they need. Each event carries the KaraokePlayRequest being handled.
 */
package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

@Keep
public abstract class KaraokeBackupPlayerListener {

  /**
   * @param request 当前兜底歌曲的请求参数
   * @param errorCode 兜底类型
   */
  public void onBackupPlayerPrePlay(KaraokePlayRequest request, int errorCode) {
  }

  public void onVideoPlayError(KaraokePlayRequest request, Throwable throwable) {
  }

  public void onVideoPlayStart(KaraokePlayRequest request) {
  }

  public void onVideoPlayEnd(KaraokePlayRequest request, boolean isPlayFinish, Object extra) {
  }

  public void onNeedShowPicture(KaraokePlayRequest request) {
  }

  @Deprecated
  public void onVideoPrePlay(KaraokePlayRequest request) {
  }

}
