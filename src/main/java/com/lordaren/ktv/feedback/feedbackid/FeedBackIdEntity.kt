/*
 * Gson model of one feedback entry, mapped from JSON field feedback_id.
 */
package com.lordaren.ktv.feedback.feedbackid

import com.google.gson.annotations.SerializedName

data class FeedBackIdEntity(
        @SerializedName("feedback_id")
        var feedBackId: String? = null)
