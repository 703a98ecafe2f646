/*
 * Carries a playback failure as an error code plus an optional sub-code, extra value, message and
 * cause. Constructors without an explicit code use -1. getMessage and toString build the same text
 * from every field, so a log shows all the codes whichever one is called.
 */
package com.lordaren.ktv.audio.exceptions;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class PlayException extends Exception {

    private int errorCode;
    private int subErrorCode;
    private int extra;
    private String msg;

    /**
     * Leaves msg and the cause null, so both print as "null" in the text below.
     */
    public PlayException(int errorCode, int subErrorCode, int extra) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.extra = extra;
    }

    public PlayException(int errorCode, String errorMsg) {
        this(errorCode, errorMsg, null);
    }

    public PlayException(int errorCode, String errorMsg, @Nullable Throwable cause) {
        super(errorMsg, cause);
        this.errorCode = errorCode;
        this.msg = errorMsg;
    }

    /**
     * Has no cause, and errorCode -1 marks a failure that has only a message.
     */
    public PlayException(String errorMsg) {
        super(errorMsg, null);
        this.errorCode = -1;
        this.msg = errorMsg;
    }

    /**
     * Both code and message are absent here, so the cause is the only detail.
     */
    public PlayException(@Nullable Throwable cause) {
        this(-1, null, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSubErrorCode() {
        return subErrorCode;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode
                + ", subErrorCode: " + subErrorCode
                + ", extra: " + extra
                + ", errorMsg: " + msg
                + ", cause: " + getCause();
    }

    /**
     * Replaces Throwable's message, which is only the text, with the full field dump.
     */
    @Nullable
    @Override
    public String getMessage() {
        return "errorCode: " + errorCode
                + ", subErrorCode: " + subErrorCode
                + ", extra: " + extra
                + ", errorMsg: " + msg
                + ", cause: " + getCause();
    }
}
