/*
 * Sends tagged messages, formatted as "[tag]:msg", to an optional LogPrinter; nothing is written
 * while it is null.
 */
package com.lordaren.ktv.lyric;

import android.util.LogPrinter;

public class LyricLog {
    public static LogPrinter printer;

    public static void log(String tag, String msg) {
        if (printer != null) {
            printer.println("["+tag+"]:"+msg );
        }
    }
}
