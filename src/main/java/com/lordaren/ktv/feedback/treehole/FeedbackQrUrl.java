/*
 * Resolves the feedback page address and reports it through a callback, possibly twice. The base
 * comes from GlobalConfig, or from a string resource when that is empty. FeedbackUrlBuilder adds
 * the query, and the full URL is delivered at once. ShortUrlUtil is then asked for a short form,
 * and the callback gets that, or the full URL again if the short form is empty. An empty base or a
 * null builder yields a single callback with "".
 */
package com.lordaren.ktv.feedback.treehole;

import android.net.Uri;
import android.text.TextUtils;

import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.qrcode.shorturl.ShortUrlUtil;

import quavolix.common.app.ActivityStateTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedbackQrUrl {
    public static void buildFeedbackUrl(final ResultCallback callback) {
        String feedbackH5Url = GlobalConfig.INSTANCE.getFeedbackH5Url();
        if (TextUtils.isEmpty(feedbackH5Url)) {
            feedbackH5Url = ActivityStateTracker.getContext().getString(R.string.url_kg_qq_com_tv_new_feedback);
        }
        if (TextUtils.isEmpty(feedbackH5Url)) {
            callback.onResult("");
            return;
        }
        Uri.Builder treeUrlBuilder = FeedbackUrlBuilder.buildUri(feedbackH5Url);
        if (treeUrlBuilder == null) {
            callback.onResult("");
            return;
        }
        final String treeUrl = treeUrlBuilder.build().toString();

        // Delivered before shortening so the caller has a usable URL right away; the shortening
        // callback later reports a second time.
        callback.onResult(treeUrl);
        ShortUrlUtil.INSTANCE.shortenUrl(treeUrl, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String shortUrl) {
                KLog.debug("FeedbackH5Url", "shorUrl= " + shortUrl);
                if (TextUtils.isEmpty(shortUrl)) {
                    callback.onResult(treeUrl);
                } else {
                    callback.onResult(shortUrl);
                }
                return null;
            }
        });
    }

    public interface ResultCallback {
        void onResult(String url);
    }
}
