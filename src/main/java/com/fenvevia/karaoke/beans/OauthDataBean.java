package com.fenvevia.karaoke.beans;

/**
 * The vehicle center's access token, as its token request returns it.
 */
public class OauthDataBean {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
