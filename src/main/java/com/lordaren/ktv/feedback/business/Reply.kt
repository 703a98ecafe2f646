/*
 * Describes one entry in a Feedback's replys list, with a self flag and untyped image and video
 * lists.
 */
package com.lordaren.ktv.feedback.business

import androidx.annotation.Keep

@Keep
data class Reply(
    val content: String,
    val id: String,
    val imgs: List<Any>,
    val postTime: String,
    val replyContentType: Int,
    val self: Boolean,
    val sender: String,
    val videos: List<Any>
)
