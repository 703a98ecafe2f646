/*
 * Turns player events into VideoCallback calls on one Handler thread. Each post method puts an
 * integer code, plus any int or object data, into a Message, and dispatchMessage maps that code to
 * one callback method with the VideoRender as its first argument. When no Looper is given, every
 * such instance shares one lazily created WorkerThread2, so their callbacks run in the order they
 * were posted. Receiving the stop code sets the released flag, which handleMessage checks after
 * each dispatch.
 */
package privinix.support.video.renders;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import quavolix.common.utils.WorkerThread2;

public class CallbackDispatcher {

    private VideoCallback callback;
    private VideoRender item;
    /**
     * Static, so every dispatcher built without its own Looper posts to the same thread; it is
     * created once and never replaced.
     */
    private static WorkerThread2 sharedThread;
    private Handler handler = null;
    /**
     * Written only on the handler thread when the stop code arrives, and read there by isReleased.
     */
    private boolean released = false;

    public CallbackDispatcher(VideoRender video, VideoCallback callback, Looper looper) {
        this.callback = callback;
        this.item = video;
        if (looper == null) {
            // The class lock makes the null check and the creation one step, so two dispatchers
            // built at once still get a single shared thread.
            synchronized (CallbackDispatcher.class) {
                if (sharedThread == null) {
                    sharedThread = new WorkerThread2("VideoCallbackDispatcher");
                }
            }

            looper = sharedThread.getLooper();
        }
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                try {
                    dispatch(CallbackDispatcher.this, message);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Only logs; messages posted after the stop are still dispatched as usual.
                if (isReleased(CallbackDispatcher.this)) {
                    Log.d("cdw","CallbackDispatcher quit!");
                }
            }
        };
    }

    public static void dispatch(CallbackDispatcher callbackDispatcher, Message message) {
        callbackDispatcher.dispatchMessage(message);
    }

    public static boolean isReleased(CallbackDispatcher callbackDispatcher) {
        return callbackDispatcher.released;
    }

    private void dispatchMessage(Message msg) {
        // Codes unknown to this switch, such as 13, fall to the default branch and are dropped.
        switch (msg.what) {
            case 3:
                callback.onMediaChanged(item, item.getCurrentDataSource(), item.getPlayInfo());
                break;
            case 4:
                callback.onCompleted(item);
                break;
            case 2:
                callback.onPaused(item);
                break;
            case 1:
                callback.onStarted(item);
                break;
            case 5:
                callback.onPrepared(item);
                break;
            case 6:
                callback.onResumed(item);
                break;
            case 10:
                // The obj of this code is the Throwable passed to postError, so the cast matches
                // what postError puts there.
                callback.onFailed(item, (Throwable) msg.obj);
                break;
            case 7:
                callback.onBuffering(item);
                break;
            case 8:
                callback.onConfigChanged(item, item.isBufferReady(), item.isBufferEmpty());
                break;
            case 9:
                // Set before onStopped runs, so isReleased is already true when handleMessage
                // checks it after this callback.
                released = true;
                callback.onStopped(item);
                break;
            case 11:
                callback.onSizeChanged(item, msg.arg1, msg.arg2);
                break;
            case 12:
                callback.onSeekTo(item, msg.arg1);
                break;
            case 18:
                callback.onRelease(item);
                break;
            case 14:
                callback.onProgress(item, msg.arg1);
                break;
            case 15:
                callback.onBufferProgress(item, msg.arg1);
                break;
            case 16:
                callback.onRendered(item);
                break;
            case 17:
                // postVolume boxes the float into obj as a Float, and this cast unboxes it; arg1
                // carries the channel.
                callback.onVolumeChanged(msg.arg1, (float)msg.obj);
                break;
            default:
                break;
        }
    }

    public void postStop() {
        handler.sendEmptyMessage(9);
    }

    public void postProgress(int progress) {
        // Clamping keeps the value in 0 to 100, so -5 arrives as 0 and 130 as 100; arg2 is not
        // read for this code.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        Message.obtain(handler, 14, progress, -1).sendToTarget();
    }

    public void postVolume(int channel,float volume){
        // The float is autoboxed into obj, and arg2 is always 0.
        Message.obtain(handler, 17,channel,0,volume).sendToTarget();
    }

    public void postSize(int width, int height) {
        Message.obtain(handler, 11, width, height).sendToTarget();
    }

    public void postSeek(long dest) {
        // arg1 can hold only an int, so dest is narrowed here and onSeekTo receives it widened
        // back to long.
        Message.obtain(handler, 12, (int) dest, 0).sendToTarget();
    }

    public void postError(Throwable e) {
        Message.obtain(handler, 10, e).sendToTarget();
    }

    public void postPosition() {
        handler.sendEmptyMessage(8);
    }

    public void postBufferProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        Message.obtain(handler, 15, progress, -1).sendToTarget();
    }

    public void postBuffering() {
        handler.sendEmptyMessage(7);
    }

    public void postRendered() {
        handler.sendEmptyMessage(16);
    }

    public void postResume() {
        handler.sendEmptyMessage(6);
    }

    public void postPrepared() {
        handler.sendEmptyMessage(5);
    }

    public void postCompleted() {
        handler.sendEmptyMessage(4);
    }

    public void postProgressUpdate() {
        handler.sendEmptyMessage(3);
    }

    public void postPause() {
        handler.sendEmptyMessage(2);
    }

    public void postStart() {
        handler.sendEmptyMessage(1);
    }

    public void postRelease() {
        handler.sendEmptyMessage(18);
    }

    public Handler getHandler() {
        return handler;
    }
}
