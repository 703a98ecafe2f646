package com.lordaren.fireeye.crash.api.callback;

/**
 * The host's hooks around a crash that CrashApi caught, called on the crashing thread (the watchdog
 * thread for an ANR), in this order: onCrashStart, getExtraMessage, getExtraData, onCrash,
 * onCrashEnd.
 */
public interface CrashCallback {

    void onCrashStart(boolean nativeCrashed);

    /** True when the host has handled the crash: the previous handler (which ends the process) is not called. */
    boolean onCrashEnd(boolean nativeCrashed);

    /** Bytes written at the end of the dump file; null or empty for none. */
    byte[] getExtraData(boolean nativeCrashed, String crashType, String crashThreadName, String error, int pid, long version);

    /** Text written into the dump file; null for none. */
    String getExtraMessage(boolean nativeCrashed, String crashType, String crashThreadName, String error, int pid, long version);

    /**
     * The crash itself: its type, message and stack, the process id and time (ms), then the user id,
     * device id, the crash's UUID and the process name. False keeps the dump file from being written.
     */
    boolean onCrash(boolean nativeCrashed, String crashType, String crashMessage, String crashStack, int processId, long crashTime,
                    String userId, String deviceId, String crashUuid, String processName);
}
