/*
 * Stores a single settable FeedbackParams provider and reads display strings from it. Each getter
 * returns an empty string when no provider is set.
 */
package com.lordaren.ktv.feedback.business

import com.lordaren.ktv.feedback.model.FeedbackParams

object FeedbackConfig {

    fun getPrimaryText(): String {
        return provider?.getPrimaryText() ?: ""
    }

    private var provider: FeedbackParams? = null

    /**
     * Passing null clears the provider, so every getter then returns an empty string.
     */
    fun setProvider(params: FeedbackParams?) {
        provider = params
    }

    fun getSecondaryText(): String {
        return provider?.getSecondaryText() ?: ""
    }

    fun getTertiaryText(): String {
        return provider?.getTertiaryText() ?: ""
    }

    // Prefers the provider's display text; falls back to the secondary text when it is empty.
    fun getDisplayText(): String {
        val params = provider ?: return ""
        // A null or empty preferred text yields the secondary text, or an empty string if that is
        // null too.
        return if (params.getPreferredDisplayText().isNullOrEmpty()) {
            params.getSecondaryText() ?: ""
        } else {
            params.getPreferredDisplayText() ?: ""
        }
    }
}
