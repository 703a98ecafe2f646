package com.tencent.mmkv;

/**
 * Stand-in for MMKV's log level (MMKV's store is native code no JVM package runs).
 */
public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
