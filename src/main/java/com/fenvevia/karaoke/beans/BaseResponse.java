package com.fenvevia.karaoke.beans;

/**
 * Error answer of the karaoke open API: a code and an error code (40002 and 40004 concern the
 * access token).
 */
public class BaseResponse {
    private int code;
    private int error_code;

    public int getCode() {
        return code;
    }

    public int getError_code() {
        return error_code;
    }
}
