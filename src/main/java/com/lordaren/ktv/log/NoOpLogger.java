package com.lordaren.ktv.log;

import com.lordaren.ktv.api.IKLog;

/**
 * KLog's delegate until the host installs its own logger: drops every line.
 */
public class NoOpLogger implements IKLog {
    @Override
    public void d(String tag, String msg) {
    }

    @Override
    public void e(String tag, String msg) {
    }

    @Override
    public void i(String tag, String msg) {
    }

    @Override
    public void w(String tag, String msg) {
    }

    @Override
    public void flush() {
    }
}
