/*
 * Supplies an open ID and the current token, can clear that token, and builds an InterceptorChain
 * from a command and parameter.
 */
package com.lordaren.ktv.network;

import androidx.annotation.Keep;

import com.lordaren.ktv.common.chain.InterceptorChain;

@Keep
public interface TokenEngine {

    /**
     * 返回开放ID
     */
    String getOpenId();

    /**
     * 返回当前Token
     */
    String getToken();

    /**
     * 清除当前token
     */
    void clearToken();

    InterceptorChain createChain(Object cmd, Object param);
}
