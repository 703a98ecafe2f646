/*
 * Runs MultiDex.install on its own max-priority HandlerThread, which starts when the class's
 * single instance is created. requestInstall stores the Application and the callback, then posts
 * message 1. The thread's InitHandler then installs, calls the callback on that background thread
 * and quits the looper, which ends the thread.
 */
package quavolix.common.app;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.multidex.MultiDex;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Installs MultiDex on a dedicated background thread and notifies the callback when done.
 */
public class MultidexInitThread extends HandlerThread {
  private static final MultidexInitThread instance = new MultidexInitThread();
  private InitHandler handler = null;
  private Application application;
  private AtomicBoolean installRequested = new AtomicBoolean(false);
  private InitCallback callback = null;

  private MultidexInitThread() {
    super("MultidexInitor");
    setPriority(Thread.MAX_PRIORITY);
    start();
    // getLooper waits until the started thread has prepared its looper, so the handler is bound to
    // this thread.
    handler = new InitHandler(getLooper());
  }

  public static MultidexInitThread getInstance() {
    return instance;
  }

  public static void installFromHandler(MultidexInitThread multidexInitThread) {
    multidexInitThread.install();
  }

  public void requestInstall(Application app, InitCallback callback) {
    // getAndSet lets only the first caller through; later calls return at once and their callback
    // is never invoked.
    boolean alreadyRequested = installRequested.getAndSet(true);
    if (alreadyRequested) {
      return;
    }
    this.callback = callback;
    this.application = app;
    handler.sendEmptyMessage(1);
  }

  private void install() {
    MultiDex.install(application);
    InitCallback tmpCallback = callback;
    if (tmpCallback != null) {
      tmpCallback.onInstalled();
    }
    // After the looper quits, messages posted to the handler are no longer delivered.
    quit();
  }

  public interface InitCallback {
    void onInstalled();
  }

  public class InitHandler extends Handler {

    public InitHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
      switch (msg.what) {
        case 1:
          MultidexInitThread.installFromHandler(MultidexInitThread.this);
          break;
      }
    }
  }
}
