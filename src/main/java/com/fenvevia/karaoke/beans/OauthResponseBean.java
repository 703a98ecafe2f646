package com.fenvevia.karaoke.beans;

import com.google.gson.JsonElement;

/**
 * Envelope of the vehicle center's answers: a code ("0" on success) and its data, parsed later by
 * the caller into the bean it expects.
 */
public class OauthResponseBean {
    private String code;
    private String message;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    @Override
    public String toString() {
        return "OauthResponseBean{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
