/*
 * Mutable holder for the scoring input a player receives through setScoreInfo: a per-word time
 * array, a sentence count and the end time of the last sentence.
 */
package com.lordaren.ktv.player.api;

import androidx.annotation.Keep;

@Keep
public class KaraokeScoreInfo {
  // 每个字的时间控制
  private int[] timeArray;
  // 句子数量
  private int sentenceCount;
  // 句子最后一个字结束时间
  private long lastSentenceEndTime;

  public long getLastSentenceEndTime() {
    return lastSentenceEndTime;
  }

  public void setLastSentenceEndTime(long lastSentenceEndTime) {
    this.lastSentenceEndTime = lastSentenceEndTime;
  }

  public int getSentenceCount() {
    return sentenceCount;
  }

  public void setSentenceCount(int sentenceCount) {
    this.sentenceCount = sentenceCount;
  }

  public int[] getTimeArray() {
    return timeArray;
  }

  /**
   * Stores the caller's array reference without copying, so later writes to that array show
   * through getTimeArray.
   */
  public void setTimeArray(int[] timeArray) {
    this.timeArray = timeArray;
  }

  @Override
  public String toString() {
    // Prints the array's length, or -1 when it is null, rather than its contents.
    return "KaraokeScoreInfo{" +
            "timeArray=" + (timeArray != null ? timeArray.length : -1) +
            ", sentenceCount=" + sentenceCount +
            ", lastSentenceEndTime=" + lastSentenceEndTime +
            '}';
  }
}
