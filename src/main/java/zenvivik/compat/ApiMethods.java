/*
 * Builds and sends requests to the karaoke open API and to the base URL from
 * IdAuthenticationManager.getVehicleCenterUrl, and sends results back over MQTT. The methods
 * driven by MQTT take an MqttMessageBean, read optional fields from its message JSON where there
 * are any, and build a JsonObject body with headers from AccountManager's token. They post
 * asynchronously and answer by setting a response on the same bean and sending it through
 * MqttService. The score flow is a chain: queryActivityTime stores an activity flag in SPUtils,
 * and queryWorkInfo checks that flag, fetches the work and passes it to reportScore. reportScore
 * encrypts the work data and signs the request with buildSignedHeaders. Signed posts run as
 * actions given to IdAuthenticationManager.refreshTokenIfExpired.
 */
package zenvivik.compat;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.AccessTokenBean;
import com.fenvevia.karaoke.beans.MqttMessageBean;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.interconnection.MqttService;
import com.fenvevia.karaoke.interconnection.Option;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordaren.ktv.api.KtvSdk;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 常用的几个API处理
 */
public class ApiMethods {
    /**
     * 构建带签名的请求头，forHasEnc 为 true 时按加密接口的格式签名
     */
    public static Map<String, String> buildSignedHeaders(String uri, String jsonData, boolean forHasEnc) {
        // The stored token type and access token are joined with a space to form the Authorization
        // value, so type "T" and token "A" give "T A". With neither stored, the value is a single
        // space, and that same string is part of the signed text.
        final String accessToken = SPUtils.getInstance().getString("access_token", "");
        final String returnToken = SPUtils.getInstance().getString("token_type", "") + " " + accessToken;
        // bydMsg is "karaoke" followed by the current epoch milliseconds. It is sent as the
        // byd-msg header and is also signed, so both must come from this one value.
        final String bydMsg = "karaoke" + System.currentTimeMillis();
        final String signString = uri + "|" + returnToken + "|||" + bydMsg + "|" + jsonData;
        String byd = signString;
        // TextUtils.isEmpty is true for null as well as "", so a null body is signed with a
        // trailing "|" instead of the text "null". For "" the two forms are identical.
        if (TextUtils.isEmpty(jsonData)) {
            byd = uri + "|" + returnToken + "|||" + bydMsg + "|";
        }
        Map<String, String> headers = new HashMap<>();
        // The encrypted format replaces the plain string entirely. "music" and the vid fill the
        // two slots the plain format leaves empty ("||"), and the same two values are sent as the
        // byd-enc and byd-vid headers.
        if (forHasEnc) {
            final String vid = IdAuthenticationManager.buildVid();
            headers.put("byd-enc", "music");
            headers.put("byd-vid", vid);
            byd = uri + "|" + returnToken + "|music|" + vid + "|" + bydMsg + "|" + jsonData;
        }
        // The signature is the UTF-8 bytes of the chosen string, hashed with SHA-512 and then
        // encoded by Base64Decoder.encode. The uri, token, msg and body sent must stay exactly as
        // they were signed here to match byd-verify.
        byte[] bytes = CryptoUtil.sha512(byd.getBytes(StandardCharsets.UTF_8));
        final String verifySign = Base64Decoder.encode(bytes);

        headers.put("Authorization", returnToken);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("byd-msg", bydMsg);
        headers.put("byd-verify", verifySign);
        return headers;
    }

    /**
     * Reads the open-API token from AccountManager. A null token, or any exception while reading
     * it, yields empty token and ID values instead of failing, so every caller gets all three
     * X-Open keys.
     */
    public static Map<String, String> buildOpenHeaders() {
        Map<String, String> headers = new HashMap<>();
        try {
            AccessTokenBean accessToken = AccountManager.getInstance().getAccessToken();
            if (accessToken != null) {
                headers.put("X-Open-Access-Token", accessToken.getAccess_token());
                headers.put("X-Open-ID", accessToken.getOpenid());
            } else {
                headers.put("X-Open-Access-Token", "");
                headers.put("X-Open-ID", "");
            }
        } catch (Exception e) {
            headers.put("X-Open-Access-Token", "");
            headers.put("X-Open-ID", "");
        }
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        // Only "***" or "" is logged, showing whether a token is present without writing its
        // value.
        Logger3.info("ApiMethods", "X-Open-Access-Token = " + (TextUtils.isEmpty(headers.get("X-Open-Access-Token")) ? "" : "***"));
        return headers;
    }
    /**
     * 获取用户剩余免费点歌次数和总点歌次数
     */
    public static void queryFreePlayCount(MqttMessageBean messageBean, boolean isPushFreeCount) {
        Map<String, String> headers = new HashMap<>();
        // Without a token the method returns before any request and sends no MQTT reply, whereas a
        // failed request replies "-1".
        if (null == AccountManager.getInstance().getAccessToken()) {
            return;
        }
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        // Device-ID in the header and device_id in the body both come from KtvSdk's IMEI value.
        headers.put("Device-ID", KtvSdk.INSTANCE.getSdkImei());
        JsonObject json = new JsonObject();
        json.addProperty("open_id", AccountManager.getInstance().getAccessToken().getOpenid());
        json.addProperty("device_id", KtvSdk.INSTANCE.getSdkImei());
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/base/v2/get_free_play_conf";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        // This request goes through NetworkRequestManager.enqueuePost, not HttpRequests.requestRx.
        // Its callback can both update AccountManager's count and answer over MQTT.
        NetworkRequestManager.getInstance().enqueuePost(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                messageBean.setResponse("-1");
                MqttService.sendMessage(messageBean);
                Logger3.debug("ApiMethods", "getFreeCount:onFailed:" + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "getFreeCountFromSever updateAccessTokenByPost onSucceed:" + jsonObject);
                // The variable named count actually holds the response code, and 0 means success.
                // The remaining free plays are total_free_nums minus played_times, so 10 and 3
                // give 7. Any other code keeps -1 and skips setTotalFreeCount.
                int count = jsonObject.get("code").getAsInt();
                int freeSongsCount = -1;
                if (count == 0) {
                    freeSongsCount = jsonObject.getAsJsonObject("data").get("total_free_nums").getAsInt() - jsonObject.getAsJsonObject("data").get("played_times").getAsInt();
                    Logger3.debug("ApiMethods", "getFreeCountFromSever:" + freeSongsCount);
                    AccountManager.getInstance().setTotalFreeCount(freeSongsCount, isPushFreeCount);
                }
                // A reply goes out only when isPushFreeCount is false and the bean's option is
                // OPTION_GET_FREE_COUNT. Otherwise the result is used only through
                // setTotalFreeCount, on code 0.
                if (!isPushFreeCount && messageBean.getOption().equals(Option.OPTION_GET_FREE_COUNT)){
                    messageBean.setResponse(String.valueOf(freeSongsCount));
                    MqttService.sendMessage(messageBean);
                }
            }
        });
    }
    /**
     * 获取网络推荐歌曲列表
     */
    public static void fetchRecommendSongs(MqttMessageBean messageBean) {
        // Defaults of 20 items and type 2 are sent when the message lacks these keys or is not
        // valid JSON.
        int num = 20;
        int type = 2;
        JSONObject jsonObject = new JSONObject();
        // Keys are read in order, so the first missing or mistyped key throws and leaves every
        // later key at its default. For example, {"num":10} gives num 10 and keeps type 2.
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            num = jsonObject.getInt("num");
            type = jsonObject.getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> headers = buildOpenHeaders();
        JsonObject json = new JsonObject();
        json.addProperty("num", num);
        json.addProperty("type", type);

        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/oper/v2/recommend";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        // Both outcomes answer on the incoming bean. A failure sends the throwable's toString and
        // a success sends the full response JSON; the fetch and search methods below follow the
        // same pattern.
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }
    /**
     * 获取热词
     */
    public static void fetchHotWords(MqttMessageBean messageBean) {
        Logger3.debug("ApiMethods", "fetchHotWord");
        Map<String, String> headers = buildOpenHeaders();
        // No fields are needed, so an empty JSON object is posted.
        JsonObject json = new JsonObject();
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/oper/v2/get_hot_words";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "onSucceed = " + jsonObject);
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }

    /**
     * 获取歌曲列表
     */
    public static void fetchMultiPlaylist(MqttMessageBean messageBean) {
        // The defaults are index 0, 20 items, and an empty playlist id and type. Because nums is
        // read before the strings, a message with index and nums but no playlistId still sends the
        // parsed numbers with an empty id.
        int index = 0;
        int nums = 20;
        String playlistId = "";
        String playlistType = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            index = jsonObject.getInt("index");
            nums = jsonObject.getInt("nums");
            playlistId = jsonObject.getString("playlistId");
            playlistType = jsonObject.getString("playlistType");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> headers = buildOpenHeaders();
        JsonObject json = new JsonObject();
        json.addProperty("index", index);
        json.addProperty("nums", nums);
        // The camelCase message keys map to snake_case body keys: playlistId becomes playlist_id
        // and playlistType becomes playlist_type.
        json.addProperty("playlist_id", playlistId);
        json.addProperty("playlist_type", playlistType);
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/oper/v2/multi_playlist";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });

    }
    /**
     * 给出输入搜索框时给出的推荐词
     */
    public static void fetchSearchHint(MqttMessageBean messageBean) {
        Logger3.debug("ApiMethods", "fetchSearchHint");
        JSONObject jsonObject = new JSONObject();
        String word = "";
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            word = jsonObject.getString("word");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> headers = buildOpenHeaders();
        JsonObject json = new JsonObject();
        // Paging is fixed at page 1 with 20 hints. Only word comes from the message, and a missing
        // word searches for the empty string.
        json.addProperty("start_page", 1);
        json.addProperty("word", word);
        json.addProperty("page_num", 20);
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/base/v2/search_hint";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "onSucceed = " + jsonObject);
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }

    /**
     * 获取全部歌手列表
     */
    public static void fetchSingerList(MqttMessageBean messageBean) {
        Logger3.debug("ApiMethods", "getSingerList");
        // The defaults are start page 0, 40 per page, both filters 100, and an empty word.
        int startPage = 0;
        int pageNum = 40;
        int filter_singer_area = 100;
        int filter_singer_type = 100;
        String word = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            startPage = jsonObject.getInt("start_page");
            pageNum = jsonObject.getInt("page_num");
            // The action value read here is not kept. A missing action key still throws, though,
            // so both filters and word then keep their defaults even when they are present.
            jsonObject.getInt("action");
            filter_singer_area = jsonObject.getInt("filter_singer_area");
            filter_singer_type = jsonObject.getInt("filter_singer_type");
            word = jsonObject.getString("word");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> headers = buildOpenHeaders();
        JsonObject json = new JsonObject();
        json.addProperty("start_page", startPage);
        json.addProperty("page_num", pageNum);
        // content_flag 2 and action 2 are fixed here whatever the message says. searchSongsByKey
        // uses the same search operation with its own flag.
        json.addProperty("content_flag", 2);
        json.addProperty("word", word);
        json.addProperty("filter_singer_area", filter_singer_area);
        json.addProperty("filter_singer_type", filter_singer_type);
        json.addProperty("action", 2);
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/base/v2/search";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info("ApiMethods", "getSingerList onFailed = " + throwable.getMessage());
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "getSingerList onSucceed = " + jsonObject);
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }

    /**
     * 获取指定歌手的歌曲列表
     */
    public static void fetchSongsBySinger(MqttMessageBean messageBean) {
        Logger3.debug("ApiMethods", "getSongsBySinger");
        int startPage = 0;
        int pageNum = 30;
        String singerId = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            startPage = jsonObject.getInt("start_page");
            pageNum = jsonObject.getInt("page_num");
            // The query value is discarded and "" is always sent. A missing query key still throws
            // here, which leaves singerId empty even when singer_id is present.
            jsonObject.getString("query");
            singerId = jsonObject.getString("singer_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> headers = buildOpenHeaders();
        JsonObject json = new JsonObject();
        json.addProperty("start_page", startPage);
        json.addProperty("page_num", pageNum);
        json.addProperty("query", "");
        json.addProperty("singer_id", singerId);
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/base/v2/get_songs_by_singer";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info("ApiMethods", "getSongsBySinger onFailed = " + throwable.getMessage());
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "getSongsBySinger onSucceed = " + jsonObject);
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(MqttMessageBean messageBean) {
        Logger3.info("ApiMethods", "getUserInfo");
        // The headers are built inline from AccountManager's token, not through buildOpenHeaders,
        // so none of its empty-string fallback values apply.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");

        // The defaults are icon size 100 and need_account_type 1, each replaced in order when the
        // message has the key.
        int iconSize = 100;
        int needAccountType = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            iconSize = jsonObject.getInt("icon_size");
            needAccountType = jsonObject.getInt("need_account_type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject json = new JsonObject();
        json.addProperty("icon_size", iconSize);
        json.addProperty("need_account_type", needAccountType);

        // The token is logged only as ***, while the open ID is logged in full.
        Logger3.info("ApiMethods", "X-Open-Access-Token = ***" +
                " X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() +
                " X-Open-App-ID = YOUR_APP_ID");
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/user/v2/get_user_info";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info("ApiMethods", "getUserInfo onFailed throwable.getMessage() = " + throwable.getMessage());
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "getUserInfo onSucceed:" + jsonObject);
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }
    /**
     * 获取用户VIP等信息
     */
    public static void fetchVipInfo(MqttMessageBean messageBean) {
        Logger3.info("ApiMethods", "getVipInfo");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject json = new JsonObject();
        // The body carries only the open ID, the same value sent in the X-Open-ID header.
        json.addProperty("openid", AccountManager.getInstance().getAccessToken().getOpenid());

        Logger3.info("ApiMethods", "X-Open-Access-Token = ***" +
                " X-Open-ID = " + AccountManager.getInstance().getAccessToken().getOpenid() +
                " X-Open-App-ID = YOUR_APP_ID");
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/payment/v2/get_vip_info";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info("ApiMethods", "getVipInfo onFailed throwable.getMessage() = " + throwable.getMessage());
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "getVipInfo onSucceed:" + jsonObject);
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }
    /**
     * 关键字搜索全部歌曲
     */
    public static void searchSongsByKey(MqttMessageBean messageBean) {
        Logger3.debug("ApiMethods", "searchSongsByKey");
        int startPage = 0;
        // flag ends as 1 or 2: content_flag 2 stays 2, and any other number, such as 0 or 3,
        // becomes 1. If content_flag is missing, the throw also skips start_page and word, so the
        // search runs with flag 1, page 0 and an empty word.
        int flag = 1;
        String word = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(messageBean.getMessage());
            flag = jsonObject.getInt("content_flag");
            if (flag == 2) {
                flag = 2;
            } else {
                flag = 1;
            }
            startPage = jsonObject.getInt("start_page");
            word = jsonObject.getString("word");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> headers = buildOpenHeaders();
        JsonObject json = new JsonObject();
        json.addProperty("action", 2);
        json.addProperty("content_flag", flag);   //  2-搜歌手 其它-歌曲
        // The page size is fixed at 30 whatever the message says.
        json.addProperty("page_num", 30);
        json.addProperty("start_page", startPage); // 页码从0开始
        json.addProperty("word", word);
        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/base/v2/search";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        HttpRequests.requestRx(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                messageBean.setResponse(throwable.toString());
                MqttService.sendMessage(messageBean);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                messageBean.setResponse(jsonObject.toString());
                MqttService.sendMessage(messageBean);
            }
        });
    }

    /**
     * Copies the work bean's fields into camelCase keys and adds the value from
     * DeviceInfoUtils.getAutoVin. reportScore encrypts the text of this object as its param value.
     */
    @NonNull
    public static JsonObject buildScoreJson(UserGeneratedContentBean bean) {
        final JsonObject data = new JsonObject();
        data.addProperty("vin", DeviceInfoUtils.getAutoVin());
        data.addProperty("workId", bean.getUgc_id());
        data.addProperty("songName", bean.getSong_name());
        data.addProperty("singerName", bean.getSinger_name());
        data.addProperty("score", bean.getScore());
        data.addProperty("url", bean.getPlay_url());
        return data;
    }

    /**
     * The base URL is joined with prefix, and verifyPrefix is passed as the operation. These are
     * the same two parts that queryActivityTime joins into the uri it signs.
     * QueryActivityTimeCallback stores the outcome.
     */
    public static void postScoreActivity(String prefix, String verifyPrefix, RequestBody body, Map<String, String> headers) {
        HttpRequests.requestRx(IdAuthenticationManager.getVehicleCenterUrl() + prefix, verifyPrefix, body, headers, new QueryActivityTimeCallback());
    }

    /**
     * Splits the path the same way as postScoreActivity, and the reply goes to
     * ReportDeleteScoreCallback.
     */
    public static void postDeleteScore(String prefix, String verifyPrefix, RequestBody body, Map<String, String> headers) {
        HttpRequests.requestRx(IdAuthenticationManager.getVehicleCenterUrl() + prefix, verifyPrefix, body, headers, new ReportDeleteScoreCallback());
    }

    /**
     * Unlike the two posts above, the whole path is passed in prefix and the base URL alone as the
     * URL. The request goes through HttpRequests.requestWithCallback with a new empty map and a
     * ReportScoreCallback.
     */
    public static void postAddScore(String prefix, RequestBody body, Map<String, String> headers) {
        HttpRequests.requestWithCallback(IdAuthenticationManager.getVehicleCenterUrl(), prefix, new HashMap<>(), body, headers, new ReportScoreCallback());
    }

    /**
     * Sends AccountManager's stored free count as text under OPTION_NOTIFY_FREE_COUNT, without any
     * network call.
     */
    public static void notifyFreePlayCount() {
        MqttService.sendResponse(Option.OPTION_NOTIFY_FREE_COUNT, String.valueOf(AccountManager.getInstance().getFreeCount()));
    }

    /**
     * 查询活动时间，24小时内最多查询一次
     */
    public static void queryActivityTime() {
        Logger3.info("ApiMethods", "queryActivityTime");
        // The wait is 24*60*60*1000 = 86,400,000 ms. Because of Math.abs, a stored time up to a
        // day in the future also blocks the query. Only QueryActivityTimeCallback.onSuccess writes
        // this time, so after a failed request the next call queries again. The default of 0 lets
        // the first call through.
        final long queryTime = SPUtils.getInstance().getLong("query_activity_time", 0);
        if (Math.abs(System.currentTimeMillis() - queryTime) < 24 * 60 * 60 * 1000) {
            Logger3.info("ApiMethods", "queryActivityTime: wait next query");
            return;
        }
        final String methodPrefix = "/music/self-ksing/";
        final String methodVerify = "score/activity";
        // The signed uri is "/music/self-ksing/score/activity". The empty body makes the signature
        // end in "|".
        // The body is empty, which matches the "" passed when signing.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        Runnable action = () -> postScoreActivity(methodPrefix, methodVerify, body,
                buildSignedHeaders(methodPrefix + methodVerify, "", false));
        // The POST runs through refreshTokenIfExpired. The headers are built inside it, after any
        // refresh, from the stored token.
        IdAuthenticationManager.refreshTokenIfExpired(action);
    }

    public static void reportDeleteScore(String ugcId) {
        // Only the work id is needed; the VIN is read here from DeviceInfoUtils.
        Logger3.debug("ApiMethods", "reportDeleteScore: songId " + ugcId);
        final String vin = DeviceInfoUtils.getAutoVin();
        final JsonObject data = new JsonObject();
        data.addProperty("vin", vin);
        data.addProperty("workId", ugcId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        final String methodPrefix = "/music/self-ksing/";
        final String methodVerify = "score/delete";
        // The body and the signed text both come from data.toString() on the same unchanged
        // object, so they hold the same JSON.
        Runnable action = () -> postDeleteScore(methodPrefix, methodVerify, body,
                buildSignedHeaders(methodPrefix + methodVerify, data.toString(), false));
        IdAuthenticationManager.refreshTokenIfExpired(action);
    }

    /**
     * 上报分数，参数加密后放入 param 字段
     */
    public static void reportScore(UserGeneratedContentBean bean) {
        Logger3.debug("ApiMethods", "reportScore: " + bean.toString());
        final JsonObject data = buildScoreJson(bean);
        // The encrypted payload is put between quotes by string concatenation. This exact string
        // is used both as the body and as the signed data.
        String json = "{\"param\": \"" + IdAuthenticationManager.encryptWithPublicKey(data.toString()) + "\"}";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Logger3.warn("ApiMethods", "reportScore requestBodyString: " + json);
        RequestBody body = RequestBody.create(mediaType, json);
        final String methodPrefix = "/music/enc/self-ksing/";
        final String methodVerify = "score/add";
        // Signed in the encrypted format over exactly the JSON string sent, with the /music/enc/
        // path as the uri.
        // The response is handled by ReportScoreCallback, which decrypts the "result" field.
        Runnable action = () -> postAddScore(methodPrefix + methodVerify, body,
                buildSignedHeaders(methodPrefix + methodVerify, json, true));
        IdAuthenticationManager.refreshTokenIfExpired(action);
    }

    /**
     * Needs a non-empty ugc id and the is_activity_time flag that QueryActivityTimeCallback
     * stores. If either check fails, nothing is requested.
     */
    public static void queryWorkInfo(String ugc) {
        Logger3.info("ApiMethods", "queryWorkInfo: " + ugc);
        if (TextUtils.isEmpty(ugc)) {
            Logger3.debug("ApiMethods", "queryWorkInfo: ugc is empty!!!");
            return;
        }
        if (!SPUtils.getInstance().getBoolean("is_activity_time", false)) {
            Logger3.debug("ApiMethods", "reportScore: not activity time");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Open-Access-Token", AccountManager.getInstance().getAccessToken().getAccess_token());
        headers.put("X-Open-ID", AccountManager.getInstance().getAccessToken().getOpenid());
        headers.put("X-Open-App-ID", "YOUR_APP_ID");
        JsonObject json = new JsonObject();
        json.addProperty("file_type", 0);
        json.addProperty("ugc_id", ugc);

        String url = "https://api.kg.qq.com/";
        String operation = "karaoke/user/v2/get_work_info";
        RequestBody body = RequestBody.create(RequestSigner.getInstance().getMediaType(), json.toString());
        NetworkRequestManager.getInstance().enqueuePost(url, operation, body, headers, new BaseViewModel.ResultCallback<JsonObject>() {
            @Override
            public void onFailure(Throwable throwable) {
                Logger3.info("ApiMethods", "queryWorkInfo onFailed throwable.getMessage() = " + throwable.getMessage());
                Logger3.debug("ApiMethods", "queryWorkInfo onFail:" + throwable.getMessage());
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                Logger3.info("ApiMethods", "queryWorkInfo onSucceed:" + jsonObject);
                // Only code 0 with a data object goes on. Gson maps data to a
                // UserGeneratedContentBean and reportScore sends it. Any other code is logged and
                // dropped.
                int code = jsonObject.get("code").getAsInt();
                if (code == 0) {
                    JsonObject jsonUser = jsonObject.getAsJsonObject("data");
                    if (jsonUser == null) {
                        Logger3.info("ApiMethods", "getUserInfo onSucceed jsonUser is null");
                        return;
                    }
                    final Gson gson = new Gson();
                    UserGeneratedContentBean bean = gson.fromJson(jsonUser, UserGeneratedContentBean.class);
                    reportScore(bean);
                } else {
                    Logger3.debug("ApiMethods", "queryWorkInfo onFail code:" + code);
                }
            }
        });
    }
}
