/*
 * Rules for the log directory: where it lives, how a file is named from process and day as
 * {process tag}.{yyyyMMdd}.clog, and which files a cleanup pass may delete.
 */
package com.lordaren.ktv.log;

import android.os.Process;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.FileUtils2;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogFileHelper {

    private long parseDateFromName(String name) throws Throwable {
        // Drops the five-character ".clog" suffix and keeps the text after the last dot, so
        // "app_remote.yyyyMMdd.clog" yields its yyyyMMdd part; any other form makes parsing throw.
        String sub = name.substring(0, name.length() - 5);
        String nDate = sub.substring(sub.lastIndexOf('.')+1, sub.length());
        return new SimpleDateFormat("yyyyMMdd").parse(nDate).getTime();
    }

    public boolean isDumpEnabled() {
        return FileUtils2.exists("/sdcard/.soutdebug");
    }

    public String getLogDirPath() {
        return getLogDir().toString();
    }

    public boolean isLogFile(File f) {
        return f.getName().endsWith(".clog") &&
                f.length() > 0;
    }

    public boolean shouldDelete(File f) {
        try {
            long maxAgeMs = getMaxAgeMillis();
            // Uses the absolute difference, so a modification time two days in the future also
            // counts as old.
            long diff = Math.abs(System.currentTimeMillis() -
                    f.lastModified());
            if (diff >= maxAgeMs) {
                return true;
            }
            String name = f.getName();
            if (isLogFile(f)) {
                if (name.endsWith(".clog")) {
                    long lastModifiedDate = parseDateFromName(name);
                    diff = Math.abs(System.currentTimeMillis() - lastModifiedDate);
                    return diff >= maxAgeMs;
                }
                return true;
            }
            // Here the file is an empty .clog or some other kind; it is deleted unless it ends in
            // .map or .info.
            return !name.endsWith(".map") && !name.endsWith(".info");
        } catch (Throwable t) {
            // Any failure, such as an unparseable date, marks the file for deletion.
            return true;
        }
    }

    public long getMaxAgeMillis() {
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which fits in int before widening to long.
        return 2 * 24 * 60 * 60 * 1000;
    }

    public String buildLogFileName() {

        String tag = ActivityStateTracker.getInstance().getProcessName();
        // Without a process name the tag becomes app name, underscore, pid, which LogCleaner then
        // treats as a non-main process.
        if (tag == null) {
            tag = ActivityStateTracker.getInstance().getAppName() + "_" + Process.myPid();
        }
        // Lowercases, then replaces ':' with '_' and spaces with '-', so "App:remote" becomes
        // "app_remote".
        final String safePid = tag.toLowerCase()
                .replaceAll(":", "_")
                .replaceAll(" ", "-");
        //文件名格式：{进程标识}.{yyyyMMdd}.clog

        String clogFileName = safePid + "." +
                new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()) + ".clog";

        return clogFileName;
    }

    public String getProcessTag() {
        String tag = ActivityStateTracker.getInstance().getProcessName();
        if (tag == null) {
            tag = ActivityStateTracker.getInstance().getAppName() + "_" + Process.myPid();
        }
        final String safePid = tag.toLowerCase()
                .replaceAll(":", "_")
                .replaceAll(" ", "-");
        return safePid;
    }


    public int getMaxFileCount() {
        return 0;
    }

    public File getLogDir() {
        File dir = FileUtils2.getDirectory("log");
        return dir;
    }
}
