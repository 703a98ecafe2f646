/*
 * Adapter from MLog's calls to the EasyLog library. init must run first so EasyLog has its
 * directory, file name and cleanup callback; each logging method then checks isDisabled and hands
 * tag and text to the matching EasyLog call. Object overloads turn the value into text with
 * toString and pass null through as null.
 */
package com.lordaren.ktv.log;

import android.content.Context;

import com.lordaren.ktv.log.cleanup.LogCleaner;

import quavolix.support.log.EasyLog;

class LogDelegate {

    public void debug(String tag, Object obj) {
        if (isDisabled()) return;
        EasyLog.debug(tag, obj == null ? null : obj.toString());
    }

    /**
     * Always false here, so every call reaches EasyLog; this check is the one switch that would
     * silence all methods at once.
     */
    public boolean isDisabled() {
        return false;
    }

    public void info(String tag, Object obj) {
        if (isDisabled()) return;
        EasyLog.info(tag, obj == null ? null : obj.toString());
    }

    public void warn(String tag, String message) {
        if (isDisabled()) return;
        EasyLog.warn(tag, message);
    }

    public void error(String tag, String message) {
        if (isDisabled()) return;
        EasyLog.logError(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        if (isDisabled()) return;
        EasyLog.logErrorWithThrowable(tag, message, throwable);
    }

    public void info(String tag, String message) {
        if (isDisabled()) return;
        EasyLog.info(tag, message);
    }

    public void info(String tag, String message, Throwable throwable) {
        if (isDisabled()) return;
        EasyLog.warnWithThrowable(tag, message, throwable);
    }

    public void debug(String tag, String message) {
        if (isDisabled()) return;
        EasyLog.debug(tag, message);
    }

    public void debug(String tag, String message, Throwable throwable) {
        if (isDisabled()) return;
        EasyLog.debugWithThrowable(tag, message, throwable);
    }

    /**
     * Configures EasyLog from LogFileHelper: directory, a per-process, per-day file name,
     * System.out copies while the dump flag file exists, LogCleaner as the file callback (it
     * removes logs older than two days), logcat output off. Always returns true, so MLog.init
     * always installs this delegate.
     */
    public boolean init(Context context) {

        final LogFileHelper h = LogFileManager.getHelper();
        EasyLog.builderFor(context)
                .setLogDirPath(h.getLogDirPath())
                .setUseSystemOut(h.isDumpEnabled())
                .setName(h.buildLogFileName())
                .setCallback(new LogCleaner())
                .disableLogcat()
                .build();
        return true;
    }

    /**
     * Writes out buffered entries first, then requests a flush broadcast.
     */
    public void shutdown() {
        EasyLog.flushPending();
        EasyLog.requestFlushBroadcast();
    }
}
