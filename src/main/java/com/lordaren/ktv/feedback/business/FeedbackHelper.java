/*
 * Small helpers for the feedback code: a lyric status fixed at -1, an event hook with an empty
 * body, and a reader for OkHttp response bodies that tolerates null and read errors.
 */
package com.lordaren.ktv.feedback.business;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordaren.ktv.audio.model.SongInfoModel;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FeedbackHelper {

    public static final String TAG = "b";

    public static int getLyricFileStatus(SongInfoModel info) {
        if (info != null && !TextUtils.isEmpty(info.getMid())) {
            // 不检查歌词文件，始终返回未知(-1)
        }
        return -1;
    }

    public static void reportEvent(String key) {
    }

    /**
     * Reads the whole body into one string. Both a null body and an IOException yield "", so
     * callers can log the result without null checks.
     */
    @NonNull
    public static String readBodyString(@Nullable ResponseBody body) {
        if (body == null) {
            return "";
        }
        try {
            return body.string();
        } catch (IOException ignore) {
            return "";
        }
    }
}
