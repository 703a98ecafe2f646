/*
 * Adds, removes and lists the signed-in user's favourite songs through a remote service, and turns
 * listed song ids into full song records through a second batch endpoint. The IfNeedRefreshToken
 * entry points first ask IdAuthenticationManager to refresh an expired token, and only then run
 * addCollect or cancelCollect. Each request builds a JSON body, signs it with buildSignedHeaders,
 * posts it through NetworkRequestManager and reports back through a ResultCallback. Successful
 * adds and deletes are then mirrored into CollectSongsDb. queryUserCollectionDataByPage chains
 * into batchFetchSongInfo when a page holds ids, and the one lazily created instance keeps no
 * state of its own.
 */
package zenvivik.compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.beans.AccessTokenBean;
import com.fenvevia.karaoke.beans.BydPriviNixIdBean;
import com.fenvevia.karaoke.beans.KgSongInfoList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.network.api.bean.OpenApiResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectionManager {
    private static final String TAG = "CollectionManager";

    /**
     * Volatile, so a thread that reads a non-null value here also sees the finished constructor's
     * effects; the unlocked first check in getInstance relies on this.
     */
    public static volatile CollectionManager INSTANCE;

    /**
     * Double-checked locking: once the instance exists, callers skip the lock, and the second null
     * check inside the lock stops two racing threads from each building one.
     */
    public static CollectionManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CollectionManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CollectionManager();
                }
            }
        }
        return INSTANCE;
    }

    private CollectionManager() {
    }

    /**
     * Plain forward to addCollect, used as the deferred step after the token check.
     */
    private void addCollectInternal(List<KgSongInfo> data, ResultCallback<Boolean> callback) {
        addCollect(data, callback);
    }

    /**
     * The Throwable is only logged, to capture the caller's stack trace; nothing is thrown. The
     * add itself runs when refreshTokenIfExpired invokes the lambda.
     */
    public void addCollectIfNeedRefreshToken(@NonNull List<KgSongInfo> data,
                                             ResultCallback<Boolean> callback) {
        Log.i(TAG, "addCollectIfNeedRefreshToken size=" + data.size(),
                new Throwable("addCollectIfNeedRefreshToken"));
        // The lambda captures the caller's list by reference, so changes made to it before the
        // deferred call runs show up in the request.
        IdAuthenticationManager.refreshTokenIfExpired(() -> addCollectInternal(data, callback));
    }

    /**
     * Needs a logged-in account with a non-empty user id. When not logged in it opens login on the
     * top activity, or toasts if there is none, and returns without touching the callback. With an
     * empty id it toasts and calls onFailure. Otherwise it posts the ids, and on success it queues
     * a favourites update, stores the songs locally and reports true. A null callback is accepted
     * on every path.
     */
    public void addCollect(@NonNull List<KgSongInfo> data, ResultCallback<Boolean> callback) {
        Logger3.info(TAG, " start addCollect.");

         if (!AccountManager.getInstance().isLoggedIn()) {
            Activity context = ActivityUtils.getTopActivity();
            if (context != null) {
                AccountManager.getInstance().openLoginActivity(context);
            } else {
                Logger3.info(TAG, " cancelCollect context == null.");
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.toast_collect_failed), Toast.LENGTH_LONG);
            }
            return;
        }

        String userId = AccountManager.getInstance().getUserId();
         if (TextUtils.isEmpty(userId)) {
             ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.toast_collect_wrong_userId), Toast.LENGTH_LONG);
             if (callback != null) {
                 callback.onFailure(new Throwable("userId is empty."));
             }
             return;
         }

        // For two songs and user u1 the body is {"songIds":[id1,id2],"userId":"u1"}; an empty list
        // still posts, with "songIds":[].
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (KgSongInfo song : data) {
            jsonArray.add(song.getSong_id());
        }
        jsonObject.add("songIds", jsonArray);
        jsonObject.addProperty("userId", userId);

        RequestBody body = RequestBody.create(type, jsonObject.toString());

        // The signature covers this uri, so it has to stay equal to the posted base path plus
        // relative path, "/music/self-ksing/" + "collect/add".
        String uri = "/music/self-ksing/collect/add";
        // jsonObject is not changed after the body was built, so the string signed here matches
        // the posted body exactly.
        Map<String, String> headers = buildSignedHeaders(uri, jsonObject.toString());

        NetworkRequestManager.getInstance().enqueuePost(IdAuthenticationManager.getVehicleCenterUrl() + "/music/self-ksing/", "collect/add", body, headers, new BaseViewModel.RequestCallback<JsonObject>() {
            @Override
            public void onFailed(Throwable throwable) {
                Logger3.debug(TAG, "add_collect_list onFailed throwable.getMessage() = " + throwable.getMessage());
                // The callback hears of the failure first; the toast is shown whether or not a
                // callback was given.
                if (callback != null) {
                    callback.onFailure(throwable);
                }
                // 收藏 失败
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.collection_cancel_failed),
                        Toast.LENGTH_LONG);
            }

            @Override
            public void onSucceed(JsonObject result) {
                Logger3.debug(TAG, "add_collect_list onSucceed = " + result);
                // Only the favourites sync is posted to the main looper. The database insert and
                // onSuccess run on the thread that delivers onSucceed, so they can finish before
                // syncFavorites runs.
                new Handler(Looper.getMainLooper()).post(() -> syncFavorites(data));
                CollectSongsDb.insertSongList(userId, data);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            private void syncFavorites(List<KgSongInfo> data) {
                // Walks from last to first, so the first song in data is the last one handed to
                // addFavorite.
                for (int i = data.size() - 1; i >= 0; i--) {
                    KgSongInfo song = data.get(i);
                    MvPlayConsole.getInstance().addFavorite(song, true);
                }
            }

        });

    }

    /**
     * Plain forward to cancelCollect, used as the deferred step after the token check.
     */
    private void cancelCollectInternal(List<KgSongInfo> data, ResultCallback<Boolean> callback) {
        cancelCollect(data, callback);
    }

    public void cancelCollectIfNeedRefreshToken(@NonNull List<KgSongInfo> data,
                                                ResultCallback<Boolean> callback) {
        Log.i(TAG, "cancelCollectIfNeedRefreshToken size=" + data.size(),
                new Throwable("cancelCollectIfNeedRefreshToken"));
        IdAuthenticationManager.refreshTokenIfExpired(() -> cancelCollectInternal(data, callback));
    }

    /**
     * Uses the same login gate, body and signing as addCollect, but posts to collect/delete.
     * Unlike addCollect, an empty user id toasts and returns without calling the callback. On
     * success the ids are removed from CollectSongsDb, and no favourites update is made.
     */
    public void cancelCollect(@NonNull List<KgSongInfo> data, ResultCallback<Boolean> callback) {
        Logger3.info(TAG, " start cancelCollect.");

        if (!AccountManager.getInstance().isLoggedIn()) {
            Activity context = ActivityUtils.getTopActivity();
            if (context != null) {
                AccountManager.getInstance().openLoginActivity(context);
            } else {
                Logger3.info(TAG, " cancelCollect context == null.");
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.toast_collect_failed), Toast.LENGTH_LONG);
            }
             return;
        }

        String userId = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.toast_collect_wrong_userId), Toast.LENGTH_LONG);
            return;
        }

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (KgSongInfo song : data) {
            jsonArray.add(song.getSong_id());
        }
        jsonObject.add("songIds", jsonArray);
        jsonObject.addProperty("userId", userId);

        RequestBody body = RequestBody.create(type, jsonObject.toString());

        // As in addCollect, this uri has to match the base path plus "collect/delete" used for the
        // post.
        String uri = "/music/self-ksing/collect/delete";
        Map<String, String> headers = buildSignedHeaders(uri, jsonObject.toString());

        NetworkRequestManager.getInstance().enqueuePost(IdAuthenticationManager.getVehicleCenterUrl() + "/music/self-ksing/", "collect/delete", body, headers, new BaseViewModel.RequestCallback<JsonObject>() {
            @Override
            public void onFailed(Throwable throwable) {
                Logger3.debug(TAG, "del_collect_list onFailed throwable.getMessage() = " + throwable.getMessage());
                if (callback != null) {
                    callback.onFailure(throwable);
                }

                // 取消 收藏 失败
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.collection_cancel_failure),
                        Toast.LENGTH_LONG);
            }

            @Override
            public void onSucceed(JsonObject result) {
                Logger3.debug(TAG, "del_collect_list onSucceed = " + result);
                // The local delete is keyed by the songs alone; no user id is passed, unlike
                // insertSongList in addCollect.
                CollectSongsDb.deleteSongIdList(data);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

        });

    }

    /**
     * Asks for one page of the user's collected song ids, then resolves them to full records.
     * needToast only governs the empty-user-id toast; network and parse failures never toast.
     * There is no login check here, only the stored user id, and the callback is required.
     */
    public void queryUserCollectionDataByPage(int pageNo, boolean needToast, @NonNull ResultCallback<List<KgSongInfo>> callback) {
        String userId = AccountManager.getInstance().getUserId();
        Logger3.info(TAG, " start queryUserCollectionDataByPage. " + userId);
         if (TextUtils.isEmpty(userId)) {
             if (needToast) {
                 ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.toast_collect_wrong_userId), Toast.LENGTH_LONG);
             }
             if (callback != null) {
                 callback.onFailure(new Throwable("userId is empty."));
             }
             return;
         }

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        // The page size is fixed at 20, and pageNo goes out unchanged as "current".
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("current", pageNo);

        RequestBody body = RequestBody.create(type, jsonObject.toString());

        String uri = "/music/self-ksing/collect/list";
        Map<String, String> headers = buildSignedHeaders(uri, jsonObject.toString());

        NetworkRequestManager.getInstance().enqueuePost(IdAuthenticationManager.getVehicleCenterUrl() + "/music/self-ksing/", "collect/list", body, headers, new BaseViewModel.RequestCallback<JsonObject>() {
            @Override
            public void onFailed(Throwable throwable) {
                Logger3.info(TAG, "queryUserCollectionDataByPage onFailed throwable.getMessage() = " + throwable.getMessage());
                 // A network failure is passed on unchanged, without a toast.
                 callback.onFailure(throwable);
            }

            @Override
            public void onSucceed(JsonObject data) {
                Logger3.info(TAG, "queryUserCollectionDataByPage onSucceed = " + data);
                try {
                    // An anonymous TypeToken subclass keeps the generic type so Gson can build
                    // OpenApiResponse<BydPriviNixIdBean>.
                    TypeToken<OpenApiResponse<BydPriviNixIdBean>> typeToken = new TypeToken<OpenApiResponse<BydPriviNixIdBean>>() {
                    };
                    OpenApiResponse<BydPriviNixIdBean> response = new Gson().fromJson(data, typeToken.getType());
                    // Error code 0 counts as success; any other code fails with the server's msg.
                    if (response != null && response.getErrorCode() == 0) {
                        BydPriviNixIdBean bydPriviNixIdBean = response.getData();
                        // When ids are present, the callback is handed on to batchFetchSongInfo
                        // and fires only when that second request completes. Missing data or an
                        // empty id list succeeds at once with an empty list.
                        if (bydPriviNixIdBean != null && CollectionUtils.isNotEmpty(bydPriviNixIdBean.getSongIdList())) {
                            batchFetchForSongIds(CollectionManager.this, bydPriviNixIdBean.getSongIdList(), callback);
                        } else {
                            callback.onSuccess(Collections.emptyList());
                        }
                    } else {
                        callback.onFailure(new Throwable(response.msg));
                    }
                } catch (Exception exception) {
                    // Only the exception's message survives into onFailure; its type and stack are
                    // dropped.
                    Logger3.debug(TAG, " queryUserCollectionDataByPage parseOpenApiResponse exception = " + exception.getMessage());
                    callback.onFailure(new Throwable(exception.getMessage()));
                }
            }
        });

    }

    /**
     * Static forward to batchFetchSongInfo on the given instance.
     */
    public static void batchFetchForSongIds(CollectionManager collectionManager,
                                            List<String> songIdList, ResultCallback<List<KgSongInfo>> callback) {
        collectionManager.batchFetchSongInfo(songIdList, callback);
    }

    /**
     * Turns song ids into full records. Posts {"song_id_list":[...]} to the open API batch
     * endpoint, using buildOpenApiHeaders rather than the signed headers and RequestSigner's media
     * type. A null list in the reply becomes an empty list; any other list is passed through as
     * the server sent it.
     */
    public final void batchFetchSongInfo(@NonNull List<String> songIds, @NonNull ResultCallback<List<KgSongInfo>> callback) {
        Logger3.info(TAG, " start batchFetchSongInfo.");

        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (String songId : songIds) {
            jsonArray.add(songId);
        }
        jsonObject.add("song_id_list", jsonArray);

        RequestBody requestBody =
                RequestBody.create(
                        RequestSigner.getInstance().getMediaType(), jsonObject.toString());

        // Relative path, joined to the base URL given in enqueuePost below.
        String songInfoBatchUrl = "karaoke/base/v2/get_song_info_batch";
        Map<String, String> headers = CollectionManager.buildOpenApiHeaders();

        NetworkRequestManager.getInstance()
                .enqueuePost("https://api.kg.qq.com/", songInfoBatchUrl, requestBody, headers,
                        new BaseViewModel.RequestCallback<JsonObject>() {
                            @Override
                            public void onSucceed(JsonObject data) {
                                Logger3.info(TAG, "get_song_info_batch onSucceed = " + data);
                                try {
                                    TypeToken<OpenApiResponse<KgSongInfoList>> typeToken =
                                            new TypeToken<OpenApiResponse<KgSongInfoList>>() {
                                            };
                                    OpenApiResponse<KgSongInfoList> response =
                                            new Gson().fromJson(data, typeToken.getType());
                                    if (response != null && response.getErrorCode() == 0) {
                                        // If the reply has no data object, this call throws inside
                                        // the try and the caller gets onFailure.
                                        List<KgSongInfo> songList =
                                                response.getData().getKgSongInfoList();
                                        if (songList != null) {
                                            callback.onSuccess(songList);
                                        } else {
                                            callback.onSuccess(Collections.emptyList());
                                        }
                                    } else {
                                        callback.onFailure(new Throwable(response.msg));
                                    }
                                } catch (Exception exception) {
                                    Logger3.debug(TAG,
                                            " get_song_info_batch parseOpenApiResponse exception = "
                                                    + exception.getMessage());
                                    callback.onFailure(new Throwable(exception.getMessage()));
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                Logger3.info(TAG,
                                        "get_collect_list onFailed throwable.getMessage() = "
                                                + throwable.getMessage());
                                // A network failure is passed on unchanged, without a toast.
                                callback.onFailure(throwable);
                            }
                        });
    }

    /**
     * Both token headers are always present: a null token, or any exception while reading it,
     * fills them with empty strings. The app id header is a fixed value.
     */
    public static Map<String, String> buildOpenApiHeaders() {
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
        headers.put("X-Open-App-ID", "YOUR_OPEN_APP_ID");

        // Only whether a token is present is logged, never the token itself
        Logger3.info(TAG, "X-Open-Access-Token = "
                + (TextUtils.isEmpty(headers.get("X-Open-Access-Token")) ? "<empty>" : "<hidden>"));

        return headers;
    }

    /**
     * Reads token and token type from the default SPUtils store. Authorization is type, space,
     * token, for example "Bearer abc", or a lone space when both are missing. byd-msg is
     * "onlineMusic" plus the current time in milliseconds, so two calls almost never sign the same
     * string.
     */
    public static Map<String, String> buildSignedHeaders(String uri, String jsonBody) {
        String token = SPUtils.getInstance().getString("access_token", "");
        String tokenType = SPUtils.getInstance().getString("token_type", "");
        String tokenPrefixed = tokenType + " " + token;
        // The same msg value is sent in the byd-msg header; it is part of the signed string, so
        // the signature can't be recomputed without it.
        String byd_msg = "onlineMusic" + System.currentTimeMillis();
        // Signature over "uri|authorization|||msg|body"
        String byd_verify = Base64Decoder.encode(CryptoUtil.sha512(
                (uri + "|" + tokenPrefixed + "|||" + byd_msg + "|" + jsonBody).getBytes(StandardCharsets.UTF_8)));

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", tokenPrefixed);
        // Content-Type is set as a header here as well as through the media type on the
        // RequestBody.
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("byd-msg", byd_msg);
        headers.put("byd-verify", byd_verify);

        return headers;
    }

}
