package com.lordaren.ktv.feedback.model;

/**
 * Who the feedback comes from: the SDK device id, the login open id, the app id and the QUA.
 * FeedbackConfig hands them to the feedback requests: primary the app id, secondary the device id,
 * tertiary the QUA, and the open id as the preferred display text.
 */
public class FeedbackParams {
    private final String imei;
    private final String openId;
    private final String appId;
    private final String qua;

    public FeedbackParams(String imei, String openId, String appId, String qua) {
        this.imei = imei;
        this.openId = openId;
        this.appId = appId;
        this.qua = qua;
    }

    public String getPrimaryText() {
        return appId;
    }

    public String getSecondaryText() {
        return imei;
    }

    public String getTertiaryText() {
        return qua;
    }

    public String getPreferredDisplayText() {
        return openId;
    }
}
