/*
 * Repeats a check on an Android Handler: message 1 asks the RepeatCondition whether to continue
 * and, if so, posts message 1 again after intervalMillis. start clears pending messages and posts
 * one at once, cancel removes pending ones, and close cancels and sets a flag that ends the loop
 * on the next delivery.
 */
package privinix.support.video.watchdog;

import android.os.Handler;
import android.os.Message;

import java.io.Closeable;
import java.io.IOException;

public class HeartbeatHandler implements Handler.Callback, Closeable {

    private long intervalMillis;
    private RepeatCondition checker;
    private Handler handler;
    private boolean closed;

    public synchronized void start() {
        if (handler != null) {
            cancel();
            // 立即开始
            handler.sendEmptyMessage(1);
        }
    }

    public synchronized void cancel() {
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        cancel();
        closed = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (closed) {
                return false;
            }
            // A missing checker or a false answer ends the loop without rescheduling.
            if (checker != null && checker.shouldRepeat()) {
                handler.sendEmptyMessageDelayed(1, intervalMillis);
            }
        }
        return false;
    }

    public interface RepeatCondition {
        boolean shouldRepeat();
    }
}
