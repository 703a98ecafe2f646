/*
 * Wraps a feedback Data payload with status, error code and message.
 */
package com.lordaren.ktv.feedback.business

import androidx.annotation.Keep

@Keep
data class FeedbackGetInfo(
    val status: String,
    val errcode: Int,
    val data: Data,
    val msg: String
)
