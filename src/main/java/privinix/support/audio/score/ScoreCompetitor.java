/*
 * Wraps a ScoreEngine: score feeds PCM buffers to the engine, getResult and setPitchShift query or
 * adjust it, and notifyListeners sends events to the registered ScoreListener objects. All four
 * are gated by isEnable, which needs configured to be true and both paused and released to be
 * false. release closes the engine once and empties the listener set, after which every gated call
 * returns 0 or does nothing.
 */
package privinix.support.audio.score;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import quavolix.common.utils.ResourceReleaser;
import privinix.support.audio.utils.TagLogger;

public class ScoreCompetitor {

    private final static TagLogger logger = new TagLogger("SingCompetitor");
    private static ScoreConfig2 config = null;

    private ScoreEngine engine;
    private boolean configured;
    private boolean scored;
    private AtomicBoolean paused = new AtomicBoolean(false);
    private AtomicBoolean released = new AtomicBoolean(false);
    private Set<ScoreListener> listeners = new HashSet<ScoreListener>();

    public final synchronized int score(byte[] pcmData, int pcmLength, long pcmPtsUs) {
        if (!isEnable()) {
            logger.log("score !isEnable");
            return 0;
        }

        int num = 0;
        // The cast keeps only the low 32 bits of the timestamp, so a value above 2,147,483,647
        // microseconds (about 35.8 minutes) wraps.
        num = engine.scoreBuffer(pcmData, pcmLength, (int) pcmPtsUs);

        if (pcmLength > 0) {
            scored = true;
        }

        // A positive engine result is returned as is; zero or a negative value, for example -1,
        // falls back to whatever getResult reads from the engine.
        if (num > 0) {
            return num;
        } else {
            return getResult();
        }
    }

    public synchronized void release() {
        logger.log("release");

        // getAndSet makes release idempotent, because only the first call sees false and closes
        // the engine; release and score share this object's lock, so the engine is not closed in
        // the middle of a score call.
        boolean old = released.getAndSet(true);
        if (old) {
            return;
        }

        ResourceReleaser.closeQuietly(engine);
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public int getResult() {
        if (!isEnable()) {
            return 0;
        }

        int result = 0;
        try {
            result = engine.getLastScore();
        } catch (Throwable thr) {
        }
        return result;
    }

    public void setPitchShift(int pitchShift) {
        if (!isEnable()) {
            return;
        }

        try {
            engine.setPitch(pitchShift);
        } catch (Throwable thr) {
        }
    }

    public void notifyListeners(int from, int type) {
        if (!isEnable()) {
            return;
        }

        // Listeners are copied under the set's lock and called outside it, so a listener can
        // change the set during its callback, and a listener that throws does not stop the rest.
        Set<ScoreListener> set = new HashSet<ScoreListener>();
        synchronized (listeners) {
            set.addAll(listeners);
        }

        for (ScoreListener listener : set) {
            try {
                listener.onNotify(this, from, type);
            } catch (Throwable thr) {
            }
        }
    }

    /**
     * Not gated by isEnable: audio goes to the AudioDispatcher singleton whenever one exists.
     */
    public void dispatchAudio(byte[] data, int offset, int length) {
        AudioDispatcher dispatcher = AudioDispatcher.getInstance();
        if (dispatcher == null) {
            return;
        }

        dispatcher.dispatch(data, offset, length);
    }

    public boolean isEnable() {
        return configured && !paused.get() && !released.get();
    }
}
