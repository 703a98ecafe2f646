/*
 * Describes a feedback trigger event; every field except the Long triggerTime may be null.
 */
package com.lordaren.ktv.feedback.business

import androidx.annotation.Keep

@Keep
data class FeedbackTriggerInfo(
    val id: String?,
    val name: String?,
    val sourceFrom: String?,
    val reportScene: String?,
    val triggerTime: Long,
    val data: Any?
)
