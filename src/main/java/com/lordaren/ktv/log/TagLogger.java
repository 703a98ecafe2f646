/*
 * Holds one tag and an on/off flag and forwards to KLog under that tag only while enabled; a null
 * or empty tag falls back to "TagLogger".
 */
package com.lordaren.ktv.log;

import android.text.TextUtils;

public class TagLogger {
    private boolean enabled;
    public String tag;

    public TagLogger(String tag) {
        this(tag, true);
    }

    public TagLogger(String tag, boolean enabled) {
        this.enabled = enabled;
        this.tag = TextUtils.isEmpty(tag) ? "TagLogger" : tag;
    }

    public void info(String message) {
        if (!enabled) {
            return;
        }
        KLog.info(this.tag, message);
    }

    /**
     * Behaves exactly like info(String).
     */
    public void info2(String message) {
        if (!enabled) {
            return;
        }
        KLog.info(this.tag, message);
    }

    public void warn(String message) {
        if (!enabled) {
            return;
        }
        KLog.warn(this.tag, message);
    }

    public void info(String message, Throwable throwable) {
        if (!enabled) {
            return;
        }
        KLog.info(this.tag, message, throwable);
    }

    /**
     * The flag is read on every call, so disabling stops later messages at once.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
