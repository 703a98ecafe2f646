/*
 * Logging sink for the audio channel components: debug, error and info levels, each with an
 * optional throwable, plus flush.
 */
package com.tencent.karaoketv.audiochannel;

/**
 * Where the audio channel components log to.
 */
public interface AudioLogProxy {
    void d(String tag, String msg);

    void d(String tag, String msg, Throwable e);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable e);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable e);

    void flush();
}
