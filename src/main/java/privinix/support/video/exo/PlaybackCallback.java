/*
 * Receives frame timestamps in milliseconds and supplies the playback state.
 */
package privinix.support.video.exo;

import privinix.support.video.PlaybackState2;

public interface PlaybackCallback {
  PlaybackState2 getPlaybackSource();
  void onKeyFrame(long tsMs);
  void onFrameRendered(long tsMs);
}
