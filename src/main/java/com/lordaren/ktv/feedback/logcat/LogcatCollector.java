/*
 * Dumps recent logcat output into a log file inside a caller-given directory. dumpLogs deletes any
 * earlier log, then collectLogs appends each buffer through appendLogcatBuffer. That method runs
 * logcat into a cache temp file via runLogcat and copies it line by line between begin and end
 * markers. A single shared instance is exposed, and the temp file name is fixed, so every dump
 * writes and deletes the same cache file.
 */
package com.lordaren.ktv.feedback.logcat;

import android.app.Application;
import android.content.Context;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.utils.SerializeUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Arrays;

public class LogcatCollector {
    public static final LogcatCollector INSTANCE = new LogcatCollector();
    private static final String TAG_ALL = "default";
    private static final String TAG_MAIN = "main";
    private static final String TAG_SYSTEM = "system";
    private static final String TAG_APP = "AppRuntime";
    // Only these buffers are dumped; any other name yields no reader.
    private static final String[] SUPPORT_BUFFERS = {TAG_MAIN, TAG_SYSTEM, TAG_ALL};
    /**
     * Formatted with a buffer name: -d dumps and exits rather than streaming, threadtime adds
     * time, pid and tid to each line, and -t 1000 keeps only the last 1000 lines.
     */
    private static final String CMD_DUMP = "-d -v threadtime -b %s -t 1000";
    private static final String LOGCAT_RUNTIME_FILE_NAME = "logcat_runtime.log";
    private static final String COMPRESSED_LOG_FILE_NAME = "logcat_runtime.clog";
    private static final String LOGCAT_TEMP_NAME = "logcat.buffer.tmp";
    /**
     * %s receives the buffer name, so each buffer's lines can be told apart when several are
     * appended to one file.
     */
    private static final String BEGIN_BUFFER_LOG = "\n------------- begin %s -------------\n";
    private static final String END_BUFFER_LOG = "\n------------- end %s -------------\n";

    public static LogcatCollector getInstance() {
        return INSTANCE;
    }

    private BufferedReader runLogcat(Context context, File output, String buffer) {
        if (!Arrays.asList(SUPPORT_BUFFERS).contains(buffer)) {
            return null;
        }
        Process process = null;
        BufferedReader reader = null;
        String cmd = String.format(CMD_DUMP, buffer);
        try {
            // logcat writes straight to the given file via -f, and waitFor blocks until the -d
            // dump exits, so the file is complete before it is opened for reading.
            process = Runtime.getRuntime().exec("logcat " + cmd + " -f " + output.getAbsolutePath());
            process.waitFor();
            reader = new BufferedReader(new FileReader(output));
        } catch (Exception e) {
            // Any failure here leaves reader null, which appendLogcatBuffer treats as an empty
            // buffer.
            e.printStackTrace();
        } finally {
            if (process != null) {
                // The process is destroyed in every case; the returned reader reads the file, not
                // the process, so it stays usable.
                process.destroy();
            }
        }
        return reader;
    }

    private void flushLogFile(File logFile) {
        BufferedOutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(logFile, true));
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SerializeUtils.closeQuietly(stream);
        }
    }

    private void trimLogFile(File logFile) {
    }

    private void prepareCompressedLog(File source, File output) {
    }

    private void appendLogcatBuffer(Context context, File logFile, String buffer) {
        File temp = new File(context.getCacheDir(), LOGCAT_TEMP_NAME);
        // Removing a leftover temp file keeps content from an earlier dump from being read again
        // if logcat fails to write.
        if (temp.exists()) {
            temp.delete();
        }
        BufferedReader reader = null;
        BufferedOutputStream stream = null;
        try {
            reader = runLogcat(context, temp, buffer);
            // Append mode lets successive buffers accumulate in one log file.
            stream = new BufferedOutputStream(new FileOutputStream(logFile, true));
            stream.write(String.format(BEGIN_BUFFER_LOG, buffer).getBytes("UTF-8"));
            // A null reader skips the copy loop, so only the begin and end markers are written for
            // that buffer.
            while (reader != null) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                stream.write(line.getBytes("UTF-8"));
                stream.write('\n');
            }
            stream.write(String.format(END_BUFFER_LOG, buffer).getBytes("UTF-8"));
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs even after an exception, so the temp file does not outlive the call.
            temp.delete();
            SerializeUtils.closeQuietly(reader);
            SerializeUtils.closeQuietly(stream);
        }
    }

    private void collectLogs(File logFile) {
        Application context = ActivityStateTracker.getApplication();
        appendLogcatBuffer(context, logFile, TAG_APP);
        appendLogcatBuffer(context, logFile, TAG_ALL);
        trimLogFile(logFile);
        flushLogFile(logFile);
    }

    /**
     * path is a directory; both the runtime log and the compressed file are created inside it.
     */
    public void dumpLogs(String path) {
        File logFile = new File(path, LOGCAT_RUNTIME_FILE_NAME);
        // Deleting first matters because every later write appends to this file.
        if (logFile.exists()) {
            logFile.delete();
        }
        collectLogs(logFile);
        File compressedFile = new File(path, COMPRESSED_LOG_FILE_NAME);
        if (compressedFile.exists()) {
            compressedFile.delete();
        }
        prepareCompressedLog(logFile, compressedFile);
    }
}
