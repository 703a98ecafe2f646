/*
 * Starts an ExtractionTask for a named binary and declares the callback and storage interfaces its
 * users implement. start is the short form and passes null for both the target directory and the
 * error callback. startWithCallback builds a new task on every call and passes the context, binary
 * name, directory and callback as its execute arguments.
 */
package zenvivik.compat;

import android.content.Context;

import java.io.File;

public abstract class TaskLauncher {
    public static void start(Context c, String binaryName) {
        startWithCallback(c, binaryName, null, null);
    }

    public static void startWithCallback(Context c, String binaryName, String targetDir, ErrorCallback ecb) {
        ExtractionTask et = new ExtractionTask();
        et.execute(c, binaryName, targetDir, ecb);
    }

    public interface ErrorCallback {
        void onError(Throwable e);
    }

    public interface ExtractionCallback {
        void onExtracted(Context c, String[] argv, String wd, File appFilesDir, ExtractionTask extractionTask);
    }

    public interface StorageAccessor {
        void write(String str);

        String read(String str);

        String[] list();

        String load(String str);

        void delete(String str);
    }
}
