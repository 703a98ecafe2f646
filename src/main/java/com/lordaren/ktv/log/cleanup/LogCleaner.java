/*
 * Cleanup callback given to EasyLog by LogDelegate.init: it lists the log directory, asks
 * LogFileHelper.shouldDelete about each entry, and spares other processes' .clog files before
 * deleting the rest.
 */
package com.lordaren.ktv.log.cleanup;

import com.lordaren.ktv.log.LogFileHelper;
import com.lordaren.ktv.log.LogFileManager;

import quavolix.common.utils.FileUtils2;

import java.io.File;

import zenvivik.compat.LogFileCallback;
import zenvivik.compat.StorageCleaner;

public class LogCleaner implements LogFileCallback {
    @Override
    public void onCleanup(File file) {
        try {
            final LogFileHelper h = LogFileManager.getHelper();
            final File[] list = file.listFiles();
            String processTag = h.getProcessTag();
            // A tag with no underscore counts as the main process, since ':' in sub-process names
            // becomes '_'.
            boolean isMainProcess = !processTag.contains("_");
            for (File f : list) {
                if (!h.shouldDelete(f)) continue;
                String fName = f.getName();
                boolean canDelete = true;
                if (isMainProcess) {
                    //主进程
                    if (fName.endsWith(".clog") && fName.contains("_")) {
                        // The main process leaves files of processes whose tag contains '_'.
                        canDelete = false;
                    }
                } else {
                    //子进程文件，需要判断是否是当前进程日志
                    if (fName.endsWith(".clog")) {
                        // A sub-process deletes only its own .clog files, matched by tag prefix.
                        canDelete = fName.startsWith(processTag);
                    }
                }
                if (!canDelete) {
                    continue;
                }
                if (fName.endsWith(".clog")) {
                    StorageCleaner.clearFiles(f);
                } else {
                    FileUtils2.deleteRecursively(f);
                }
            }
        } catch (Throwable e) {
            // If listFiles returns null the loop throws, and the pass ends here with a printed
            // stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onFile(File file) { /* no-op */ }
}
