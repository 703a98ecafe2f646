/*
 * Keeps one process-wide ObjectBox store for the app, with the manager itself created through a
 * lazily loaded holder class. initAppDb opens the store under a lock, wiping the app's files
 * directory and retrying once if opening fails, and then starts the Android object browser on it.
 * handleBoxException lets callers hand over a failure: a detached or shut-down store is reopened,
 * while a full, corrupt or overflowing store is closed, the files directory deleted and the store
 * rebuilt through initAppDb. getBoxStore returns the current store, which is null until initAppDb
 * succeeds.
 */
package zenvivik.compat;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.beans.MyObjectBox;

import io.objectbox.BoxStore;
import io.objectbox.android.AndroidObjectBrowser;
import io.objectbox.exception.DbDetachedException;
import io.objectbox.exception.DbException;
import io.objectbox.exception.DbFullException;
import io.objectbox.exception.DbShutdownException;
import io.objectbox.exception.FileCorruptException;
import io.objectbox.exception.NumericOverflowException;
import io.objectbox.exception.PagesCorruptException;

public class BoxManager {
    public static final Object LOCK = new Object();
    /**
     * A rebuild assigns a new object here, so a reference read earlier may still point at the
     * store that was closed.
     */
    public BoxStore boxStore;

    public static BoxManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM runs this holder's static initializer on first access, so INSTANCE is built once,
     * when getInstance is first called.
     */
    public static class InstanceHolder {

        public static final BoxManager INSTANCE = new BoxManager();

        private InstanceHolder() {
        }

        public static BoxManager getInstance() {
            return INSTANCE;
        }
    }

    public void handleBoxException(Throwable t) {
        // Anything that is not a DbException, and any DbException subtype not listed below, is
        // ignored.
        if (t instanceof DbException) {
            if (t instanceof DbDetachedException || t instanceof DbShutdownException) {
                //数据库关掉了,需要重新打开
                Logger3.log("deleteBoxDb:init again, error:" + t);
                // initAppDb rebuilds only when boxStore is null or closed; an open store is left
                // as it is.
                initAppDb(Utils.getApp());
            }

            if (t instanceof DbFullException //db全了
                    || t instanceof FileCorruptException
                    || t instanceof NumericOverflowException
                    || t instanceof PagesCorruptException) {
                //需要删掉整个数据库文件
                Logger3.log("deleteBoxDb:delete db, error:" + t);
                try {
                    if (boxStore != null && !boxStore.isClosed()) {
                        boxStore.close();
                    }
                    // Deletes the entire files directory, not just the database, so anything else
                    // the app keeps there is lost too.
                    FileUtils.delete(Utils.getApp().getFilesDir());
                } catch (Throwable t1) {
                    // A failed close or delete is only logged; the reopen below still runs, and
                    // initAppDb wipes and retries on its own if building then throws.
                    Logger3.log("deleteBoxDb:delete db fail, error:" + t1);
                }
                initAppDb(Utils.getApp());
            }
        }

    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Holds both this monitor and LOCK. A store is built only while boxStore is null or closed, so
     * repeated calls keep an open store and a closed one is opened again.
     */
    public synchronized void initAppDb(final Context context) {
        int myUid = android.os.Process.myUid();
        Logger3.log("BoxManager:initAppDB start" + ":isMainThread:" + ThreadUtils.isMainThread() + ",uid:" + myUid);
        synchronized (LOCK) {
            try {
                if (boxStore == null || boxStore.isClosed()) {
                    Logger3.info("BoxManager database initializing...");
                    // Built with the application context, so the store keeps no reference to the
                    // shorter-lived context that was passed in.
                    boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
                    Logger3.info("BoxManager database initialized successfully");
                }
            } catch (Throwable e) {
                // A second failure below is only logged and leaves boxStore unchanged, so it stays
                // null or closed and getBoxStore hands that back.
                Logger3.log("BoxManager:initAppDB:数据库异常,清除数据,error=" + e);
                if (boxStore != null && !boxStore.isClosed()) {
                    boxStore.close();
                }
                FileUtils.delete(context.getFilesDir());

                try {
                    boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
                    Logger3.info("BoxManager database reinitialized after cleanup");
                } catch (Throwable t) {
                    Logger3.log("BoxManager:initAppDB:重试初始化失败,error=" + t);
                }
            }

            // Runs on every call that ends with a store, including calls that found it already
            // open, so a new browser is started each time.
            if (boxStore != null) {
                try {
                    boolean started = new AndroidObjectBrowser(boxStore).start(context);
                    Logger3.info("BoxManager AndroidObjectBrowser started: " + started);
                } catch (Throwable e) {
                    Logger3.log("BoxManager AndroidObjectBrowser error: " + e);
                }
            }
        }

        Logger3.log("BoxManager:initAppDB end" + ":isMainThread:" + ThreadUtils.isMainThread());
    }
}
