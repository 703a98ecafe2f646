/*
 * Holds the player's tunable limits for audio/video sync, speed correction, buffering retries,
 * preloading and surface rebuilding, as plain mutable fields with getters and setters. getDefault
 * returns a shared instance kept by a SingletonHolder, whose onCreate builds a fresh config with
 * the defaults below. A separate instance can also be built and passed to a player through
 * setKaraokeConfig. The fields are neither volatile nor synchronized, so a value written on one
 * thread has no visibility guarantee for a reader on another.
 */
package com.lordaren.ktv.player.api;

import quavolix.common.utils.SingletonHolder;

public class KaraokeConfig {
  /**
   * Equals maxTransformSpeedCount's default of -1; nothing in this class compares against it.
   */
  public static final int NO_LIMIT_COUNT = -1;
  /**
   * Every path to the shared default goes through this holder's get, and onCreate is the only
   * place it is built.
   */
  private static SingletonHolder<KaraokeConfig> INSTANCE = new SingletonHolder<KaraokeConfig>() {
    @Override
    public KaraokeConfig onCreate() {
      return new KaraokeConfig();
    }
  };
  // 音视频轨道渐进纠偏相关参数
  private int autoAudioVideoMaxSyncCount = 1;
  private int bufferAudioVideoMaxSyncCount = 2;
  /**
   * No unit is enforced here. Compare transformSpeedMaxOffsetTimeThreshold below, whose default is
   * written as 12 * 1000L, i.e. 12000.
   */
  private int autoAudioVideoSyncMaxTimeThreshold = 1000;
  // 暂不提前拉取下一首相关的数据
  private boolean isDisallowPreloadNextSong = false;
  // 最大音视频轨道赶速的次数限制
  private int maxTransformSpeedCount = -1;
  // 最大纯MV赶速拟合数据时间阈值
  private int maxNoLyricMvThreshold = 0;
  // 是否禁止赶速接口，true为禁止，默认不禁止
  private boolean disabledTransformSpeed = false;
  // 最大音视频轨道偏移量阈值
  private long transformSpeedMaxOffsetTimeThreshold = 12 * 1000L;
  /**
   * The getter is named ...InSeconds, so the default 30 is read as seconds. The setter's name
   * carries no unit, but it should be given seconds too.
   */
  private int maxWaitingTimeOnBuffering = 30;
  /**
   * These two flags default to false and are plain toggles, one for the system renderer and one
   * for the Exo renderer.
   */
  private boolean isRebuildOnSurfaceChangedForSystemRender = false;
  private boolean isRebuildOnSurfaceChangedForExoRender = false;
  // 缓冲最大重试次数
  private int maxRetryTimes = 20;

  public static KaraokeConfig getDefault() {
    return INSTANCE.get();
  }

  public int getAutoAudioVideoMaxSyncCount() {
    return autoAudioVideoMaxSyncCount;
  }

  public void setAutoAudioVideoMaxSyncCount(int autoAudioVideoMaxSyncCount) {
    this.autoAudioVideoMaxSyncCount = autoAudioVideoMaxSyncCount;
  }

  public int getBufferAudioVideoMaxSyncCount() {
    return bufferAudioVideoMaxSyncCount;
  }

  public void setBufferAudioVideoMaxSyncCount(int bufferAudioVideoMaxSyncCount) {
    this.bufferAudioVideoMaxSyncCount = bufferAudioVideoMaxSyncCount;
  }

  public int getMaxTransformSpeedCount() {
    return maxTransformSpeedCount;
  }

  public void setMaxTransformSpeedCount(int maxTransformSpeedCount) {
    this.maxTransformSpeedCount = maxTransformSpeedCount;
  }

  public int getMaxNoLyricMvThreshold() {
    return maxNoLyricMvThreshold;
  }

  public void setMaxNoLyricMvThreshold(int maxNoLyricMvThreshold) {
    this.maxNoLyricMvThreshold = maxNoLyricMvThreshold;
  }

  /**
   * The getter and setter names differ (…WhenMax… versus …Max…), but both read and write
   * transformSpeedMaxOffsetTimeThreshold.
   */
  public long getTransformSpeedWhenMaxOffsetTimeThreshold() {
    return transformSpeedMaxOffsetTimeThreshold;
  }

  public void setTransformSpeedMaxOffsetTimeThreshold(long transformSpeedMaxOffsetTimeThreshold) {
    this.transformSpeedMaxOffsetTimeThreshold = transformSpeedMaxOffsetTimeThreshold;
  }

  public int getMaxWaitingTimeOnBufferingInSeconds() {
    return maxWaitingTimeOnBuffering;
  }

  public void setMaxWaitingTimeOnBuffering(int maxWaitingTimeOnBuffering) {
    this.maxWaitingTimeOnBuffering = maxWaitingTimeOnBuffering;
  }

  public boolean isDisabledTransformSpeed() {
    return disabledTransformSpeed;
  }

  public void setDisabledTransformSpeed(boolean disabledTransformSpeed) {
    this.disabledTransformSpeed = disabledTransformSpeed;
  }

  public int getAutoAudioVideoSyncMaxTimeThreshold() {
    return autoAudioVideoSyncMaxTimeThreshold;
  }

  public void setAutoAudioVideoSyncMaxTimeThreshold(int autoAudioVideoSyncMaxTimeThreshold) {
    this.autoAudioVideoSyncMaxTimeThreshold = autoAudioVideoSyncMaxTimeThreshold;
  }

  public boolean isDisallowPreloadNextSong() {
    return isDisallowPreloadNextSong;
  }

  public void setDisallowPreloadNextSong(boolean disallowPreloadNextSong) {
    isDisallowPreloadNextSong = disallowPreloadNextSong;
  }

  public boolean isRebuildOnSurfaceChangedForSystemRender() {
    return isRebuildOnSurfaceChangedForSystemRender;
  }

  public void setRebuildOnSurfaceChangedForSystemRender(boolean rebuildOnSurfaceChangedForSystemRender) {
    isRebuildOnSurfaceChangedForSystemRender = rebuildOnSurfaceChangedForSystemRender;
  }

  public boolean isRebuildOnSurfaceChangedForExoRender() {
    return isRebuildOnSurfaceChangedForExoRender;
  }

  public void setRebuildOnSurfaceChangedForExoRender(boolean rebuildOnSurfaceChangedForExoRender) {
    isRebuildOnSurfaceChangedForExoRender = rebuildOnSurfaceChangedForExoRender;
  }

  /**
   * Reads maxRetryTimes. Its setter is named setBufferingMaxRetryTimes, not
   * setMaxBufferRetryTimes.
   */
  public int getMaxBufferRetryTimes() {
    return maxRetryTimes;
  }

  public void setBufferingMaxRetryTimes(int times) {
    // Zero or a negative value is ignored and the previous limit is kept; for example,
    // setBufferingMaxRetryTimes(0) leaves the default 20. Unlike maxTransformSpeedCount, this
    // limit therefore cannot be set to -1. No other setter in this class checks its input.
    if (times <= 0) {
      return;
    }
    maxRetryTimes = times;
  }
}
