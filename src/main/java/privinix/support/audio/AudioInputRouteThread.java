/*
 * Runs one process-wide background looper. For each message it receives, it passes the
 * PooledByteBlock in the message's obj to every registered RouteListener in turn, then releases
 * that block once, after the last listener returns. Listeners can be added or removed from any
 * thread, and null listeners are ignored.
 */
package privinix.support.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import privinix.support.buffer.PooledByteBlock;

public class AudioInputRouteThread extends HandlerThread {
    private RouteHandler handler;
    private static final AudioInputRouteThread instance = new AudioInputRouteThread();
    /**
     * The copy-on-write set lets a dispatch loop read a snapshot while other threads add or remove
     * listeners, and a listener added twice is kept only once.
     */
    private Set<RouteListener> listeners = new CopyOnWriteArraySet<>();

    public static AudioInputRouteThread getInstance() {
        return instance;
    }

    public interface RouteListener {
        void onAudioRoute(PooledByteBlock block);
    }

    private AudioInputRouteThread() {
        super("audio_input_route");
        // The thread must be started before getLooper(), which waits until the started thread has
        // created its looper; the handler is therefore bound to this thread.
        start();
        handler = new RouteHandler(getLooper());
    }

    public synchronized void addListener(RouteListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }


    public synchronized void removeListener(RouteListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    public class RouteHandler extends Handler {

        public RouteHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            PooledByteBlock block = (PooledByteBlock) msg.obj;
            // A listener that throws is skipped and the others still receive the same block. The
            // single release below then runs whatever the listeners did.
            for (RouteListener one : listeners) {
                if (one == null) {
                    continue;
                }
                try {
                    one.onAudioRoute(block);
                } catch (Throwable e) {
                    continue;
                }
            }
            block.release();
        }
    }
}
