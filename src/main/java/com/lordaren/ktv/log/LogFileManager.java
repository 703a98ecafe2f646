package com.lordaren.ktv.log;

/**
 * Holds the one LogFileHelper that the log writer, the log cleaner and the log upload share.
 */
public class LogFileManager {
    private static final LogFileHelper HELPER = new LogFileHelper();

    public static LogFileHelper getHelper() {
        return HELPER;
    }

    public static LogFileHelper getLogFileHelper() {
        return HELPER;
    }
}
