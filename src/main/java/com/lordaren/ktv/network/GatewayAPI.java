package com.lordaren.ktv.network;

/**
 * The karaoke API's gateways: their service address in the product and the test environment (the
 * test one under "/test", as DigestInterceptor names the QR state request in both), WeSing-mode
 * addresses (none here: the regular ones serve), and whether their calls carry the login token.
 * Service paths start with the endpoint group ("/oauth/v2/...", "/karaoke/base/v2/...").
 */
public enum GatewayAPI {
    OPEN_API_AUTH("https://api.karaoke.example", "https://api.karaoke.example/test", false),
    OPEN_API_TOKEN("https://api.karaoke.example", "https://api.karaoke.example/test", false),
    OPEN_API_BUSINESS("https://api.karaoke.example", "https://api.karaoke.example/test", true),
    OPEN_API_UPLOAD("https://upload.karaoke.example", "https://upload.karaoke.example", true),
    GET_FEED_BACK_ID_BUSINESS("https://feedback.example", "https://feedback.example", false);

    public final String serviceUri;
    public final String testServiceUri;
    public final String weSingServiceUri = "";
    public final String weSingTestServiceUri = "";
    public final boolean needToken;

    GatewayAPI(String serviceUri, String testServiceUri, boolean needToken) {
        this.serviceUri = serviceUri;
        this.testServiceUri = testServiceUri;
        this.needToken = needToken;
    }
}
