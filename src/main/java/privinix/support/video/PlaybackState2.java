/*
 * Exposes whether playback is running and its current position.
 */
package privinix.support.video;

public interface PlaybackState2 {

  /**
   * 播放状态
   */
  boolean isPlaying();

  /**
   * 当前播放进度
   */
  long getCurrentPosition();
}
