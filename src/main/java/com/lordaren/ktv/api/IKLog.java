package com.lordaren.ktv.api;

/**
 * The host's logger, installed through KtvInitParams.logger; KLog forwards every line to it.
 */
public interface IKLog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void flush();
}
