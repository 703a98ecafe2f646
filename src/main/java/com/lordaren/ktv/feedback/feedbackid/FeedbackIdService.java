package com.lordaren.ktv.feedback.feedbackid;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * The feedback service's pending feedback ids for this app and device (FeedbackIdFetcher polls
 * it). The parameter names are the ones the feedback page is given (appid, device_id); no file
 * names the path, so it is this one.
 */
@Gateway(GatewayAPI.GET_FEED_BACK_ID_BUSINESS)
public interface FeedbackIdService {
    @Path("/get_feedback_ids")
    TmeCall<GetFeedBackIdEntity> getFeedBackIds(@Param("appid") String appId, @Param("device_id") String deviceId);
}
