/*
 * Drives periodic refresh callbacks through a Handler on the given Looper, so refresh() runs on
 * that looper's thread. start() and each reportStateChange() post one immediate tick, and a tick
 * reposts itself every 100 ms only while started and the last reported state is playing.
 * reportPlayState() only records the state, so a switch to playing starts ticking at the next
 * start() or reportStateChange().
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks the player's progress: while the reported play state is playing (4) it calls the
 * listener's refresh every 100 ms, and once more on each state change.
 */
public class PlayStateReporter {
    private static final long INTERVAL_MS = 100L;
    private static final int STATE_PLAYING = 4;

    private final Handler handler;
    private Refreshable listener;
    private volatile int playState;
    private volatile boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Read once into a local so that a listener cleared on another thread between the null
            // check and the call cannot cause a NullPointerException.
            Refreshable l = listener;
            if (l != null) {
                l.refresh();
            }
            // In any state other than playing, the chain ends after this one refresh.
            if (started && playState == STATE_PLAYING) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public PlayStateReporter(Looper looper) {
        handler = new Handler(looper);
    }

    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        reschedule();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void reportPlayState(int state) {
        playState = state;
    }

    public void reportStateChange(int oldState, int newState) {
        reschedule();
    }

    private void reschedule() {
        // Removing any pending tick first keeps at most one chain queued, so repeated state
        // changes do not add extra ticks to the 100 ms rhythm.
        handler.removeCallbacks(tick);
        if (started) {
            handler.post(tick);
        }
    }
}
