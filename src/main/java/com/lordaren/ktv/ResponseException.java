/*
 * Checked exception that carries an integer error code and sub-code alongside a message and
 * optional cause; getMessage and toString both render all four into one string.
 */
package com.lordaren.ktv;

import androidx.annotation.Keep;

/**
 * 响应异常
 */
@Keep
public class ResponseException extends Exception {

    /**
     * 错误码
     */
    public int code;

    /**
     * 子错误码
     */
    public int subCode;

    /**
     * The same text given to the superclass, kept as a public field so callers can read it without
     * the formatted wrapper.
     */
    public String msg;

    public ResponseException(int code, int subCode, String msg) {
        super(msg);
        this.code = code;
        this.subCode = subCode;
        this.msg = msg;
    }

    public ResponseException(int code, int subCode, String msg, Throwable throwable) {
        super(msg, throwable);
        this.code = code;
        this.subCode = subCode;
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        // Returns the formatted summary instead of the raw msg, so logging getMessage also shows
        // code and sub-code.
        return "ResponseException{" +
                "code=" + code +
                ", subCode=" + subCode +
                ", exception='" + getCause() +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public String toString() {
        return "ResponseException{" +
                "code=" + code +
                ", subCode=" + subCode +
                ", exception=" + getCause() +
                ", msg='" + msg + '\'' +
                '}';
    }
}
