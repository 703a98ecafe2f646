/*
 * Wraps an AudioPlayerListener and re-posts each player callback to a Handler, so the delegate
 * runs on a chosen looper rather than on the thread that raised the event. Each callback is
 * wrapped in a DispatchTask and posted to the same handler, so the delegate receives them in call
 * order and after the posting method has already returned. isInterruptible and handleMessage2 are
 * the exceptions: they must return a value, so they call the delegate directly on the caller's
 * thread. When no looper is given, all such dispatchers share one lazily created worker thread.
 */
package privinix.support.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;

import quavolix.common.utils.WorkerThread2;
import privinix.support.audio.exceptions.AudioPlayException;

public class AudioCallbackDispatcher extends AudioPlayerListener {

    /**
     * Read through getDelegate when each task runs, not when it is posted.
     */
    private AudioPlayerListener delegate;
    private final Handler handler;

    // shared fallback thread, created once for all dispatchers
    private static WorkerThread2 fallbackThread;

    /**
     * A null looper means callbacks go to the shared fallback thread instead of a caller-chosen
     * one.
     */
    public AudioCallbackDispatcher(AudioPlayerListener delegate, Looper looper) {
        this.delegate = delegate;
        // without a looper, callbacks are dispatched on the shared fallback thread.
        if (looper == null) {
            // The class-level lock makes dispatchers built at the same time on different threads
            // create only one fallback thread.
            synchronized (AudioCallbackDispatcher.class) {
                if (fallbackThread == null) {
                    fallbackThread = new WorkerThread2("AudioCallbackDispatcher");
                }
            }
            looper = fallbackThread.getLooper();
        }
        handler = new Handler(looper);
    }

    /**
     * Static accessor that the DispatchTask bodies use to reach the outer instance's delegate.
     */
    public static AudioPlayerListener getDelegate(AudioCallbackDispatcher dispatcher) {
        return dispatcher.delegate;
    }

    @Override
    public boolean isInterruptible(AudioPlayer player) {
        // This call is answered synchronously, because the result is needed at once and cannot
        // wait for the handler.
        return delegate.isInterruptible(player);
    }

    @Override
    public void onPrepared(final AudioPlayer player) throws Throwable {
        // Posting means any Throwable from the delegate never reaches the player that called
        // onPrepared; it is printed inside DispatchTask.run instead.
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onPrepared(player);
            }
        });
    }

    @Override
    public void onStart(final AudioPlayer player) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onStart(player);
            }
        });
    }

    @Override
    public void onStateChanged(final AudioPlayer player, final int newState) {
        // The arguments are final so the anonymous task can capture them; the values seen at call
        // time are the ones delivered later.
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onStateChanged(player, newState);
            }
        });
    }


    @Override
    public void onPositionChanged(final AudioPlayer player, final long us) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onPositionChanged(player, us);
            }
        });
    }

    @Override
    public void onSeek(final AudioPlayer player, final long us, final boolean success) {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onSeek(player, us, success);
            }
        });

    }

    @Override
    public void onOutputAttached(final AudioPlayer player,
                                 final AudioOutput output,
                                 final AudioReceiver receiver,
                                 final AudioParams params) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onOutputAttached(player, output, receiver, params);
            }
        });
    }

    @Override
    public void onOutputDetached(final AudioPlayer player,
                                 final AudioOutput output,
                                 final AudioReceiver receiver,
                                 final AudioParams params) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onOutputDetached(player, output, receiver, params);
            }
        });
    }

    @Override
    public void onStatusChanged(final AudioPlayer player, final boolean paused, final boolean silence) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onStatusChanged(player, paused, silence);
            }
        });
    }

    @Override
    public void onStop(final AudioPlayer player) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onStop(player);
            }
        });
    }

    @Override
    public boolean handleMessage2(Message msg) {
        // Like isInterruptible, this call is passed straight through on the caller's thread so the
        // delegate's boolean can be returned.
        return delegate.handleMessage2(msg);
    }

    @Override
    public void onError(final AudioPlayer player, final AudioPlayException e) {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onError(player, e);
            }
        });
    }

    @Override
    public void onPlayStateChanged(final AudioPlayer player, final boolean playing, final boolean silence) throws Throwable {
        handler.post(new DispatchTask() {
            @Override
            public void dispatch() throws Throwable {
                getDelegate(AudioCallbackDispatcher.this).onPlayStateChanged(player, playing, silence);
            }
        });
    }

    /**
     * An inner, non-static class, so every task reads the delegate of the dispatcher that posted
     * it.
     */
    public abstract class DispatchTask implements Runnable {
        @Override
        public final void run() {
            // With no delegate, the posted callback is dropped without any output.
            if (getDelegate(AudioCallbackDispatcher.this) == null) {
                return;
            }
            // Catching Throwable keeps a failing delegate from escaping run() and ending the
            // handler's looper thread, which the fallback thread shares among all dispatchers.
            try {
                dispatch();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public abstract void dispatch() throws Throwable;
    }


}
