/*
 * Holds a single shared Boolean constant boxed from false.
 */
package com.tencent.karaoke.download;

public final class DownloadConstants {
    public static final Boolean DEFAULT_FLAG = false;
}
