/*
 * Single-method callback that receives the song model once all of its resources have downloaded.
 */
package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

import com.lordaren.ktv.audio.model.SongInfoModel;

@Keep
public interface ResourceDownloadListener {

  /**
   * 全部资源下载完成
   */
  void onAllResourceDownloadFinish(SongInfoModel songInfoModel);
}
