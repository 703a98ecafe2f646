package zenvivik.compat;

import java.io.File;

/**
 * Told about the log directory once it is set up, and about each log file as it is handed over.
 */
public interface LogFileCallback {
    void onCleanup(File logDir);

    void onFile(File file);
}
