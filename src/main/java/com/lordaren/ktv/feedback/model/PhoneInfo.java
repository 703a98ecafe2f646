package com.lordaren.ktv.feedback.model;

import java.io.Serializable;

/**
 * The phone a feedback was given from (FeedbackBusiness.FeedbackInfo.phoneInfo); nothing fills
 * it in this SDK, so it carries no fields.
 */
public class PhoneInfo implements Serializable {
}
