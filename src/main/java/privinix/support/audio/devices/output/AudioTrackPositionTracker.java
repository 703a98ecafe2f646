/*
 * Tracks whether an AudioTrack delivers usable timestamps, using a small state machine polled at
 * varying intervals. updatePosition samples the track through AudioTimestampPoller, which extends
 * the 32-bit frame counter across wraps, and moves between the initializing, timestamp, advancing,
 * no-timestamp and error states. reset restarts from initializing, and pause parks the tracker in
 * the error state until resume. Below API 19 there is no poller, so the tracker stays in the
 * no-timestamp state and the position getters return unset values.
 */
package privinix.support.audio.devices.output;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

final class AudioTrackPositionTracker {

  private static final int STATE_INITIALIZING = 0;
  private static final int STATE_TIMESTAMP = 1;
  private static final int STATE_TIMESTAMP_ADVANCING = 2;
  private static final int STATE_NO_TIMESTAMP = 3;
  private static final int STATE_ERROR = 4;

  @Nullable private final AudioTimestampPoller poller;

  private int state;
  private long lastSampleTimeUs;
  private long startFramePosition;
  private long startSystemTimeUs;
  private long sampleIntervalUs;
  public AudioTrackPositionTracker(AudioTrack audioTrack) {
    if (Util.SDK_INT >= 19) {
      poller = new AudioTimestampPoller(audioTrack);
      reset();
    } else {
      poller = null;
      setState(STATE_NO_TIMESTAMP);
    }
  }


  /**
   * Entering a state sets how often updatePosition may poll: 10 ms while initializing or waiting
   * for a first advance, 10 s once advancing or without timestamps, and 500 ms in error.
   * Initializing also clears the sample time, so the next poll runs at once, and records now as
   * the start.
   */
  private void setState(int state) {
    this.state = state;
    switch (state) {
      case STATE_INITIALIZING:

        lastSampleTimeUs = 0;
        startFramePosition = -1;
        startSystemTimeUs = System.nanoTime() / 1000;
        sampleIntervalUs = 10_000;
        break;
      case STATE_TIMESTAMP:
        sampleIntervalUs = 10_000;
        break;
      case STATE_TIMESTAMP_ADVANCING:
      case STATE_NO_TIMESTAMP:

        sampleIntervalUs = 10_000_000;
        break;
      case STATE_ERROR:
        sampleIntervalUs = 500_000;
        break;
        default:
          throw new IllegalStateException();
    }
  }


    public void pause() {
    setState(STATE_ERROR);
  }

  @TargetApi(19)
  public boolean updatePosition(long systemTimeUs ) {

    if (poller == null) {
      return false;
    }
    // With lastSampleTimeUs 0 and a 10 ms interval, a call at 5,000 µs returns false without
    // polling. systemTimeUs must use the System.nanoTime()/1000 base, because it is compared with
    // startSystemTimeUs.
    if (systemTimeUs - lastSampleTimeUs < sampleIntervalUs) {
      return false;
    }
    lastSampleTimeUs = systemTimeUs;
    boolean updatedTimestamp = poller.updateTimestamp();
    switch (state) {
      case STATE_INITIALIZING:
        if (updatedTimestamp) {
          // Ignore timestamps taken before this state was entered.
          if (poller.getNanoTimeUs() < startSystemTimeUs) {

            return false;
          } else {
            startFramePosition = poller.getExtendedFramePosition();
            setState(STATE_TIMESTAMP);
          }
        } else if (systemTimeUs - startSystemTimeUs > 500_000/*INITIALIZING_DURATION_US*/) {

          setState(STATE_NO_TIMESTAMP);
        }
        break;
      case STATE_TIMESTAMP:
        if (updatedTimestamp) {
          // A frame position past the one recorded on entry counts as advancing; an unchanged
          // position keeps waiting.
          if (poller.getExtendedFramePosition() > startFramePosition) {
            setState(STATE_TIMESTAMP_ADVANCING);
          }
        } else {
          reset();
        }
        break;
      case STATE_TIMESTAMP_ADVANCING:
        if (!updatedTimestamp) {
          reset();
        }
        break;
      case STATE_NO_TIMESTAMP:
        if (updatedTimestamp) {
          reset();
        }
        break;
      // The error state still polls every 500 ms but never changes state; only resume or reset
      // leaves it.
      case STATE_ERROR:
        break;
      default:
        throw new IllegalStateException();
    }
    return updatedTimestamp;
  }

   public void resume() {
    if (state == STATE_ERROR) {
      reset();
    }
  }


  /**
   * Returns true only in the advancing state, that is after a timestamp frame position moved past
   * the start.
   */
  public  boolean isStalled( ) {
    return state == STATE_TIMESTAMP_ADVANCING;
  }

  public  void reset() {
    if (poller != null) {
      setState(STATE_INITIALIZING);
    }
  }

    /**
     * Returns the system time of the latest timestamp in microseconds, not a media position, or
     * C.TIME_UNSET without a poller.
     */
    public  long getPlaybackPositionUs() {
    if (poller != null) {
      return poller.getNanoTimeUs();
    }
    return C.TIME_UNSET;
  }

    public  long getTimestampFramePosition( ) {
    if (poller != null) {
      return poller.getExtendedFramePosition();
    }
    return C.POSITION_UNSET;
  }

  @RequiresApi(19)
  public static final class AudioTimestampPoller {

    private final AudioTrack audioTrack;
    private final AudioTimestamp audioTimestamp;


    private long wrapCount;
    private long extendedFramePosition;
    private long lastFramePosition;
    public AudioTimestampPoller(AudioTrack audioTrack) {
      this.audioTrack = audioTrack;
      this.audioTimestamp = new AudioTimestamp();
    }

    public boolean updateTimestamp() {
      boolean updated = audioTrack.getTimestamp(audioTimestamp);
      if (updated) {
        long rawFramePosition = audioTimestamp.framePosition;
        // Example: a last position of 4,294,967,000 followed by a raw 200 raises wrapCount to 1,
        // giving 200 + 4,294,967,296 = 4,294,967,496.
        if (lastFramePosition > rawFramePosition) {
          // The value must have wrapped around.
          wrapCount++;
        }
        lastFramePosition = rawFramePosition;
        extendedFramePosition = rawFramePosition + (wrapCount << 32);
      }
      return updated;
    }

    public long getNanoTimeUs() {
      return audioTimestamp.nanoTime / 1000;
    }

    public long getExtendedFramePosition() {
      return extendedFramePosition;
    }
  }
}
