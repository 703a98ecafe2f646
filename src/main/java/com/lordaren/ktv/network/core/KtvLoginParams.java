package com.lordaren.ktv.network.core;

/**
 * How to log in: login type (1 scan code, 2 hidden account, 3 anonymous), scan type, the code or
 * token to log in with, the channel, and whether the user started the login. Saved with Gson.
 */
public class KtvLoginParams {
    public int loginType;
    public int scanType;
    public String loginToken;
    public String channel;
    public boolean activelyLogin;
    public boolean isWeSingLogin;

    @Override
    public String toString() {
        return "KtvLoginParams{loginType=" + loginType + ", scanType=" + scanType + ", channel=" + channel
                + ", activelyLogin=" + activelyLogin + ", isWeSingLogin=" + isWeSingLogin + "}";
    }
}
