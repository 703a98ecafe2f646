/*
 * Describes one feedback entry. Its reply thread is a list of Reply values, while images and
 * videos are untyped lists.
 */
package com.lordaren.ktv.feedback.business

import androidx.annotation.Keep

@Keep
data class Feedback(
    val content: String,
    val custom: String,
    val id: String,
    val imgs: List<Any>,
    val lastReplyerName: String,
    val level: String,
    val manualStatus: Int,
    val postTime: String,
    val readStatus: Int,
    val replyStatus: Int,
    val replys: List<Reply>,
    val videos: List<Any>
)
