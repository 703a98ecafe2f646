package com.tencent.qqmusicsdk.player.storage;

import quavolix.common.utils.FileUtils2;

/**
 * Kinds of files the player keeps, each in its own app-private directory. LOG is the directory the
 * SDK's log files are written to and uploaded from.
 */
public enum MediaType {
    LOG("log");

    private final String directoryName;

    MediaType(String directoryName) {
        this.directoryName = directoryName;
    }

    /** The directory's absolute path; it is created if missing. */
    public String getPath() {
        return FileUtils2.getDirectory(directoryName).getAbsolutePath();
    }
}
