package com.lordaren.ktv.network;

/**
 * The karaoke API's gateways: their service address (and WeSing-mode address), and whether their
 * calls carry the login token.
 */
public enum GatewayAPI {
    OPEN_API_AUTH("https://api.karaoke.example/oauth", "https://api.karaoke.example/wesing/oauth", false),
    OPEN_API_TOKEN("https://api.karaoke.example/token", "https://api.karaoke.example/wesing/token", false),
    OPEN_API_BUSINESS("https://api.karaoke.example", "https://api.karaoke.example/wesing", true),
    OPEN_API_UPLOAD("https://upload.karaoke.example", "", true),
    GET_FEED_BACK_ID_BUSINESS("https://feedback.example", "", false);

    public final String serviceUri;
    public final String weSingServiceUri;
    public final boolean needToken;

    GatewayAPI(String serviceUri, String weSingServiceUri, boolean needToken) {
        this.serviceUri = serviceUri;
        this.weSingServiceUri = weSingServiceUri;
        this.needToken = needToken;
    }
}
