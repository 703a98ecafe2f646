/*
 * Supplies the content for the feedback QR code, falling back to a URL read from the string
 * resources when the caller gives none.
 */
package com.lordaren.ktv.feedback.logcat

import android.net.Uri
import android.text.TextUtils
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import quavolix.common.app.ActivityStateTracker

/**
 * 构造动态反馈二维码
 */
class FeedbackQrHelper private constructor() {
    private fun buildFeedbackUrl(): String {
        val resources = ActivityStateTracker.getContext().resources
        val builder = Uri.parse(resources.getString(R.string.url_tv_feedback)).buildUpon()
        return builder.build().toString()
    }

    companion object {
        @JvmField
        val instance = FeedbackQrHelper()

        /**
         * @param url 若反馈二维码的url为空,则构造动态url作为二维码内容
         */
        @JvmStatic
        fun resolveQrUrl(url: String?): String? {
            // Null and empty strings both take the fallback, which parses the resource string and
            // rebuilds it through Uri without adding anything; any other value is returned as is.
            val url_n = if (TextUtils.isEmpty(url)) instance.buildFeedbackUrl() else url
            KLog.d("FragmentFeedbackData", "feedback qrcode url $url_n")
            return url_n
        }
    }
}
