/*
 * Outlet for lines of debug text and for thrown errors.
 */
package com.tencent.karaoketv.audiochannel;

public interface DebugPrinter {
    void println(String message);

    void printThrowable(Throwable e);
}
