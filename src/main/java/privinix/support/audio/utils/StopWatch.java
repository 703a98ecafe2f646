package privinix.support.audio.utils;

import android.os.SystemClock;

/**
 * A helper timer.
 */
public class StopWatch {
  public long lastMark = 0L;
  private TagLogger logger;

  /**
   * a stopwatch with a logger.
   */
  public StopWatch(TagLogger logger) {
    this.logger = logger;
  }

  /**
   * logging elapsed time, if msg is not null. and return elapsed time.
   * 
   * @return elapsed time from last mark or last lap call
   */
  public long lap(String msg) {
    // Before mark(), lastMark is 0, so the first lap returns time since boot. A second clock read
    // sets the new mark slightly after the measured end.
    long elapsed = SystemClock.uptimeMillis() - lastMark;
    lastMark = SystemClock.uptimeMillis();
    if (msg != null) {
      // logger must be non-null whenever msg is non-null.
      logger.log(msg + " use " + elapsed + " ms");
    }
    return elapsed;
  }

  /** start stop watch, reset mark */
  public void mark() {
    lastMark = SystemClock.uptimeMillis();
  }
}
