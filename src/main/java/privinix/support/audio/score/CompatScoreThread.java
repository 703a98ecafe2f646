/*
 * Runs one process-wide background looper thread that holds at most one ScoreCompetitor at a time.
 * A static initializer builds the single instance, and its constructor starts the thread and binds
 * a CompatHandler to the thread's looper. MSG_ACTIVATE and MSG_RELEASE messages pass through the
 * static handleActivate and handleRelease helpers into activateCompetitor and releaseCompetitor,
 * so changes that arrive by message happen on this thread. Any exception raised while a message is
 * handled is swallowed.
 */
package privinix.support.audio.score;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import privinix.support.audio.utils.TagLogger;

public final class CompatScoreThread extends HandlerThread {

    private final static TagLogger logger = new TagLogger("SingCompetitionCompatV53");

    private final static CompatScoreThread instance;
    private ScoreCompetitor competitor;
    private CompatScoreThread.CompatHandler handler;
    private boolean started = false;

    static {
        instance = new CompatScoreThread();
    }

    private CompatScoreThread() {
        super("SingCompetitionCompatV53");
        // start() has to come before getLooper(), because HandlerThread.getLooper() returns null
        // for a thread that is not alive and otherwise waits until the looper is prepared.
        start();
        handler = new CompatScoreThread.CompatHandler(getLooper());
    }

    private void activateCompetitor(ScoreCompetitor thisCompetitor) {
        ScoreCompetitor target = this.competitor;
        // Activating the competitor that is already current returns early, so that competitor is
        // not released.
        if (target == thisCompetitor) {
            return;
        }

        // A different competitor replaces the current one, which is released first; passing null
        // releases the current one and leaves the field null.
        if (this.competitor != null) {
            this.competitor.release();
        }

        this.competitor = thisCompetitor;
    }

    /**
     * The current competitor is released only when it is the one passed. The field is cleared only
     * then, so a release for another competitor leaves the current one in place.
     */
    private void releaseCompetitor(ScoreCompetitor thisCompetitor) {
        ScoreCompetitor target = this.competitor;
        if (target == thisCompetitor) {
            if (this.competitor != null) {
                this.competitor.release();
            }
            this.competitor = null;
        }
    }

    public static CompatScoreThread getInstance() {
        return instance;
    }

    public ScoreCompetitor getCompetitor() {
        return competitor;
    }

    public class CompatHandler extends Handler {
        private final static int MSG_ACTIVATE = 1;
        private final static int MSG_RELEASE = 2;

        private CompatHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case CompatScoreThread.CompatHandler.MSG_ACTIVATE: {
                        try {
                            // A msg.obj that is not a ScoreCompetitor throws ClassCastException
                            // here, which the empty catch drops; a null obj activates null and so
                            // releases the current competitor.
                            ScoreCompetitor competitor = (ScoreCompetitor) msg.obj;
                            handleActivate(CompatScoreThread.this, competitor);
                        } catch (Throwable thr) {
                        }
                    }
                    break;
                    case CompatScoreThread.CompatHandler.MSG_RELEASE: {
                        try {
                            ScoreCompetitor competitor = (ScoreCompetitor) msg.obj;
                            handleRelease(CompatScoreThread.this, competitor);
                        } catch (Throwable thr) {
                        }
                    }
                    break;
                    default:
                        break;
                }
            } catch (Throwable thr) {
            }
        }
    }

    /**
     * The handler calls this public static entry point; it does no thread check, so a caller on
     * another thread changes the competitor field directly.
     */
    public static void handleActivate(CompatScoreThread competitionThread, ScoreCompetitor competitor) {
        competitionThread.activateCompetitor(competitor);
    }

    public static void handleRelease(CompatScoreThread competitionThread, ScoreCompetitor competitor) {
        competitionThread.releaseCompetitor(competitor);
    }
}
