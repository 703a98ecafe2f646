package privinix.support.video.exo;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Util;

import privinix.support.video.PlaybackState2;
import privinix.support.video.VideoLogger;

/**
 * Media clock that, at normal speed with a playback source, takes its position from that source
 * instead of elapsed time.
 */
public final class KtvMediaClock implements MediaClock {
  private final String tag = "KtvMediaClock";
  private final Clock clock;
  private PlaybackParameters playbackParameters;
  private final PlaybackState2 playbackSource;

  private boolean started;
  private long baseUs;
  private long startRealtimeMs;
  private boolean logPending = false;

  public KtvMediaClock(Clock clock, PlaybackState2 playbackSource) {
    this.clock = clock;
    this.playbackParameters = PlaybackParameters.DEFAULT;
    this.playbackSource = playbackSource;
  }

  /**
   * Starts the clock. Does nothing if the clock is already started.
   */
  public void start() {
    if (!started) {
      startRealtimeMs = clock.elapsedRealtime();
      started = true;
    }
  }

  /**
   * Resets the position.
   *
   * @param positionUs The position to set in microseconds.
   */
  public void resetPosition(long positionUs) {
    baseUs = positionUs;
    if (started) {
      startRealtimeMs = clock.elapsedRealtime();
    }
    // The next position read logs the source-versus-base comparison once.
    logPending = true;
  }

  /**
   * Stops the clock. Does nothing if the clock is already stopped.
   */
  public void stop() {
    if (started) {
      // Freezes the current position as the base, so a later start resumes from it.
      resetPosition(getPositionUs());
      started = false;
    }
  }

  // MediaClock implementation.

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public long getPositionUs() {
    long positionUs = baseUs;
    if (started) {
      // Derive the current position.
      long elapsedSinceBaseMs = clock.elapsedRealtime() - startRealtimeMs;
      if (playbackParameters.speed == 1.0f) {
        if (playbackSource != null) {
          long ex = Util.msToUs(playbackSource.getCurrentPosition());
          // While playing with a positive base, the position advances with wall time from the
          // base. A base set by stop() or a speed change is positive.
          if (playbackSource.isPlaying() && baseUs > 0) {
            positionUs = baseUs + Util.msToUs(elapsedSinceBaseMs);
            VideoLogger.info(tag, ex + " <---> " + baseUs);
          } else {
            // source position shifted by the renderer position offset
            positionUs = 1000000000000L + ex;
          }
          if (logPending) {
            VideoLogger.info(tag, ex + " --- " + (baseUs + Util.msToUs(elapsedSinceBaseMs)));
            logPending = false;
          }
          return positionUs;
        }
        // Without a playback source, the position advances with wall time from the base.
        positionUs += Util.msToUs(elapsedSinceBaseMs);
      } else {
        positionUs += playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceBaseMs);
      }
    }

    return positionUs;
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (started) {
      // Store the current position as the new base, in case the playback speed has changed.
      resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }
}
