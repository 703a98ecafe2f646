/*
 * Thread that records the process id as the first step of run, before running its target. If the
 * platform fails to start the thread, start logs the thread name and rethrows the failure as a
 * RuntimeException.
 */
package privinix.support.audio;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PidThread extends Thread {
    private int pid;

    public PidThread() {
        super();
    }

    public PidThread(@Nullable ThreadGroup group, @Nullable Runnable target, @NonNull String name, long stackSize) {
        super(group, target, name, stackSize);
    }

    @Override
    public void run() {
        pid = android.os.Process.myPid();
        super.run();
    }

    @Override
    public synchronized void start() {
        try {
            super.start();
        } catch (Throwable t) {
            Log.e("CommonThread", ">> thread create failed " + this.getName());
            throw new RuntimeException(t);
        }
    }
}
