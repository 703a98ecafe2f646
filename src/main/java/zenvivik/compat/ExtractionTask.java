package zenvivik.compat;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * One load of a native library for TaskLauncher: System.loadLibrary first; when that fails, the
 * library is copied out of the app's own APKs into the app's "lib" directory (once per version)
 * and loaded from there.
 */
public class ExtractionTask {
    private static final String TAG = "TaskLauncher";

    private final TaskLauncher.StorageAccessor loader = new NativeLibraryLoader();
    private final TaskLauncher.ExtractionCallback extractor = new ApkLibraryExtractor();

    /**
     * Failures go to the callback when there is one, else they are thrown.
     */
    public void execute(Context context, String library, String version, TaskLauncher.ErrorCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        if (StringUtils2.isEmpty(library)) {
            throw new IllegalArgumentException("Given library is either null or empty");
        }
        try {
            load(context, library, version);
        } catch (UnsatisfiedLinkError | RuntimeException e) {
            if (callback == null) {
                throw e;
            }
            callback.onError(e);
        }
    }

    private void load(Context context, String library, String version) {
        logFormat("Beginning load of %s...", library);
        try {
            loader.delete(library);
            logFormat("%s was loaded normally!", library);
            return;
        } catch (UnsatisfiedLinkError e) {
            logFormat("Loading the library normally failed: %s", e);
        }
        String fileName = loader.load(library);
        File outFile = new File(context.getDir("lib", Context.MODE_PRIVATE),
                version == null ? fileName : fileName + "." + version);
        if (!outFile.exists()) {
            extractor.onExtracted(context, loader.list(), fileName, outFile, this);
        }
        loader.write(outFile.getAbsolutePath());
        logFormat("%s was loaded from %s", library, outFile);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void logFormat(String format, Object... args) {
        log(String.format(Locale.US, format, args));
    }
}
