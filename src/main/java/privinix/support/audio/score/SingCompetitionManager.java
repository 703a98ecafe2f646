/*
 * Puts all scoring work for SingCompetitor objects onto one named worker thread. The public
 * request methods only post messages to a ManagerHandler bound to that thread's looper, and the
 * handler then sets up an engine, enters a competitor (starting its engine and making it current),
 * exits it, changes its pitch shift or scores a buffer. At most one competitor is current, and
 * entering a new one releases the previous one. Only requestSetup checks that the worker thread is
 * still alive and rebuilds the thread and handler if it is not, so later requests reuse whatever
 * handler it left behind.
 */
package privinix.support.audio.score;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import quavolix.common.utils.WorkerThread2;
import privinix.support.audio.source.MidiSource;
import privinix.support.audio.utils.TagLogger;

public final class SingCompetitionManager {
    private final static TagLogger logger = new TagLogger("SingCompetition#SingCompetitor");

    private final static SingCompetitionManager instance;
    private SingCompetitor competitor;

    private SingCompetitionManager.ManagerHandler handler;
    private volatile boolean enabled = false;

    static {
        instance = new SingCompetitionManager();
    }

    private SingCompetitionManager() {
        // The constructor fills the static looperThread and builds the first handler on its
        // looper; requestSetup may later replace both.
        looperThread = new WorkerThread2("SingCompetition");
        handler = new ManagerHandler(looperThread.getLooper());
    }

    public static SingCompetitionManager getInstance() {
        return SingCompetitionManager.instance;
    }

    public static TagLogger getLogger() {
        return logger;
    }

    public void requestSetup(SingCompetitor competitor) {
        if (competitor == null) {
            return;
        }

        // When restartHandlerThread has built a new thread, the old handler still points at the
        // old looper, so a new handler is made for the new one; otherwise the existing handler is
        // kept.
        if (restartHandlerThread()) {
            handler = new ManagerHandler(looperThread.getLooper());
        }

        // The message joins the handler's queue and runs later in the order it was sent, so a
        // setup posted before an enter is handled first.
        Message.obtain(handler, ManagerHandler.MSG_SETUP_SCORE_ENGINE, competitor).sendToTarget();
    }

    public void requestPitchShift(SingCompetitor competitor, int pitchShift) {
        if (competitor == null) {
            return;
        }

        // The pitch shift travels in arg1; arg2 is unused and set to 0.
        Message.obtain(handler, ManagerHandler.MSG_SET_PITCH_SHIFT, pitchShift, 0, competitor).sendToTarget();
    }

    public void requestScore(ScoreRequest request) {
        // There is no null check, so a null request reaches the handler, where reading its
        // competitor field throws and the catch prints the stack trace.
        Message.obtain(handler, ManagerHandler.MSG_SCORE, request).sendToTarget();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SingCompetitor createCompetitor(MidiSource source, int[] pitches, float rate, String accompanyPath, int volume) {
        SingCompetitor competitor = new SingCompetitor(source, pitches, rate, accompanyPath, volume);
        return competitor;
    }

    public void requestEnter(SingCompetitor competitor) {
        if (competitor == null) {
            return;
        }

        Message.obtain(handler, ManagerHandler.MSG_ENTER, competitor).sendToTarget();
    }

    public void requestExit(SingCompetitor singCompetitor) {
        if (singCompetitor == null) {
            return;
        }

        Message.obtain(handler, ManagerHandler.MSG_EXIT, singCompetitor).sendToTarget();
    }

    /**
     * Static initializers run in text order. This declaration has no initializer, so nothing runs
     * after the static block, and the thread the constructor stored is kept. The first
     * requestSetup then reuses that thread and handler while the thread is alive.
     */
    private static volatile WorkerThread2 looperThread;

    // Recreates the worker thread when it is missing or dead.
    private static boolean restartHandlerThread() {
        // Synchronising on the class keeps two callers from each creating a replacement thread at
        // the same time.
        synchronized (SingCompetitionManager.class) {
            // Each of the three checks before the liveness test also builds a new thread: no
            // thread object, no looper, or a looper with no thread; true tells the caller to build
            // a matching handler.
            if (looperThread == null) {
                looperThread = new WorkerThread2("SingCompetition");
                logger.log("restartHandlerThread true");
                return true;
            }

            Looper looper = looperThread.getLooper();
            if (looper == null) {
                looperThread = new WorkerThread2("SingCompetition");
                logger.log("restartHandlerThread true");
                return true;
            }

            Thread thread = looper.getThread();
            if (thread == null) {
                looperThread = new WorkerThread2("SingCompetition");
                logger.log("restartHandlerThread true");
                return true;
            }

            // A dead thread is replaced, so new work is not queued where no one drains it.
            if (!thread.isAlive()) {
                looperThread = new WorkerThread2("SingCompetition");
                logger.log("restartHandlerThread true");
                return true;
            }

            // false tells requestSetup that the current handler can still be used.
            logger.log("restartHandlerThread false");
            return false;
        }
    }

    public class ManagerHandler extends Handler {
        private final static int MSG_SETUP_SCORE_ENGINE = 1;
        private final static int MSG_ENTER = 2;
        private final static int MSG_EXIT = 3;
        private final static int MSG_SET_PITCH_SHIFT = 4;
        private final static int MSG_SCORE = 5;

        private ManagerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each case has its own try that prints the stack trace, and the outer try drops
            // anything else, so a failing message does not stop the looper from handling the next
            // one.
            try {
                switch (msg.what) {
                    case MSG_SETUP_SCORE_ENGINE: {
                        try {
                            getLogger().log("MSG_SETUP_SCORE_ENGINE");
                            SingCompetitor competitor = (SingCompetitor) msg.obj;
                            SingCompetitionManager.this.setupCompetitor(competitor);
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                    break;
                    case MSG_ENTER: {
                        try {
                            getLogger().log("MSG_ENTER");
                            SingCompetitor competitor = (SingCompetitor) msg.obj;
                            SingCompetitionManager.this.activateCompetitor(competitor);
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                    break;
                    case MSG_EXIT: {
                        try {
                            getLogger().log("MSG_EXIT");
                            SingCompetitor competitor = (SingCompetitor) msg.obj;
                            SingCompetitionManager.this.releaseCompetitor(competitor);
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                    break;
                    case MSG_SET_PITCH_SHIFT: {
                        try {
                            SingCompetitor competitor = (SingCompetitor) msg.obj;
                            competitor.setPitchShiftOnEngine(msg.arg1);
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                    break;
                    case MSG_SCORE: {
                        try {
                            ScoreRequest request = (ScoreRequest) msg.obj;
                            // The request holds the competitor weakly, so a competitor already
                            // collected when the message runs is skipped; break here leaves the
                            // switch, not only the try.
                            WeakReference<SingCompetitor> reference = request.competitor;
                            if (reference == null) {
                                break;
                            }

                            SingCompetitor competitor = reference.get();
                            if (competitor == null) {
                                break;
                            }

                            competitor.scoreOnEngine(request);
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                    break;
                }
            } catch (Throwable thr) {
            }
        }
    }

    private void setupCompetitor(SingCompetitor competitor) {
        if (competitor == null) {
            return;
        }

        competitor.setupEngine();
    }

    private void activateCompetitor(SingCompetitor thisCompetitor) {

        // startScoreEngine runs on every enter, even for the competitor that is already current;
        // only the release and swap below depend on identity.
        if (thisCompetitor != null) {
            thisCompetitor.startScoreEngine();
        }

        SingCompetitor target = this.competitor;
        if (target == thisCompetitor) {
            return;
        }

        // A different competitor becomes current only after the old one is released; a null
        // argument releases the current one and clears the field.
        if (this.competitor != null) {
            this.competitor.release();
        }

        this.competitor = thisCompetitor;
    }

    /**
     * The current competitor is released only when it is the one passed. The field is cleared only
     * then, so an exit for another competitor leaves the current one in place.
     */
    private void releaseCompetitor(SingCompetitor thisCompetitor) {
        SingCompetitor target = this.competitor;
        if (target == thisCompetitor) {
            if (this.competitor != null) {
                this.competitor.release();
            }
            this.competitor = null;
        }
    }

    /**
     * Returns the competitor last made current on the worker thread, or null before any enter and
     * after its matching exit.
     */
    public SingCompetitor getCompetitor() {
        return competitor;
    }
}
