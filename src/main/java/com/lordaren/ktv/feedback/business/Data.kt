/*
 * Holds a list of Feedback entries alongside an integer total.
 */
package com.lordaren.ktv.feedback.business

import androidx.annotation.Keep

@Keep
data class Data(
    val feedbacks: List<Feedback>,
    val total: Int
)
