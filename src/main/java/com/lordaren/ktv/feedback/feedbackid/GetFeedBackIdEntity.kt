/*
 * Gson model of the fetch response, mapping JSON field feedbacks to entries.
 */
package com.lordaren.ktv.feedback.feedbackid

import com.google.gson.annotations.SerializedName

data class GetFeedBackIdEntity(
        @SerializedName("feedbacks")
        var feedBackIdList: List<FeedBackIdEntity>? = null
)
