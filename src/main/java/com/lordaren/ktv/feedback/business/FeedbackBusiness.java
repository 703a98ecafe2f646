/*
 * Holds the data model for a feedback report and the HTTP code that sends it. FeedbackInfo is a
 * serializable bag of song, playback and device details, filled through chainable setters.
 * sendFeedback builds a "t, userid, fid" string, encrypts it through EncryptUtils with a fixed
 * public key string, and appends the result to a custom-params URL. It then POSTs the caller's
 * JSON wrapped under a "custom" key. getClient lazily builds one shared OkHttpClient, while
 * sendFeedback builds a fresh client on each call, and every error there is caught and only
 * logged.
 */
package com.lordaren.ktv.feedback.business;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.common.util.EncryptUtils;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.feedback.model.PhoneInfo;
import com.lordaren.ktv.log.KLog;

import java.io.File;
import java.io.Serializable;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class FeedbackBusiness {

    /**
     * Instances come only from the private create factory. Most setters return this so that calls
     * can be chained.
     */
    public static class FeedbackInfo implements Serializable {

        private FeedbackInfo() {
        }

        private static FeedbackInfo create() {
            return new FeedbackInfo();
        }

        // 默认1
        public String partId = "1", levelId = "1";

        public String filePath;
        public String from;
        public String mid;
        public String ugcId;
        public String songTypeName;
        public boolean hasMv;
        public String videoQualityName;
        public boolean hasOriginAcc;
        public String phoneTitle;
        public String searchTag;
        public String exceptionMessage;
        public boolean isOpenSave;
        public boolean isOpenScore;
        public PhoneInfo phoneInfo;
        public String report_scene;

        public String audioChannel;

        public String videoPlayer;//视频播放器
        public String surfaceType;//视频渲染器

        public boolean withMicVoice = false;
        /**
         * -1 is the unknown state. FeedbackHelper.getLyricFileStatus returns -1 in every case, so
         * setSongInfo leaves this at -1.
         */
        public int hasLyricFile = -1;
        public int mvHasLyric = -1;

        public boolean withLog = true;

        public String kgMvId;
        public String songName;
        public String mvId;

        public boolean isSilent = false;
        public String aiseeId;
        /**
         * The field is final, so the list is only ever added to. addAttachment ignores null and
         * any file that does not exist at call time.
         */
        public final List<File> attachments = new ArrayList<File>();

        public long originSongMask;

        public FeedbackInfo addAttachment(File file) {
            if (file != null && file.exists()) {
                attachments.add(file);
            }
            return this;
        }

        /**
         * Only null is replaced by alternative; an empty string passes through unchanged.
         */
        public String getNoNullString(String value, String alternative) {
            if (value == null) return alternative;
            return value;
        }

        public FeedbackInfo isSilent(boolean newSilent) {
            this.isSilent = newSilent;
            return this;
        }

        public void setAiseeId(String aiseeId) {
            this.aiseeId = aiseeId;
        }

        public FeedbackInfo setAudioChannel(String audioChannel) {
            this.audioChannel = audioChannel;
            return this;
        }

        public FeedbackInfo setFrom(String from) {
            this.from = from;
            return this;
        }

        public FeedbackInfo setIsOpenSaveWork(boolean isOpenSave) {
            this.isOpenSave = isOpenSave;
            return this;
        }

        public FeedbackInfo setIsOpenScore(boolean isOpenScore) {
            this.isOpenScore = isOpenScore;
            return this;
        }

        public FeedbackInfo setLevelId(String level) {
            this.levelId = level;
            return this;
        }

        public FeedbackInfo setPartId(String part) {
            this.partId = part;
            return this;
        }

        public FeedbackInfo setPhoneTitle(String title) {
            this.phoneTitle = title;
            return this;
        }

        public FeedbackInfo setReportScene(String report_scene) {
            this.report_scene = report_scene;
            return this;
        }

        public FeedbackInfo setSearchTag(String tag) {
            this.searchTag = tag;
            return this;
        }

        /**
         * A null info leaves every song field untouched. Null mid, ugcId and song name become "".
         * hasMv is false for both a null and an empty video URL. hasOriginAcc is true for any
         * non-null accompaniment URL, even an empty one.
         */
        public FeedbackInfo setSongInfo(SongInfoModel info) {
            if (info != null) {
                mid = getNoNullString(info.getMid(), "");
                ugcId = getNoNullString(info.getUgcId(), "");
                hasLyricFile = FeedbackHelper.getLyricFileStatus(info);
                songName = getNoNullString(info.getSongName(), "");
                songTypeName = SongInfoModel.getSongTypeString(info.getSongType());
                hasMv = !TextUtils.isEmpty(info.getVideoUrl());
                videoQualityName = info.getVideoQualityName();
                hasOriginAcc = info.getAccUrl() != null;
            }
            return this;
        }

        public FeedbackInfo setVideoException(String code) {
            this.exceptionMessage = code;
            return this;
        }

        public FeedbackInfo setVideoPlayer(String value) {
            this.videoPlayer = value;
            return this;
        }

        public FeedbackInfo setVideoSurfaceType(String value) {
            this.surfaceType = value;
            return this;
        }

        public FeedbackInfo setWithLog(boolean needLog) {
            withLog = needLog;
            return this;
        }

        /**
         * Any call clears withLog, even withMicVoice(false, ...). A later setWithLog(true) is
         * needed to send logs alongside the recording.
         */
        public FeedbackInfo withMicVoice(boolean mic, String micFilePath) {
            withMicVoice = mic;
            withLog = false;
            filePath = micFilePath;
            return this;
        }

    }

    /**
     * Declared volatile so that the double-checked lock in getClient publishes a fully built
     * client to other threads.
     */
    private static volatile OkHttpClient client;

    /**
     * The unsynchronized check skips locking once the client exists. The second check inside the
     * lock stops two threads that both saw null from each building a client.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (FeedbackBusiness.class) {
                if (client == null) {
                    client = createClient();
                }
            }
        }
        return client;
    }

    /**
     * execute() blocks until the response arrives, so this runs its network work on the calling
     * thread. It builds its own client instead of using getClient, so each call gets a separate
     * client.
     */
    public static void sendFeedback(String feedbackId, String openId, String json) {
        try {
            OkHttpClient okHttpClient = createClient();

            // With openId "abc" and feedbackId "42" the plaintext is "t=<current
            // millis>&userid=abc&fid=42". The values are not URL-encoded, and a null openId
            // becomes the text "null".
            String data = "t=" + System.currentTimeMillis() + "&userid=" + openId + "&fid=" + feedbackId;
            String encodedData = EncryptUtils.encodeData(EncryptUtils.encryptWithPublicKey(data.getBytes("UTF-8"), "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvfBjWklR82bxUXYQKJZ7MOGfqm0yKHpFDlRO+s+XlEkCs0lqoOD29j7IjuLyVeI4+GE7V/DmVyyhllmoA1tKdwdcUY24cVoYK2DSlh/a0X+z/80nzrNO7aouO6sEUHoF38N+UTqrW5YKnDmQz3wDVgrjd969acpSeliPLEM9EjjRRo+zl7RavuDUPnpWbgAgjebFIC9o9DHEGnhVVmwuIxKu69NvYRhbjOlSF9noJRLBgYB7s5dleHrjPndym8UxucfDs03b+El9loR1iFPlDs8oY0SxBbgz3G5BpUwBEut4YGUafjjskEWKbpdhyTYx3ab2D77Jjkpc+rsQOHlLywIDAQAB"));
            String url = GlobalConfig.INSTANCE.getTreeHoleFeedBackCustomParamsUrl();
            // A configured base gets the /custom path and the query appended. An empty or null
            // setting falls back to the built-in address, which already carries both.
            if (!TextUtils.isEmpty(url)) {
                url += "/custom?appId=YOUR_APP_ID&pid=1";
            } else {
                url = "https://feedback.example/custom?appId=YOUR_APP_ID&pid=1";
            }
            // encodedData is appended here with no further URL encoding.
            url = url + "&data=" + encodedData;
            JSONObject object = new JSONObject();
            // The caller's JSON is stored as a string value, so the body looks like
            // {"custom":"{\"a\":1}"} rather than a nested object.
            object.put("custom", json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
            Request request = new Request.Builder().url(url).method("POST", body).build();
            Response response = okHttpClient.newCall(request).execute();
            // The body is read even on failure so the server's text can be logged. readBodyString
            // returns "" when there is no body or reading fails.
            String responseString = FeedbackHelper.readBodyString(response.body());
            KLog.debug("FeedbackBusiness", response.isSuccessful() ? "aisee success: " + feedbackId : "aisee failed: " + responseString);
        } catch (Throwable e) {
            KLog.debug("FeedbackBusiness", "error: " + e.getMessage());
        }
    }

    public static class TrustAllCertificates implements X509TrustManager {

        private TrustAllCertificates() {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

    }

    public static class TrustAllHostnames implements HostnameVerifier {

        private TrustAllHostnames() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{
                    new TrustAllCertificates()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }

    /**
     * The 60 s call timeout bounds the whole exchange. Connect and read are limited to 30 s each
     * and writes to 60 s. Level.BODY makes the interceptor log headers and full bodies of both
     * requests and responses.
     */
    public static OkHttpClient createClient() {
        OkHttpClient client = null;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        client = builder.build();
        return client;
    }

}
