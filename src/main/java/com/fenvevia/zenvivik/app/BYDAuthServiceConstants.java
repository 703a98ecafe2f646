/*
 * Defines the int result codes an auth callback reports, plus one English description per code, as
 * two nested constant groups whose members match by name suffix.
 */
package com.fenvevia.zenvivik.app;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

/**
 * 认证接口相关常量
 */
@NonSPI(category = ApiCategory.Constants)
public class BYDAuthServiceConstants {
    /**
     * Codes passed as the result argument of IZenviVikBYDAuthListener.authCallback.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class AuthResult {
        /**
         * Codes run from 0 to 7 without gaps, so a new code would take 8 and need a matching entry
         * in AuthDesc.
         */
        public static final int AUTH_RESULT_DEFAULT = 0;     // 默认
        public static final int AUTH_RESULT_SUCCESS = 1;     // 认证成功
        public static final int AUTH_RESULT_FAIL = 2;        // 认证失败
        public static final int AUTH_RESULT_NO_PERMISSION = 3;   // 没有权限
        public static final int AUTH_RESULT_TIMEOUT = 4;     // 认证超时
        public static final int AUTH_RESULT_CANCEL = 5;      // 取消认证
        /**
         * WAIT (6) and its description both state that only one request is authenticated at a
         * time.
         */
        public static final int AUTH_RESULT_WAIT = 6;        // 只能单个请求认证
        public static final int AUTH_RESULT_EXCEPTION = 7;   // 二维码信息错误
    }

    /**
     * Each string is the text for the AuthResult code with the same suffix, for example
     * AUTH_RESULT_TIMEOUT (4) with "Auth timeout"; add or rename both together.
     */
    @NonSPI(category = ApiCategory.Constants)
    public static class AuthDesc {
        public static final String AUTH_DESC_DEFAULT = "Auth description default";   // 默认
        public static final String AUTH_DESC_SUCCESS = "Auth success";       // 认证成功
        public static final String AUTH_DESC_FAIL = "Auth fail";             // 认证失败
        public static final String AUTH_DESC_NO_PERMISSION = "No permission";     // 没有权限
        public static final String AUTH_DESC_TIMEOUT = "Auth timeout";       // 认证超时
        public static final String AUTH_DESC_CANCEL = "Auth cancel";         // 取消认证
        public static final String AUTH_DESC_WAIT = "Only one request can be authenticated at a time";  // 只能单个请求认证
        /**
         * This text names a QR code information error, as does the note on AUTH_RESULT_EXCEPTION
         * (7), not a Java exception.
         */
        public static final String AUTH_DESC_EXCEPTION = "Auth exception, qrcode information error";   // 二维码信息错误
    }
}
